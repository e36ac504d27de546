/*
 * Wraps Glide request chains for the app's common image-loading cases. Most methods append a
 * server-side resize query to http and https URLs, then differ only in placeholder,
 * transformation, size override or target. displayImageWithThumbnail, displayImageWithLoadingView,
 * displayRoundCornerImage, loadImageIntoTarget and displayResourceImage skip that rewrite. Sizes
 * come from the static ScreenUtils.screenWidth and screenHeight values, read at call time.
 * displayImageAutoSize reads a local file's bounds and passes the result on to displayImageSized
 * or displayImage. loadBitmapSync is the one method that blocks until the image is ready.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import cn.melvorio.agency.R;
import cn.melvorio.agency.transform.CircleCropTransform;
import cn.melvorio.agency.transform.RoundCornerTransform;

/**
 * Glide 图片加载工具类
 * 统一管理所有图片加载操作，提供多种常用场景的加载方法
 */
public class ImageLoader2 {
    /**
     * 图片占位符资源ID
     */
    private static final int PLACE_HOLDER_ID = R.drawable.defaule_bg_icon;

    /**
     * Blocks until Glide has decoded the image at 144 by 144 pixels, so it must be called off the
     * main thread, where Glide rejects get(). Any failure is swallowed and null is returned.
     */
    public static Bitmap loadBitmapSync(Context context, String url) {
        Bitmap bitmap = null;
        try {
            // 使用 Glide 的同步方式加载并缩小图片
           bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .into(144, 144)
                    .get();
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 加载普通图片（添加圆角裁剪和淡入动画）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     */
    public static void displayImage(Context context, String url, ImageView imageView) {
        // Only http and https URLs get the resize parameter; local paths and empty strings pass
        // through unchanged. The height is half the screen width, so a 1080 px wide screen gives
        // "x-oss-process=image/resize,h_540", joined with "?" or, if a query exists, "&".
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            url = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        // RoundCornerTransform is applied to the decoded bitmap before the fade-in plays. Wrapping
        // it in a one-element array matches transform's array parameter.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .transform(new Transformation[] { new RoundCornerTransform(context) })
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载普通图片（自定义转换器）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     * @param transform 自定义转换器
     */
    public static void displayImageWithTransform(Context context, String url, ImageView imageView,
                                                  Transformation transform) {
        // The caller's transformation takes the place of the rounded corners and is wrapped in a
        // one-element array as given.
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            url = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .transform(new Transformation[] { transform })
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载普通图片（无转换，仅动画）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     */
    public static void displayImageSimple(Context context, String url, ImageView imageView) {
        // Identical to displayImage without a transformation, so the bitmap is shown as Glide fits
        // it into the view.
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            url = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载普通图片（带占位符）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     */
    public static void displayImageWithPlaceholder(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            url = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        // The same drawable is shown while loading and when the load fails, so a failed or empty
        // URL leaves the placeholder visible.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(PLACE_HOLDER_ID)
                .error(PLACE_HOLDER_ID)
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 缩略图加载（10%大小）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     */
    public static void displayImageWithThumbnail(Context context, String url, ImageView imageView) {
        // The URL is used as given, with no resize query. thumbnail(0.1f) first shows a copy
        // decoded at a tenth of the target size, then the full image, both fitted with fitCenter.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .animate(android.R.anim.fade_in)
                .thumbnail(0.1f)
                .fitCenter()
                .into(imageView);
    }

    /**
     * 带加载状态监听的图片加载
     * @param context 上下文
     * @param imageUrl 图片URL
     * @param imageView 目标View
     * @param loaddingView 加载中View
     */
    public static void displayImageWithLoadingView(Context context, String imageUrl,
                                                    final ImageView imageView, final View loaddingView) {
        // The bitmap is requested at full screen size and set by hand in onResourceReady, so the
        // ImageView gets no fade-in from animate. loaddingView's visibility follows the request's
        // start, success, failure and clearing.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .animate(android.R.anim.fade_in)
                .fitCenter()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(ScreenUtils.screenWidth, ScreenUtils.screenHeight) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The loading view becomes VISIBLE only here, and each of the other three
                        // callbacks hides it with GONE.
                        super.onLoadStarted(placeholder);
                        // 开始加载，显示加载动画
                        loaddingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        // 加载成功
                        imageView.setImageBitmap(resource);
                        loaddingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Reached when the request is cleared before it finishes. Hiding the
                        // loading view here keeps it from staying visible after a cancel.
                        super.onLoadCleared(placeholder);
                        // 加载被取消
                        loaddingView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // 加载失败
                        loaddingView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 加载本地资源图片
     * @param context 上下文
     * @param resourceId 资源ID
     * @param imageView 目标View
     */
    public static void displayResourceImage(Context context, int resourceId, ImageView imageView) {
        // Integer.valueOf selects Glide's resource-id overload of load, so the number is read as a
        // drawable resource.
        Glide.with(context)
                .load(Integer.valueOf(resourceId))
                .asBitmap()
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载图片到指定大小的目标视图
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标View
     * @param width 宽度
     * @param height 高度
     */
    public static void displayImageSized(Context context, String url, ImageView imageView,
                                          int width, int height) {
        // The resize query still uses half the screen width whatever width and height are.
        // override then fixes the decoded bitmap at exactly width by height pixels.
        if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
            url = url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(width, height)
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载头像（带圆角）
     * @param context 上下文
     * @param imgUrl 图片URL
     * @param view 目标ImageView
     */
    public static void displayAvatar(Context context, String imgUrl, ImageView view) {
        // Avatars ask for a fixed 144 px height instead of half the screen width. They show
        // cycle_shape_sub both while loading and on error.
        if (!TextUtils.isEmpty(imgUrl) && (imgUrl.startsWith("https") || imgUrl.startsWith("http"))) {
            imgUrl = imgUrl + (imgUrl.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_144";
        }
        Glide.with(context)
                .load(imgUrl)
                .asBitmap()
                .placeholder(R.drawable.cycle_shape_sub)
                .error(R.drawable.cycle_shape_sub)
                .transform(new Transformation[] { new RoundCornerTransform(context) })
                .animate(android.R.anim.fade_in)
                .into(view);
    }

    /**
     * 加载圆角矩形图片（支持GIF）
     * @param context 上下文
     * @param imgUrl 图片URL
     * @param imageView 目标ImageView
     */
    public static void displayRoundCornerImage(Context context, String imgUrl, ImageView imageView) {
        // The text after the last dot chooses GIF or bitmap decoding. "b.GIF" plays as a GIF, but
        // "b.gif?x=1" yields "gif?x=1" and goes to the bitmap branch. A string with no dot is
        // compared whole, and a null imgUrl throws here.
        String imageName = imgUrl.substring(imgUrl.lastIndexOf(".") + 1, imgUrl.length());
        if (imageName.equalsIgnoreCase("gif")) {
            Glide.with(context)
                    .load(imgUrl)
                    .asGif()
                    .placeholder(R.drawable.round_corner_sub_black_bg)
                    .animate(android.R.anim.fade_in)
                    .into(imageView);
        } else {
            // Neither branch applies a transformation. The only styling is the
            // round_corner_sub_black_bg placeholder.
            Glide.with(context)
                    .load(imgUrl)
                    .asBitmap()
                    .placeholder(R.drawable.round_corner_sub_black_bg)
                    .animate(android.R.anim.fade_in)
                    .into(imageView);
        }
    }

    /**
     * 加载图片到自定义Target
     * @param context 上下文
     * @param imageUrl 图片URL
     * @param target 自定义Target
     */
    public static void loadImageIntoTarget(Context context, String imageUrl, com.bumptech.glide.request.target.Target target) {
        // No resize query is added. The bitmap is decoded at the screen width by two thirds of it,
        // for example 1080 by 720 on a 1080 px wide screen.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .override(ScreenUtils.screenWidth, ScreenUtils.screenWidth * 2 / 3)
                .into(target);
    }

    /**
     * 加载圆形图片
     * @param context 上下文
     * @param imgUrl 图片URL
     * @param imageView 目标ImageView
     */
    public static void displayCircleImage(Context context, String imgUrl, ImageView imageView) {
        // Uses the same half-screen-width resize as displayImage, with CircleCropTransform in
        // place of the rounded corners.
        if (!TextUtils.isEmpty(imgUrl) && (imgUrl.startsWith("https") || imgUrl.startsWith("http"))) {
            imgUrl = imgUrl + (imgUrl.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + (ScreenUtils.screenWidth / 2);
        }
        Glide.with(context)
                .load(imgUrl)
                .asBitmap()
                .transform(new Transformation[] { new CircleCropTransform(context) })
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 自动适配大小的图片加载
     * @param context 上下文
     * @param imgUrl 图片本地路径
     * @param imageView 目标ImageView
     */
    public static void displayImageAutoSize(Context context, String imgUrl, ImageView imageView) {
        int maxWidth = ScreenUtils.screenWidth;

        // inJustDecodeBounds makes decodeFile read only the image header into options, without
        // allocating pixels. A path it cannot decode, such as an http URL, leaves outWidth and
        // outHeight at -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgUrl, options);

        int imageRealWidth = options.outWidth;
        int imageRealHeight = options.outHeight;

        // Landscape and square images are capped by width and portrait images by height. Both are
        // checked against the screen width, and the aspect ratio is kept.
        if (imageRealWidth > 0 && imageRealHeight > 0) {
            if (imageRealWidth >= imageRealHeight) {
                // 横向图片
                if (imageRealWidth > maxWidth) {
                    // Integer math rounds down. A 2160 by 1440 file on a 1080 px screen shows at
                    // 1080 by 1440*1080/2160 = 720.
                    int imageShowHeight = imageRealHeight * maxWidth / imageRealWidth;
                    displayImageSized(context, imgUrl, imageView, maxWidth, imageShowHeight);
                } else {
                    displayImageSized(context, imgUrl, imageView, imageRealWidth, imageRealHeight);
                }
            } else {
                // 纵向图片
                if (imageRealHeight > maxWidth) {
                    // A 1000 by 3000 file on a 1080 px screen shows at 1000*1080/3000 = 360 wide
                    // by 1080 high.
                    int imageShowWidth = imageRealWidth * maxWidth / imageRealHeight;
                    displayImageSized(context, imgUrl, imageView, imageShowWidth, maxWidth);
                } else {
                    displayImageSized(context, imgUrl, imageView, imageRealWidth, imageRealHeight);
                }
            }
        } else {
            // 无法获取图片尺寸，使用普通加载
            displayImage(context, imgUrl, imageView);
        }
    }
}
