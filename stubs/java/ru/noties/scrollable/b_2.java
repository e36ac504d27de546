// Stands in for Scrollable's CanScrollVerticallyDelegate (obfuscated ru.noties.scrollable.b_2; library
// not served): whether the inner scrolling view can still scroll in a direction.
package ru.noties.scrollable;

public interface b_2 {

    /** canScrollVertically: direction < 0 up, > 0 down */
    boolean b(int direction);
}
