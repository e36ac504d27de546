// Stands in for OkGo's com.lzy.okgo.model.Progress (library not served): how far an upload or
// download has got.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    /** From 0 to 1; 0 while the total size is unknown. */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
