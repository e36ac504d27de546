// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.StatusCode: the login state of the in-memory client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT;

    public int getValue() {
        return ordinal();
    }

    /** True where the client was put offline and won't log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
