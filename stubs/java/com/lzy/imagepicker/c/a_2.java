// Stands in for ImagePicker's ImageLoader (obfuscated com.lzy.imagepicker.c.a_2): how the app loads
// thumbnails for the picker.
package com.lzy.imagepicker.c;

import android.app.Activity;
import android.widget.ImageView;

public interface a_2 {

    /** displayImage */
    void a(Activity activity, String path, ImageView imageView, int width, int height);

    /** clearMemoryCache */
    void a();
}
