// Stands in for vlayout's LayoutHelper (obfuscated name d): how a sub-adapter's rows share the
// width; the plain helper gives each row the whole width.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class d {

    /** Columns this helper lays its rows in. */
    public int spanCount() {
        return 1;
    }

    /** Span of the item at position (of count) when the row is total spans wide. */
    public int spanSize(int position, int count, int total) {
        return total;
    }

    /** Space around the item at position (of count); none for plain rows. */
    public void offsets(Rect out, int position, int count) {
    }
}
