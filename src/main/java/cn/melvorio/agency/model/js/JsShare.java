/*
 * Holds the title, description, image and link a web page asks to share, as four Strings with
 * getters and setters and no checks, so any of them may be null if never set.
 */
package cn.melvorio.agency.model.js;

/**
 * What a web page asks to share.
 */
public class JsShare {
    private String title;
    private String description;
    private String img;
    private String url;

    public JsShare() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
