// Stands in for vlayout's LinearLayoutHelper (obfuscated name b.k): one full-width row per item.
package com.alibaba.android.vlayout.b;

public class k extends com.alibaba.android.vlayout.d {
}
