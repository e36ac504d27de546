// Stands in for Scrollable's OnScrollChangedListener (obfuscated ru.noties.scrollable.k).
package ru.noties.scrollable;

public interface k {

    /** onScrollChanged */
    void a(int y, int oldY, int maxY);
}
