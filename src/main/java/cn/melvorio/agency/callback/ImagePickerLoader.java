/*
 * Loads a picked image file into an ImageView through ImageLoader2. It first reads only the file's
 * pixel size, so that the longer side can be capped at 720 pixels while the aspect ratio is kept.
 */
package cn.melvorio.agency.callback;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cn.melvorio.agency.util.ImageLoader2;

public class ImagePickerLoader implements com.lzy.imagepicker.c.a_2 {
    @Override
    public void a(Activity activity, String path, ImageView imageView, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 设置true时,decodeFile只解码图片尺寸不解码图片内容
        BitmapFactory.decodeFile(path, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // Zero or negative bounds mean the image header could not be read, so the else branch
        // falls back to displayImageSimple with no target size.
        if (imageWidth > 0 && imageHeight > 0) {
            // 优化图片宽高
            if (imageWidth >= imageHeight) {
                if (imageWidth > 720) {
                    imageWidth = 720;
                    // Height is scaled by the same ratio, using the untouched options.outWidth.
                    // For 1440x900 this gives 900*720/1440 = 450, so 720x450, with integer
                    // division truncating.
                    imageHeight = imageHeight * imageWidth / options.outWidth;
                    ImageLoader2.displayImageSized(activity, path, imageView, imageWidth, imageHeight);
                } else {
                    ImageLoader2.displayImageSized(activity, path, imageView, imageWidth, imageHeight);
                }
            } else {
                if (imageHeight > 720) {
                    imageHeight = 720;
                    // Portrait case mirrors the landscape one: 1000x2000 becomes 1000*720/2000 =
                    // 360 wide by 720 high. Square images take the width branch above.
                    imageWidth = imageWidth * imageHeight / options.outHeight;
                    ImageLoader2.displayImageSized(activity, path, imageView, imageWidth, imageHeight);
                } else {
                    ImageLoader2.displayImageSized(activity, path, imageView, imageWidth, imageHeight);
                }
            }
        } else {
            ImageLoader2.displayImageSimple(activity, path, imageView);
        }
    }

    @Override
    public void a() {

    }
}
