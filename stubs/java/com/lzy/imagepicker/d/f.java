// Stands in for ImagePicker's status-bar helper (obfuscated com.lzy.imagepicker.d.f): the status-bar
// height.
package com.lzy.imagepicker.d;

import android.content.Context;

public class f {

    /** Status-bar height in pixels (0 if the system has none). */
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
