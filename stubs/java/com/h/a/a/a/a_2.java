// Stands in for hongyang base-rvadapter's ItemViewDelegate (obfuscated com.h.a.a.a.a_2; library not
// served): one kind of row of a b_2 (MultiItemTypeAdapter).
package com.h.a.a.a;

public interface a_2<T> {

    /** Layout of this kind of row. */
    int a();

    /** Whether item at position is shown as this kind of row. */
    boolean a(T item, int position);

    /** Fills the row; position is the row's place in the adapter the list shows. */
    void a(c_2 holder, T item, int position);
}
