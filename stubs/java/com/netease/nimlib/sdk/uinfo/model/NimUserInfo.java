// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.uinfo.model.NimUserInfo: an IM account's profile.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.io.Serializable;

/**
 * Holds three fields; the SDK's NimUserInfo is an interface with more.
 */
public class NimUserInfo implements UserInfoProvider.UserInfo, Serializable {
    private final String account;
    private final String name;
    private final String avatar;

    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
