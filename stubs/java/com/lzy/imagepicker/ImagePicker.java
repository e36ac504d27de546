// Stands in for ImagePicker (com.lzy.imagepicker, a fork with obfuscated setters; not served): the
// options the next ImageGridActivity picks with.
package com.lzy.imagepicker;

import com.lzy.imagepicker.c.a_2;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    private static ImagePicker instance;

    public a_2 imageLoader;
    public boolean multiMode = true;
    public boolean circleCrop;
    public boolean crop = true;
    public boolean showCamera = true;
    public boolean saveRectangle;
    public int sizeA;
    public int sizeB;
    public int selectLimit = 9;
    public int focusWidth = 280;
    public int focusHeight = 280;
    public int outPutX = 800;
    public int outPutY = 800;
    public CropImageView.Style style = CropImageView.Style.RECTANGLE;

    /** getInstance */
    public static synchronized ImagePicker a() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    /** setImageLoader */
    public void a(a_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** setMultiMode */
    public void a(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /** circle crop frame */
    public void b(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    /** setCrop */
    public void c(boolean crop) {
        this.crop = crop;
    }

    /** setShowCamera (there is no camera cell here: the system picker offers its own sources) */
    public void d(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** setSaveRectangle: keep the rectangle rather than the circle when saving */
    public void e(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    /** the fork's first size option (kept; nothing here reads it) */
    public void a(int size) {
        sizeA = size;
    }

    /** the fork's second size option (kept; nothing here reads it) */
    public void b(int size) {
        sizeB = size;
    }

    /** setSelectLimit */
    public void c(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** setFocusWidth: crop frame width in pixels */
    public void d(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    /** setFocusHeight: crop frame height in pixels */
    public void e(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** setOutPutX: saved width in pixels */
    public void f(int outPutX) {
        this.outPutX = outPutX;
    }

    /** setOutPutY: saved height in pixels */
    public void g(int outPutY) {
        this.outPutY = outPutY;
    }

    /** setStyle */
    public void a(CropImageView.Style style) {
        this.style = style;
    }
}
