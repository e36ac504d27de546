// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.uinfo.UserService: the profiles held in memory, which
// putUserInfo fills as the NetEase server's profile store would.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {

    private final Map<String, NimUserInfo> users = new HashMap<>();

    public void putUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /** The profiles found among the accounts asked for. */
    public AbortableFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            if (users.containsKey(account)) {
                result.add(users.get(account));
            }
        }
        return new AbortableFuture<>(200, result);
    }
}
