// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout; not served; the app calls its
// obfuscated method names). Wraps one content view: pulling down at its top refreshes, pulling up at
// its bottom (or a RecyclerView content reaching its end) loads more; the listener is told, and the
// app ends each with g()/h().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;
import com.scwang.smartrefresh.layout.d.e;

public class SmartRefreshLayout extends FrameLayout implements h {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;
    private d refreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(d listener) {
        // Both setters write one field, so a plain refresh listener set after a
        // refresh-and-load-more one turns load-more off; the library keeps separate refresh and
        // load-more listeners.
        refreshListener = listener;
        return this;
    }

    /** setOnRefreshLoadmoreListener */
    public SmartRefreshLayout a(e listener) {
        refreshListener = listener;
        return this;
    }

    /** autoRefresh: starts a refresh after delayed ms. */
    public boolean a(int delayed, int duration, float dragRate) {
        // duration and dragRate are ignored: no header is pulled down or animated, and only the
        // flag and the listener call happen after the delay.
        if (refreshing || loading) {
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    /** isRefreshing */
    public boolean q() {
        return refreshing;
    }

    /** finishRefresh */
    public SmartRefreshLayout g(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the flag is cleared; the library also scrolls its header back out of view.
                refreshing = false;
            }
        }, delayed);
        return this;
    }

    /** isLoading */
    public boolean r() {
        return loading;
    }

    /** finishLoadmore */
    public SmartRefreshLayout h(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
        return this;
    }

    /** setEnableLoadmore */
    public SmartRefreshLayout a(boolean enabled) {
        enableLoadmore = enabled;
        return this;
    }

    /** setEnableRefresh */
    public SmartRefreshLayout b(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    private void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.b(this);
        }
    }

    private void startLoadmore() {
        if (refreshing || loading || !enableLoadmore || !(refreshListener instanceof e)) {
            return;
        }
        loading = true;
        ((e) refreshListener).a(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (content() instanceof RecyclerView) {
            // auto load-more: reaching the end of the list asks for the next page
            ((RecyclerView) content()).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    /** Whether a drag by dy (positive: finger moving down) pulls the layout rather than the content. */
    private boolean pulls(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        return dy > 0 ? enableRefresh && !content.canScrollVertically(-1)
                : enableLoadmore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                dragging = Math.abs(dy) > touchSlop && pulls(dy);
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && pulls(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dy / 2) >= triggerDistance && pulls(dy)) {
                    if (dy > 0) {
                        startRefresh();
                    } else {
                        startLoadmore();
                    }
                }
                // fall through: the content springs back
            default:
                // The content springs back at once even when a refresh or load-more has started;
                // the library holds its header or footer open until finishRefresh or
                // finishLoadmore.
                if (content != null) {
                    content.animate().translationY(0).start();
                }
                dragging = false;
                return true;
        }
    }
}
