// Stands in for XRecyclerView's AVLoadingIndicatorView (com.jcodecraeer:xrecyclerview, not served): a
// loading spinner, here the framework's indeterminate ProgressBar.
package com.jcodecraeer.xrecyclerview.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
