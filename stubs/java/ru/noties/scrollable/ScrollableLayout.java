// Stands in for Scrollable's ScrollableLayout (ru.noties:scrollable, not served). Children are stacked
// top to bottom: a header, a sticky bar, and last the scrolling content (a ViewPager), which gets the
// layout's height less the bar's. Vertical drags first scroll the whole stack, by up to maxScrollY
// (by default the height above the bar); once the content's own view can scroll up, drags go to it.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ScrollableLayout extends LinearLayout {
    private final List<k> listeners = new ArrayList<>();
    private final int touchSlop;
    private b_2 canScrollDelegate;
    private int maxScrollY = -1;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScrollVerticallyDelegate(b_2 delegate) {
        canScrollDelegate = delegate;
    }

    /** addOnScrollChangedListener */
    public void a(k listener) {
        listeners.add(listener);
    }

    public void setMaxScrollY(int maxScrollY) {
        this.maxScrollY = Math.max(0, maxScrollY);
        scrollTo(0, getScrollY());
    }

    private int maxScroll() {
        if (maxScrollY >= 0) {
            return maxScrollY;
        }
        int count = getChildCount();
        return count >= 2 ? getChildAt(count - 2).getTop() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        if (count >= 2) {
            View bar = getChildAt(count - 2);
            measureChildWithMargins(bar, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            getChildAt(count - 1).getLayoutParams().height = Math.max(0, height - bar.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (k listener : new ArrayList<>(listeners)) {
            listener.a(t, oldt, maxScroll());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // tell listeners the scroll range once it is known
        onScrollChanged(0, getScrollY(), 0, getScrollY());
    }

    /** Whether a drag by dy (positive: finger moving down) moves the stack rather than the content. */
    private boolean movesStack(float dy) {
        if (dy < 0) {
            return getScrollY() < maxScroll();
        }
        return getScrollY() > 0 && (canScrollDelegate == null || !canScrollDelegate.b(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && movesStack(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                dragging = false;
                return true;
        }
    }
}
