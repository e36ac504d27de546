// Stand-in for the Umeng share SDK's WeChat mini-program card (UMMin, obfuscated com.umeng.socialize.media.i): a
// fallback web url with thumbnail (a), title (b), description (a), page path (d, read back by k) and program id (c).
package com.umeng.socialize.media;

public class i {
    private final String webUrl;
    private h thumb;
    private String title;
    private String description;
    private String path;
    private String userName;

    public i(String webUrl) {
        this.webUrl = webUrl;
    }

    public void a(h thumb) {
        this.thumb = thumb;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String description) {
        this.description = description;
    }

    public void d(String path) {
        this.path = path;
    }

    public String k() {
        return path;
    }

    public void c(String userName) {
        this.userName = userName;
    }
}
