// Stands in for OkGo's com.lzy.okgo.callback.Callback (library not served): what a request
// reports back, always on the main thread, and how it turns the reply into T (on the network thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    /** Any reply but 404 or 5xx, converted by convertResponse. */
    void onSuccess(Response<T> response);

    /** No reply, 404 or 5xx, or a failed conversion. */
    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
