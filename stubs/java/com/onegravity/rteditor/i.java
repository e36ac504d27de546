// Stands in for Android-RTEditor's RTToolbar (obfuscated com.onegravity.rteditor.i): a toolbar the
// RTManager keeps in step with the selection of the focused editor.
package com.onegravity.rteditor;

import android.text.Layout;
import android.view.ViewGroup;

public interface i {

    /** setToolbarListener */
    void a(j listener);

    /** removeToolbarListener */
    void a();

    /** getId */
    int b();

    /** setToolbarContainer */
    void a(ViewGroup container);

    /** getToolbarContainer */
    ViewGroup c();

    /** setBold */
    void a(boolean enabled);

    /** setItalic */
    void b(boolean enabled);

    /** setUnderline */
    void c(boolean enabled);

    /** setStrikethrough */
    void d(boolean enabled);

    /** setSuperscript */
    void e(boolean enabled);

    /** setSubscript */
    void f(boolean enabled);

    /** setBullet */
    void g(boolean enabled);

    /** setNumber */
    void h(boolean enabled);

    /** setAlignment */
    void a(Layout.Alignment alignment);

    /** setFontSize (pixels; 0 when the selection has none) */
    void a(int size);

    /** setFontColor */
    void b(int color);

    /** setBGColor */
    void c(int color);

    /** removeFontColor */
    void d();

    /** removeBGColor */
    void e();

    /** setFont */
    void a(com.onegravity.rteditor.d.c_2 typeface);
}
