// Stands in for SmartRefreshLayout's OnRefreshListener (obfuscated com.scwang.smartrefresh.layout.d.d).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface d {

    /** onRefresh */
    void b(h refreshLayout);
}
