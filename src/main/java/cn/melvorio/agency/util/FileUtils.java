package cn.melvorio.agency.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The image cache folder and saving bitmaps into it.
 */
public class FileUtils {

    /**
     * Returns the folder path with a trailing separator, so a file name can be appended.
     */
    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Saves the bitmap as a JPEG under the given name in the image cache folder.
     */
    public static void saveBitmap(Context context, String name, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(getImageCacheDir(context) + name)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
