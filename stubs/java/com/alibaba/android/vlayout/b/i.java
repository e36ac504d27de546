// Stands in for vlayout's GridLayoutHelper (obfuscated name b.i): items laid in spanCount columns.
package com.alibaba.android.vlayout.b;

import android.graphics.Rect;

public class i extends com.alibaba.android.vlayout.d {
    private final int spanCount;
    private boolean autoExpand = true;
    private int[] padding = new int[4];
    private int[] margin = new int[4];
    private int hGap;
    private int vGap;

    public i(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    /** Whether the items of an incomplete last row share out its whole width. */
    public void a(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    /** Padding inside the section. */
    public void a(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    /** Margin around the section. */
    public void b(int left, int top, int right, int bottom) {
        margin = new int[]{left, top, right, bottom};
    }

    /** Gap between rows. */
    public void h(int gap) {
        vGap = gap;
    }

    /** Gap between columns. */
    public void i(int gap) {
        hGap = gap;
    }

    @Override
    public int spanCount() {
        return spanCount;
    }

    @Override
    public int spanSize(int position, int count, int total) {
        int rest = count % spanCount;
        if (autoExpand && rest != 0 && position >= count - rest) {
            return total / rest;
        }
        return total / spanCount;
    }

    @Override
    public void offsets(Rect out, int position, int count) {
        int col = position % spanCount;
        boolean lastCol = col == spanCount - 1 || position == count - 1;
        out.left = col == 0 ? margin[0] + padding[0] : hGap / 2;
        out.right = lastCol ? margin[2] + padding[2] : hGap - hGap / 2;
        out.top = position < spanCount ? margin[1] + padding[1] : vGap;
        out.bottom = position / spanCount == (count - 1) / spanCount ? margin[3] + padding[3] : 0;
    }
}
