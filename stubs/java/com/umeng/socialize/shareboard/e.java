// Stand-in for the Umeng share SDK's share-board platform (obfuscated com.umeng.socialize.shareboard.e): a target's
// label (b, a string resource name) and icon (c, a drawable resource name).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class e {
    public final SHARE_MEDIA a;
    public final String b;
    public final String c;

    public e(SHARE_MEDIA media, String showWord, String icon) {
        a = media;
        b = showWord;
        c = icon;
    }
}
