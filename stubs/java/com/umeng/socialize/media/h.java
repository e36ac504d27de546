// Stand-in for the Umeng share SDK's image (UMImage, obfuscated com.umeng.socialize.media.h): a picture by url or resource.
package com.umeng.socialize.media;

import android.content.Context;

public class h {
    private final String url;
    private final int resId;

    public h(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public h(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
