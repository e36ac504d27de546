/*
 * Lines a grid of RecyclerView items. Each item gets a gap of size pixels on its right and bottom,
 * and onDraw paints the divider drawable into both gaps for every visible child.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider on the right and at the bottom of every item, which lines a grid.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int size;

    public DividerItemDecoration2(Context context) {
        setDivider(new ColorDrawable(0xFFE0E0E0));
        // Whole pixels per dp, truncated and at least 1; density 2.75 gives 2. It runs after
        // setDivider, so for the colour drawable, whose intrinsic width is -1, this value is the
        // one used.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
        // Only a drawable with a positive intrinsic width changes size; otherwise the earlier size
        // stays.
        if (divider.getIntrinsicWidth() > 0) {
            size = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip reaches size past the child's bottom, so it also fills the corner
            // where the right and bottom gaps meet.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size);
            divider.draw(c);
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
            divider.draw(c);
        }
    }
}
