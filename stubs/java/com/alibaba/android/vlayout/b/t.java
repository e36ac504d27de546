// Stands in for vlayout's StickyLayoutHelper (obfuscated name b.t): a one-item header row
// (it scrolls with the list here).
package com.alibaba.android.vlayout.b;

public class t extends com.alibaba.android.vlayout.d {
}
