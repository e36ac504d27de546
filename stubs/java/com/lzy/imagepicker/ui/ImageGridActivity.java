// Stands in for ImagePicker's ImageGridActivity: lets the user pick images from the device through
// the system picker, crops a single pick when ImagePicker asks for it, and returns the list as
// ArrayList<ImageItem> in "extra_result_items" (result code 1004). Images passed in "IMAGES" stay
// selected in multi mode.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ImageGridActivity, which shows its own grid of the device's images by
 * folder, this stub hands picking to the system chooser and only turns the returned uris into
 * ImageItems.
 */
public class ImageGridActivity extends Activity {
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.a().multiMode);
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ImagePicker picker = ImagePicker.a();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        Object selected = getIntent().getSerializableExtra("IMAGES");
        if (picker.multiMode && selected instanceof List) {
            items.addAll((List<ImageItem>) selected);
        }
        int limit = picker.multiMode ? picker.selectLimit : 1;
        for (Uri uri : uris) {
            if (items.size() >= limit) {
                break;
            }
            String path = localPath(uri);
            if (path != null) {
                if (!picker.multiMode && picker.crop) {
                    path = crop(path, picker);
                }
                items.add(item(path));
            }
        }
        setResult(RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        finish();
    }

    private static ImageItem item(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageItem item = new ImageItem();
        item.path = path;
        item.d = options.outWidth;
        item.e = options.outHeight;
        return item;
    }

    /** A file path for the picked image: its MediaStore file, or a copy in the cache folder. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // not a MediaStore item: copied below
        }
        File out = new File(new File(getCacheDir(), "picked"), System.nanoTime() + ".jpg");
        out.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Crops the image's centre to the crop frame's shape and saves it at the output size. */
    private String crop(String path, ImagePicker picker) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        float ratio = picker.focusWidth / (float) picker.focusHeight;
        int cw = Math.min(w, Math.round(h * ratio));
        int ch = Math.min(h, Math.round(cw / ratio));
        // The library opens a crop screen where the user moves the frame; this stub always takes
        // the centred region, so a 4000x3000 photo with a 1:1 frame keeps the middle 3000x3000
        // before scaling to outPutX by outPutY.
        Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, picker.outPutX, picker.outPutY, true);
        File out = new File(new File(getCacheDir(), "cropped"), System.currentTimeMillis() + ".jpg");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
