// Stands in for ImagePicker's status-bar helper (obfuscated com.lzy.imagepicker.d.d): dark status-bar
// icons for light screens.
package com.lzy.imagepicker.d;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class d {

    public static void b(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
