// Stand-in for the Umeng share SDK com.umeng.socialize.bean.SHARE_MEDIA (also named by its obfuscated name c.d):
// the share targets, each with its share-board cell (a(): the SDK's drawable and string names) and its name (b()).
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.e;

public enum SHARE_MEDIA {
    QQ("umeng_socialize_text_qq_key", "umeng_socialize_qq"),
    QZONE("umeng_socialize_text_qq_zone_key", "umeng_socialize_qzone"),
    WEIXIN("umeng_socialize_text_weixin_key", "umeng_socialize_wechat"),
    WEIXIN_CIRCLE("umeng_socialize_text_weixin_circle_key", "umeng_socialize_wxcircle");

    private final String showWord;
    private final String icon;

    SHARE_MEDIA(String showWord, String icon) {
        this.showWord = showWord;
        this.icon = icon;
    }

    public e a() {
        return new e(this, showWord, icon);
    }

    public String b() {
        return name();
    }
}
