/*
 * Shares content through ShareAction for two SHARE_MEDIA targets, chosen by comparing their b()
 * strings ignoring case. For SHARE_MEDIA.WEIXIN it builds an i from AgencyApi.getBaseUrl(), gives
 * it an h made from a derived cover URL, the title, the description, a page path and a fixed id
 * string, then shares it. For SHARE_MEDIA.WEIXIN_CIRCLE only an h made from a differently suffixed
 * cover URL is shared. An empty cover URL or any other target shares nothing, and the listener is
 * then never handed to ShareAction.
 */
package cn.melvorio.agency.util;

import android.text.TextUtils;

import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.h;
import com.umeng.socialize.media.i;

public class ShareHelper {

    /**
     * In each template %1$s takes the item id; the trailing Constant.UUID is concatenated once,
     * when the class is initialized.
     */
    private static String PATH_COLLECTIVE = "/pages/collective/detail?id=%1$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;
    private static String PATH_GROUP = "/pages/group/detail?id=%1$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;
    private static String PATH_VOUCHER = "/pages/voucher/detail?id=%1$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;
    private static String PATH_GIVE = "/pages/give/detail?id=%1$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;
    /**
     * The only template with a second argument, %2$s, filled with the introduce code.
     */
    private static String PATH_INTRODUCE = "/pages/introduce/detail?id=%1$s&xks_utm_code=%2$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;
    private static String PATH_HELPSTUDY = "/pages/helpstudy/detail?id=%1$s&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID;

    /**
     * 通过友盟分享到微信朋友圈和微信好友，微信朋友圈需没有标题
     *
     * @param context     Activity实例
     * @param shareMedia  分享类型
     * @param valueId     值id，根据具体业务类型传相应的值
     * @param coverUrl    分享的封面地址
     * @param title       分享标题
     * @param content     分享描述
     * @param myListener  分享监听器
     */
    public static void shareToWeixin(BaseActivity context, SHARE_MEDIA shareMedia, int type, String valueId, String coverUrl, String title, String content, UMShareListener myListener) {
        // Passes an empty introduce code, so a type 5 share through this method formats
        // PATH_INTRODUCE with an empty code value.
        shareProductToWeixin(context, shareMedia, type, valueId, "", coverUrl, title, content, myListener);
    }

    /**
     * type picks the path: 1 collective, 2 group, 3 give, 4 voucher, 5 introduce, 6 helpstudy; any
     * other value makes no d() call, yet the share still goes ahead.
     */
    public static void shareProductToWeixin(BaseActivity context, SHARE_MEDIA shareMedia, int type, String valeuId, String introduceCode, String coverUrl, String title, String content, UMShareListener myListener) {
        if (shareMedia.b().equalsIgnoreCase(SHARE_MEDIA.WEIXIN.b())) {
            i web = new i(AgencyApi.getBaseUrl());
            if (!TextUtils.isEmpty(coverUrl)) {
                // Replaces everything from the last dot with a suffix, e.g. img/cover.png becomes
                // img/cover_weixin_mini.jpg; the cover URL must contain a dot.
                String compressCoverUrl = coverUrl.substring(0,coverUrl.lastIndexOf(".")) + "_weixin_mini.jpg";
                web.a(new h(context, compressCoverUrl));
                web.b(title);
                web.a(content);
                switch (type) {
                    case 1:
                        web.d(String.format(PATH_COLLECTIVE, valeuId));
                        break;
                    case 2:
                        web.d(String.format(PATH_GROUP, valeuId));
                        break;
                    case 3:
                        web.d(String.format(PATH_GIVE, valeuId));
                        break;
                    case 4:
                        web.d(String.format(PATH_VOUCHER, valeuId));
                        break;
                    case 5:
                        web.d(String.format(PATH_INTRODUCE, valeuId, introduceCode));
                        LogUtils.logWarn("---", web.k());
                        break;
                    case 6:
                        web.d(String.format(PATH_HELPSTUDY, valeuId));
                        break;
                }
                web.c("gh_0182b8d0f7a4");
                new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(myListener).share();
            }
        } else if (shareMedia.b().equalsIgnoreCase(SHARE_MEDIA.WEIXIN_CIRCLE.b())) {
            //朋友圈不用设置标题
            if (!TextUtils.isEmpty(coverUrl)) {
                // Only an h is shared, with no title or description, and the suffix differs:
                // img/cover.png becomes img/cover_weixin_circle.jpg.
                String compressCoverUrl = coverUrl.substring(0,coverUrl.lastIndexOf(".")) + "_weixin_circle.jpg";
                h image = new h(context, compressCoverUrl);
                new ShareAction(context).withMedia(image).setPlatform(shareMedia).setCallback(myListener).share();
            }
        }
    }

    /**
     * 通过友盟分享活动到微信朋友圈和微信好友，微信朋友圈需没有标题
     */
    public static void shareActivityToWeixin(BaseActivity context, SHARE_MEDIA shareMedia, int activityType, String activityId, String pinId, String coverUrl, String title, String content, UMShareListener myListener) {
        if (shareMedia.b().equalsIgnoreCase(SHARE_MEDIA.WEIXIN.b())) {
            i web = new i(AgencyApi.getBaseUrl());
            if (!TextUtils.isEmpty(coverUrl)) {
                //分享到朋友，需要压缩图片
                String compressCoverUrl = coverUrl.substring(0,coverUrl.lastIndexOf(".")) + "_weixin_mini.jpg";
                web.a(new h(context, compressCoverUrl));
                web.b(title);
                web.a(content);
                // The path is concatenated without URL encoding, so the ids go into the query
                // string exactly as given.
                web.d("/pages/activity/join?activityId=" + activityId + "&activityType=" + activityType + "&pinId=" + pinId + "&xks_utm_source=xks_agency_app&xks_utm_from_uid=" + Constant.UUID);
                web.c("gh_0182b8d0f7a4");  //增加小程序配置这里跳转小程序
                new ShareAction(context).withMedia(web).setPlatform(shareMedia).setCallback(myListener).share();
            }
        } else if (shareMedia.b().equalsIgnoreCase(SHARE_MEDIA.WEIXIN_CIRCLE.b())) {
            if (!TextUtils.isEmpty(coverUrl)) {
                String compressCoverUrl = coverUrl.substring(0,coverUrl.lastIndexOf(".")) + "_weixin_circle.jpg";
                h image = new h(context, compressCoverUrl);
                new ShareAction(context).withMedia(image).setPlatform(shareMedia).setCallback(myListener).share();
            }
        }
    }
}
