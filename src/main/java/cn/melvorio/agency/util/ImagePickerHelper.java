/*
 * Sets up the image picker library with a fixed set of calls on the object returned by
 * ImagePicker.a(), one set per use case. Each method creates its own ImagePickerLoader and passes
 * it in first. Only startPickerForResult opens a screen, by starting ImageGridActivity for a
 * result with the caller's request code. The other methods make their calls and return without
 * starting anything. The single-letter methods are overloaded, so a, c, d and e take different
 * argument types in different calls.
 */
package cn.melvorio.agency.util;

import android.app.Activity;
import android.content.Intent;

import cn.melvorio.agency.callback.ImagePickerLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

/**
 * ImagePicker 统一封装工具类
 * 提供常用的图片选择、裁剪配置
 */
public class ImagePickerHelper {

    /**
     * 配置图片选择器（多选，自定义数量）
     * @param limit 最大选择数量
     */
    public static void openPickerWithLimit(int limit) {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);//显示拍照
        imagePicker.c(false);//是否裁剪
        // c is called twice, first with a boolean and then with the caller's limit, which selects
        // two different overloads.
        imagePicker.c(limit);//设置选择数量限制
        imagePicker.a(true);//多选
    }

    /**
     * 配置图片选择器（单选）
     */
    public static void openSingleImagePicker() {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);
        imagePicker.c(false);
        imagePicker.a(false);//单选
        // Only this setup also calls a(0), while openPickerWithOptions passes the caller's x and y
        // to a and b.
        imagePicker.a(0);

    }

    /**
     * 配置图片选择器（单选，带两个尺寸参数）
     */
    public static void openPickerWithOptions(int x, int y) {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);
        imagePicker.c(false);
        imagePicker.a(false);//单选
        imagePicker.a(x);
        imagePicker.b(y);
    }

    /**
     * 配置图片选择器（最多9张，多选，不显示拍照）
     */
    public static void openNineImagePicker() {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        // Here d gets false and c gets the fixed count 9, where openPickerWithLimit passes true
        // and the caller's number.
        imagePicker.d(false);
        imagePicker.c(false);
        imagePicker.c(9);
        imagePicker.a(true);
    }

    /**
     * 配置图片选择器（矩形裁剪，输出 720x720）
     */
    public static void openAvatarCropPicker() {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);//显示拍照按钮
        imagePicker.c(true);//是否裁剪
        imagePicker.a(false);//是否多选
        imagePicker.b(false);//是否圆形裁剪
        imagePicker.e(true); //是否按矩形区域保存
        // The style constant is RECTANGLE in all three cropping setups, whatever boolean is passed
        // to b.
        imagePicker.a(CropImageView.Style.RECTANGLE);
        //保存文件的宽度。单位像素
        imagePicker.f(720);
        //保存文件的高度。单位像素
        imagePicker.g(720);
        // The 720 values given to f and g differ from the 800 values given to d and e here. These
        // int overloads of d and e are separate from the boolean d and e calls above.
        imagePicker.d(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.e(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    /**
     * 配置图片选择器（通用裁剪）
     * @param isCircle 是否圆形裁剪
     */
    public static void openCropPicker(boolean isCircle) {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);//显示拍照按钮
        imagePicker.c(true);//是否裁剪
        imagePicker.a(false);//是否多选
        // The caller's isCircle goes straight to b, while the int pairs stay fixed at 960 by 640.
        imagePicker.b(isCircle);//是否圆形裁剪
        imagePicker.e(true); //是否按矩形区域保存
        imagePicker.a(CropImageView.Style.RECTANGLE);
        //保存文件的宽度。单位像素
        imagePicker.f(960);
        //保存文件的高度。单位像素
        imagePicker.g(640);
        imagePicker.d(960);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.e(640);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    /**
     * 配置图片选择器（横幅裁剪）
     * @param isCircle 是否圆形裁剪
     */
    public static void openBannerCropPicker(boolean isCircle) {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);//显示拍照按钮
        imagePicker.c(true);//是否裁剪
        imagePicker.a(false);//是否多选
        imagePicker.b(isCircle);//是否圆形裁剪
        imagePicker.e(true); //是否按矩形区域保存
        imagePicker.a(CropImageView.Style.RECTANGLE);
        //保存文件的宽度。单位像素
        imagePicker.f(960);
        //保存文件的高度。单位像素
        imagePicker.g(480);
        // Same calls as openCropPicker, but with 960 by 480, a 2:1 ratio instead of 3:2.
        imagePicker.d(960);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.e(480);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    /**
     * 配置图片选择器并启动选择界面
     * @param activity Activity 实例
     * @param requestCode 请求码
     */
    public static void startPickerForResult(Activity activity, int requestCode) {
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.a(new ImagePickerLoader());
        imagePicker.d(true);
        imagePicker.c(false);
        imagePicker.a(false);
        // The grid screen starts only after the calls above. Its result comes back to the
        // activity's onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }
}
