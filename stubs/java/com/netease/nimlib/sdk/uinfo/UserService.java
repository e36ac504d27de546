// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.uinfo.UserService: the profiles fetched so far held in
// memory. The NetEase server's profile store, which holds the accounts the agency backend registered, is the backend
// replacement's im/profiles at the app's server address; fetchUserInfo asks it and waits for the answer.
package com.netease.nimlib.sdk.uinfo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.melvorio.agency.util.AgencyApi;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UserService {

    private final OkHttpClient http = new OkHttpClient();
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** The profiles the server holds among the accounts asked for, kept for getUserInfo. */
    public AbortableFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        try {
            String url = AgencyApi.getBaseUrl() + "im/profiles?accids=" + URLEncoder.encode(TextUtils.join(",", accounts), "UTF-8");
            String answer = http.newCall(new Request.Builder().url(url).build()).execute().body().string();
            for (JSONObject o : JSON.parseArray(answer, JSONObject.class)) {
                NimUserInfo info = new NimUserInfo(o.getString("id"), o.getString("nickName"), o.getString("avatar"));
                users.put(info.getAccount(), info);
                result.add(info);
            }
        } catch (IOException e) {
            return new AbortableFuture<>(408, null);
        }
        return new AbortableFuture<>(200, result);
    }
}
