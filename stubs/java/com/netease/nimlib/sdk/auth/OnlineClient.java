// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.auth.OnlineClient: another device logged in to the same account.
package com.netease.nimlib.sdk.auth;

public interface OnlineClient {

    int getClientType();

    String getOs();

    long getLoginTime();

    String getClientIp();
}
