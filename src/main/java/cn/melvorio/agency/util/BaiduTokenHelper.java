/*
 * Runs AgencyApi.checkSpam with a cached access token, fetching a new one first when none is
 * stored or the stored one is near expiry. The token and its absolute expiry time live in
 * SharedPrefs, and a static flag set by the fetch's onStart and cleared by onFinish stops a second
 * fetch while one is running.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

public class BaiduTokenHelper {

    private static boolean refreshing = false;

    public static void fetchAccessToken(final Context context, final String content, final com.lzy.okgo.callback.StringCallback callback) {
        String token = SharedPrefs.getDefault().getString("baidu_anti_token");
        long expires = SharedPrefs.getDefault().getLong("baidu_anti_expires_in");
        // expires is an absolute time in ms; a refresh starts once less than 3,600,000 ms (one
        // hour) remain, or when no token is stored.
        if (TextUtils.isEmpty(token) || expires - 1 * 60 * 60 * 1000 <= Calendar.getInstance().getTime().getTime()) {
            // While a fetch is already running, this call returns without checking content and
            // callback is never invoked.
            if (!refreshing) {
                AgencyApi.fetchBaiduAccessToken(context, new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        refreshing = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshing = false;
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body().toString());
                        String at = json.getString("access_token");
                        long expiresIn = json.getLongValue("expires_in");
                        if (!TextUtils.isEmpty(at) && expiresIn > 0) {
                            // Stores now plus expires_in seconds in ms. With expires_in 7200,
                            // expiry is now + 7,200,000 ms, so the token is reused for about one
                            // hour and then refetched.
                            SharedPrefs.getDefault().putLong2("baidu_anti_expires_in", Calendar.getInstance().getTime().getTime() + (expiresIn * 1000));
                            SharedPrefs.getDefault().putString2("baidu_anti_token", at);
                            AgencyApi.checkSpam(content, at, context, callback);
                        }
                    }
                });
            }
        } else {
            AgencyApi.checkSpam(content, token, context, callback);
        }
    }
}
