/*
 * Callback contract for a download that reports the saved path, byte progress and failure.
 */
package cn.melvorio.agency.callback;

public interface DownloadListener {
    void onSuccess(String path);
    void onProgress(long currentSize, long totalSize);
    void onFailure();
}
