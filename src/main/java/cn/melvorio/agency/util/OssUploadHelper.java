/*
 * Uploads one file, or a map of files, after making sure a storage token is usable. The token
 * cached in DataStore is reused while its parsed expiration lies after the current time. Otherwise
 * fetchOssToken requests a new one, JsonUtils parses the body, and an accepted token is saved
 * before the upload starts, so the next call can reuse it. Results reach the caller's listener or
 * callback from asynchronous responses, not through return values. The map upload accepts a
 * fetched token when expiration is non-empty rather than securityToken, and reports every failure
 * as an empty map.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.text.TextUtils;

import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ValueMapCallback;
import cn.melvorio.agency.model.db.OssToken;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * OSS文件上传工具类
 */

public class OssUploadHelper {
    /**
     * Reuses the cached token while its expiration is later than now. Otherwise it fetches a new
     * one, stores it, then uploads. Each failure calls listener.onFailure(), except onSuccess with
     * response.code() outside 200 to 299, which calls nothing.
     */
    public static void uploadFile(final Context context, final String filePath, final String file, final DownloadListener listener) {
        OssToken ossToken = DataStore.getOssToken();
        if (ossToken != null) {
            // The comparison is strict: an expiration equal to the current millisecond counts as
            // expired and is refetched, while one a minute ahead is reused directly.
            long endTime = DateUtils.parseIsoTimeMillis(ossToken.expiration);
            if (endTime > System.currentTimeMillis()) {
                AgencyApi.uploadFile(context, ossToken, filePath, file, listener);
            } else {
                AgencyApi.fetchOssToken(context, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() >= 200 && response.code() < 300) {
                            OssToken ossToken = JsonUtils.parseObject(response.body(), OssToken.class);
                            if (ossToken != null) {
                                // A parsed token without a securityToken is rejected and never
                                // cached, so a partial response cannot be reused later.
                                if (!TextUtils.isEmpty(ossToken.securityToken)) {
                                    // Saving before the upload means a later call within the
                                    // expiry window skips the fetch even if this upload fails.
                                    DataStore.saveOssToken(ossToken);
                                    AgencyApi.uploadFile(context, ossToken, filePath, file, listener);
                                } else {
                                    listener.onFailure();
                                }
                            } else {
                                listener.onFailure();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs the callback base class's own handling before the
                        // listener is told.
                        super.onError(response);
                        listener.onFailure();
                    }
                });
            }
        } else {
            // With nothing cached, the flow is the same as the refresh path above.
            AgencyApi.fetchOssToken(context, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() >= 200 && response.code() < 300) {
                        OssToken ossToken = JsonUtils.parseObject(response.body(), OssToken.class);
                        if (ossToken != null) {
                            if (!TextUtils.isEmpty(ossToken.securityToken)) {
                                DataStore.saveOssToken(ossToken);
                                AgencyApi.uploadFile(context, ossToken, filePath, file, listener);
                            } else {
                                listener.onFailure();
                            }
                        } else {
                            listener.onFailure();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    listener.onFailure();
                }
            });
        }
    }

    /**
     * Same token handling as uploadFile, but for several files passed to AgencyApi.uploadFiles;
     * every case that starts no upload calls onStringMapUpdated with a new empty map.
     */
    public static void uploadFileMap(final Context context, final HashMap<String, String> fileMap, final ValueMapCallback callback){
        OssToken ossToken = DataStore.getOssToken();
        if (ossToken != null) {
            long endTime = DateUtils.parseIsoTimeMillis(ossToken.expiration);
            if (endTime > System.currentTimeMillis()) {
                AgencyApi.uploadFiles(context, ossToken, fileMap, callback);
            } else {
                AgencyApi.fetchOssToken(context, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() >= 200 && response.code() < 300) {
                            OssToken ossToken = JsonUtils.parseObject(response.body(), OssToken.class);
                            if (ossToken != null) {
                                // Here a fetched token is accepted when expiration is non-empty;
                                // securityToken is not checked, unlike in uploadFile.
                                if (!TextUtils.isEmpty(ossToken.expiration)) {
                                    DataStore.saveOssToken(ossToken);
                                    AgencyApi.uploadFiles(context, ossToken, fileMap, callback);
                                } else {
                                    callback.onStringMapUpdated(new HashMap<String, String>());
                                }
                            } else {
                                callback.onStringMapUpdated(new HashMap<String, String>());
                            }
                        } else {
                            // Unlike uploadFile, a status outside 200 to 299 still reaches the
                            // caller, as an empty map.
                            callback.onStringMapUpdated(new HashMap<String, String>());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onStringMapUpdated(new HashMap<String, String>());
                    }
                });
            }
        } else {
            // Same handling as the refresh branch above, for the case where no token is cached.
            AgencyApi.fetchOssToken(context, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() >= 200 && response.code() < 300) {
                        OssToken ossToken = JsonUtils.parseObject(response.body(), OssToken.class);
                        if (ossToken != null) {
                            if (!TextUtils.isEmpty(ossToken.expiration)) {
                                DataStore.saveOssToken(ossToken);
                                AgencyApi.uploadFiles(context, ossToken, fileMap, callback);
                            } else {
                                callback.onStringMapUpdated(new HashMap<String, String>());
                            }
                        } else {
                            callback.onStringMapUpdated(new HashMap<String, String>());
                        }
                    } else {
                        callback.onStringMapUpdated(new HashMap<String, String>());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    callback.onStringMapUpdated(new HashMap<String, String>());
                }
            });
        }
    }
}
