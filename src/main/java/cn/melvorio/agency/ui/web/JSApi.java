/*
 * Exposes native functions to the page's JavaScript through the bridge, with each annotated method
 * reading named keys from its JSONObject argument and delegating to the owning JsWebActivity.
 * Methods that take a CompletionHandler answer the page with a string, mostly JSON produced by
 * JsonUtils. loadLoginInfo and refreshToken both build a JSUser from Constant.UUID,
 * Constant.baseInfo and an access token; refreshToken first fetches and saves a new token through
 * AgencyApi and DataStore. Methods that parse arguments catch the exception and only print it, so
 * a missing key turns the call into a no-op.
 */
package cn.melvorio.agency.ui.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DataStore;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.db.AccessToken;
import cn.melvorio.agency.model.js.JSUser;
import cn.melvorio.agency.model.js.JsResult;

import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * JS接口类
 */
public class JSApi {
    /**
     * Set once in the constructor; every bridge call below runs its UI or navigation work through
     * this activity.
     */
    private JsWebActivity baseActivity;

    public JSApi(JsWebActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * 加载登录信息
     */
    @JavascriptInterface
    public void loadLoginInfo(JSONObject object, CompletionHandler handler) {
        // When the condition below fails, the page receives this result without success set to
        // true and without a user.
        JsResult result = new JsResult();
        // Both the user id and the cached profile must be present; tokens come from DataStore,
        // while avatar and names come from Constant.baseInfo.
        if (Constant.UUID != null && Constant.baseInfo != null) {
            AccessToken accessToken = DataStore.getAccessToken();
            JSUser user = new JSUser();
            user.setId(Constant.UUID);
            user.setType(2);
            user.setAccess_token(accessToken.getAccess_token());
            user.setRefresh_token(accessToken.getRefresh_token());
            user.setAvatar(Constant.baseInfo.getAvatar());
            user.setNickName(Constant.baseInfo.getNickName());
            user.setRealName(Constant.baseInfo.getNickName());
            result.setSuccess(true);
            result.setResult(user);
        }
        handler.complete(JsonUtils.toJsonString(result));
    }

    @JavascriptInterface
    public void refreshToken(JSONObject object, final CompletionHandler handler) {
        // Shared by both callbacks: on error, or when the response lacks either token, it is sent
        // back without success or user.
        final JsResult jsResult = new JsResult();
        AgencyApi.refreshToken(baseActivity, new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The new token is saved and reported only when both access and refresh tokens are
                // non-empty, so a partial response never replaces the stored pair.
                AccessToken accessToken = JsonUtils.parseObject(response.body(), AccessToken.class);
                if (accessToken != null) {
                    if (!TextUtils.isEmpty(accessToken.getRefresh_token()) && !TextUtils.isEmpty(accessToken.getAccess_token())) {
                        DataStore.saveAccessToken(accessToken);
                        JSUser user = new JSUser();
                        user.setId(Constant.UUID);
                        user.setType(2);
                        user.setAccess_token(accessToken.getAccess_token());
                        user.setRefresh_token(accessToken.getRefresh_token());
                        // Unlike loadLoginInfo, a missing profile is tolerated here; the user then
                        // carries only id, type and tokens, and account is filled only on this
                        // path.
                        if (Constant.baseInfo != null) {
                            user.setAvatar(Constant.baseInfo.getAvatar());
                            user.setNickName(Constant.baseInfo.getNickName());
                            user.setRealName(Constant.baseInfo.getNickName());
                            user.setAccount(Constant.baseInfo.getPhone());
                        }
                        jsResult.setSuccess(true);
                        jsResult.setResult(user);
                    }
                    handler.complete(JsonUtils.toJsonString(jsResult));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Completing here keeps the page's pending callback from waiting forever when the
                // request fails.
                super.onError(response);
                handler.complete(JsonUtils.toJsonString(jsResult));
            }
        });
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setPageTitle(JSONObject object) {
        try {
            // getString throws when "title" is absent; the exception is caught, so the title bar
            // keeps its current text.
            String title = object.getString("title");
            baseActivity.setPageTitle(title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getLocation(JSONObject object) {
    }

    @JavascriptInterface
    public void startPlayVideo(JSONObject object) {
        try {
            String url = object.getString("url");
            // Only the URL comes from the page; the other two arguments are fixed for every call.
            baseActivity.startVideoActivity(url, "videoondemand", "software");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void chooseImage(JSONObject object) {
        baseActivity.insertImage();
    }

    @JavascriptInterface
    public void closePage(JSONObject object) {
        try {
            // Any exception from finishing is caught so it cannot propagate back into the bridge.
            baseActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openLogin(JSONObject object) {
        try {
            baseActivity.openLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开聊天界面
     */
    @JavascriptInterface
    public void openChat(JSONObject object) {
        try {
            String toId = object.getString("toId");
            baseActivity.startChatActivity(toId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void browserGoBack(JSONObject object) {
        try {
            baseActivity.onGoback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void loadEditContent(JSONObject object, CompletionHandler handler) {
        // Returns the activity's intent extra; pages opened through openJsWeb never receive that
        // extra, so the value there is null.
        handler.complete(baseActivity.getDefaultDesc());
    }

    @JavascriptInterface
    public void getViewHeight(JSONObject object, CompletionHandler handler) {
        // The height is in density-independent units and is appended to "" because the handler
        // completes with a string.
        handler.complete(baseActivity.getViewHeight() + "");
    }

    @JavascriptInterface
    public void openPage(JSONObject object) {
        try {
            String url = object.getString("url");
            // getBoolean throws when "showShare" is missing, so the page must send both keys or no
            // page opens.
            boolean showShare = object.getBoolean("showShare");
            baseActivity.openJsWeb(url, showShare);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void mapMarker(JSONObject object) {
        try {
            // All four keys are required; a missing or non-numeric coordinate aborts the call
            // before the map is opened.
            double lat = object.getDouble("lat");
            double lon = object.getDouble("lon");
            String title = object.getString("title");
            String content = object.getString("content");
            baseActivity.openMap(lat, lon, title, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前位置
     */
    @JavascriptInterface
    public void getLocation(JSONObject object, CompletionHandler handler) {
        // Serializes whatever the activity's location listener last stored, or the object's
        // initial state if no fix has arrived yet.
        handler.complete(JsonUtils.toJsonString(baseActivity.getJsLocation()));
    }

}
