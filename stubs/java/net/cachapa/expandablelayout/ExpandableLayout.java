// Stands in for ExpandableLayout (net.cachapa:expandablelayout, not served): a FrameLayout whose
// content is shown or hidden (optionally animating its height), telling a listener the expansion
// fraction and state.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private static final int COLLAPSED = 0;
    private static final int COLLAPSING = 1;
    private static final int EXPANDING = 2;
    private static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private OnExpansionUpdateListener listener;
    private float expansion;
    /** the expansion being moved to: 1 expanded, 0 collapsed */
    private float target;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        // XML attributes such as the starting expanded state or duration are ignored here; the
        // library's ExpandableLayout reads them.
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return target == 1;
    }

    public void expand(boolean animate) {
        setExpansion(1, animate);
    }

    public void collapse(boolean animate) {
        setExpansion(0, animate);
    }

    private void setExpansion(final float to, boolean animate) {
        // Asking for the state it already has runs the update again here; the library's
        // ExpandableLayout returns without change.
        target = to;
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            update(to);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                update((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void update(float value) {
        expansion = value;
        setVisibility(value == 0 ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            int state = value == 0 ? COLLAPSED : value == 1 ? EXPANDED : target == 1 ? EXPANDING : COLLAPSING;
            listener.onExpansionUpdate(value, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
