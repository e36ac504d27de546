// Stands in for youth Banner's ImageLoader (com.youth.banner, not served): the app shows each image
// in a page view this loader makes.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public View createImageView(Context context) {
        return new ImageView(context);
    }
}
