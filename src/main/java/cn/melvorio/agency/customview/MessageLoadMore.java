package cn.melvorio.agency.customview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The head of a message list: a spinner shown while older messages load; idle, it keeps its height.
 */
public class MessageLoadMore extends FrameLayout {

    private final ProgressBar progressBar;

    public MessageLoadMore(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(INVISIBLE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void startLoading() {
        progressBar.setVisibility(VISIBLE);
    }

    public void finishLoading() {
        progressBar.setVisibility(INVISIBLE);
    }
}
