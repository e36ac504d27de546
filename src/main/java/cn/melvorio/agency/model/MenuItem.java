package cn.melvorio.agency.model;

/**
 * An entry of a menu: icon, title and the screen it opens.
 */
public class MenuItem {
    private int icon;
    private String title;
    private String className;

    public MenuItem() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
