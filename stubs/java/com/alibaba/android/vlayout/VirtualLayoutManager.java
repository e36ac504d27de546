// Stands in for vlayout's VirtualLayoutManager (com.alibaba.android:vlayout, not served): a grid
// layout manager whose span sizes DelegateAdapter sets from each sub-adapter's layout helper.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
