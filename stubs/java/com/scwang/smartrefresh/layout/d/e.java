// Stands in for SmartRefreshLayout's OnRefreshLoadmoreListener (obfuscated
// com.scwang.smartrefresh.layout.d.e): refresh plus load-more.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface e extends d {

    /** onLoadmore */
    void a(h refreshLayout);
}
