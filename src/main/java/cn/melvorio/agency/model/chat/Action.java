package cn.melvorio.agency.model.chat;

/**
 * What a system message opens: 0 in-app link, 1 web page, 3 phone.
 */
public class Action {
    private int actionType;
    private String actionUrl;

    public Action() {
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
