// Stand-in for the Umeng share SDK's web page (UMWeb, obfuscated com.umeng.socialize.media.k): a link with title,
// thumbnail (a) and description (a).
package com.umeng.socialize.media;

public class k {
    private final String url;
    private String title;
    private h thumb;
    private String description;

    public k(String url) {
        this.url = url;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(h thumb) {
        this.thumb = thumb;
    }

    public void a(String description) {
        this.description = description;
    }
}
