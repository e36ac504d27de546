// Stands in for Android-RTEditor's Helper (obfuscated com.onegravity.rteditor.e.b_2): sp/px sizes.
package com.onegravity.rteditor.e;

import android.content.res.Resources;

public class b_2 {

    /** convertSpToPx */
    public static int a(int sp) {
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    /** convertPxToSp */
    public static int b(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
