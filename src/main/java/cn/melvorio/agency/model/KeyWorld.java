package cn.melvorio.agency.model;

import java.util.List;

/**
 * A group of labels: its title and the labels in it.
 */
public class KeyWorld {
    private String type;
    private List<String> labelList;

    public KeyWorld() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
