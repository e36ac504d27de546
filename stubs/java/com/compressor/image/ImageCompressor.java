// Stands in for the app's image compressor library (com.compressor.image.ImageCompressor, obfuscated
// com.d.a.c_2; not served): writes a scaled-down JPEG copy of a photo into the cache folder.
package com.compressor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static ImageCompressor instance;
    private final File folder;

    private ImageCompressor(Context context) {
        folder = new File(context.getCacheDir(), "compressed");
    }

    public static synchronized ImageCompressor get(Context context) {
        if (instance == null) {
            instance = new ImageCompressor(context.getApplicationContext());
        }
        return instance;
    }

    /** The compressed copy, or file itself when it can't be read as an image. */
    public File compress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        folder.mkdirs();
        File out = new File(folder, System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
