// Stands in for OkGo's com.lzy.okgo.request.PostRequest (library not served): a POST whose body
// is a JSON text, a plain text, a file, or else the params (multipart when they hold files, a
// form otherwise). With a JSON, text or file body the params go into the query. Reports
// uploadProgress on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(Callback<T> callback) {
        if (body != null) {
            // The text params go into the query here even with a JSON body; OkGo itself adds them
            // to the url only when isSpliceUrl is set.
            return new okhttp3.Request.Builder().url(urlWithParams()).post(counting(body, callback));
        }
        RequestBody requestBody;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            requestBody = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, File> entry : params.fileParamsMap.entrySet()) {
                // Every file part is sent as application/octet-stream here, whereas OkGo guesses
                // the part's type from the file name.
                multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                        RequestBody.create(OCTET_STREAM, entry.getValue()));
            }
            requestBody = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).post(counting(requestBody, callback));
    }

    /** The body, reporting each whole percent written to callback.uploadProgress. */
    private static <T> RequestBody counting(final RequestBody body, final Callback<T> callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                    private long current;
                    private int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        current += byteCount;
                        final Progress progress = new Progress(current, total);
                        int percent = (int) (progress.fraction * 100);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            OkGo.getInstance().getDelivery().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.uploadProgress(progress);
                                }
                            });
                        }
                    }
                });
                body.writeTo(countingSink);
                countingSink.flush();
            }
        };
    }
}
