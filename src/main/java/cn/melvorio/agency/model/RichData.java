/*
 * Holds one block of the rich-text editor, identified by an int id: its text, an image path with
 * two image dimensions, a string key and a showMenu flag. Apart from the id constructor, every
 * field is set only through its setter.
 */
package cn.melvorio.agency.model;

/**
 * One block of the rich-text editor: text or an image with its size.
 */
public class RichData {
    private int id;
    private String text;
    private String imagepath;
    private int imageWith;
    private int imageHeight;
    private String key;
    /**
     * Starts false and changes only through setShowMenu; this class never clears it on its own.
     */
    private boolean showMenu;

    public RichData() {
    }

    /**
     * Sets only the id; text, imagepath and key stay null, the image dimensions 0, and showMenu
     * false until set.
     */
    public RichData(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public int getImageWith() {
        return imageWith;
    }

    public void setImageWith(int imageWith) {
        this.imageWith = imageWith;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }
}
