// Stand-in for the NetEase NIM SDK com.netease.nimlib.sdk.AbortableFuture (and InvocationFuture): the result
// of an in-memory request, handed to the callback on the main thread unless aborted.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class AbortableFuture<T> {

    private final int code;
    private final T result;
    private boolean aborted;

    /** code 200: onSuccess(result); any other code: onFailed(code). */
    public AbortableFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (aborted) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    public boolean abort() {
        aborted = true;
        return true;
    }
}
