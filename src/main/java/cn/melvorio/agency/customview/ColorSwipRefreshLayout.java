/*
 * Wraps SwipeRefreshLayout so that every instance, whether built in code or from XML, cycles its
 * refresh spinner through four fixed colour resources. Both constructors repeat the same setup,
 * and touch handling is passed straight to the parent.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.melvorio.agency.R;

public class ColorSwipRefreshLayout extends SwipeRefreshLayout {
    public ColorSwipRefreshLayout(Context context) {
        super(context);
        setColorSchemeResources(R.color.material_blue, R.color.material_red, R.color.material_yellow, R.color.material_green);
        setClipToPadding(true);
    }

    public ColorSwipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.material_blue, R.color.material_red, R.color.material_yellow, R.color.material_green);
        setClipToPadding(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Passes every event on unchanged, so touch behaviour is the same as the parent's.
        return super.onTouchEvent(ev);
    }
}
