// Stands in for SmartRefreshLayout's RefreshLayout (obfuscated com.scwang.smartrefresh.layout.a.h;
// library not served): the layout handed to refresh/load-more listeners.
package com.scwang.smartrefresh.layout.a;

public interface h {
}
