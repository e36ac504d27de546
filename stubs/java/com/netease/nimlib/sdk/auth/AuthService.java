// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.auth.AuthService: logs in any account with a token,
// with no server; the state goes to the AuthServiceObserver observers.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;

public class AuthService {

    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new AbortableFuture<>(302, null);
        }
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(200, info);
    }

    public void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public AbortableFuture<Void> kickOtherClient(OnlineClient client) {
        return new AbortableFuture<>(200, null);
    }

    /** The state NIMClient.getStatus() reports. */
    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, null when logged out. */
    public String getAccount() {
        return account;
    }

    /** Changes the state and tells the observers; KICKOUT stands for the server putting this client offline. */
    public void setStatus(final StatusCode code) {
        status = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> observer : new ArrayList<>(NIMClient.getService(AuthServiceObserver.class).statusObservers)) {
                    observer.onEvent(code);
                }
            }
        });
    }
}
