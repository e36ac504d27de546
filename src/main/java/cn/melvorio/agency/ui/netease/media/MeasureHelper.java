/*
 * Works out how big a video view should be inside its parent's measure specs, taking into account
 * rotation, sample aspect ratio and an aspect-ratio mode. The owner passes in video size, sample
 * aspect ratio, rotation and mode through the setters. It then calls doMeasure from its own
 * measuring pass and reads getMeasuredWidth and getMeasuredHeight. The results stay in fields
 * until the next doMeasure, and the view is only held weakly.
 */
package cn.melvorio.agency.ui.netease.media;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 渲染视图的测量逻辑
 */
public final class MeasureHelper {
    // 视图
    private WeakReference<View> viewRef;

    // 当前的预览模式
    private int aspectRatioMode = 3;

    // 视频渲染区域的尺寸
    private int videoWidth;
    /**
     * Zero, the default, means the size is unknown: while either dimension is 0, doMeasure skips
     * ratio fitting and keeps the View.getDefaultSize result.
     */
    private int videoHeight;

    // 视频渲染区域的宽高比
    private int sarNum;
    /**
     * Applied only when both parts are above 0, otherwise pixels count as square; for example
     * 720x576 with 16:15 gives 1.25 * 16 / 15 ≈ 1.333 as the display ratio.
     */
    private int sarDen;

    // 视频帧旋转角度
    private int videoRotation;

    // 测量后的尺寸
    private int measuredWidth;
    /**
     * Both stay 0 until doMeasure has run once.
     */
    private int measuredHeight;


    public MeasureHelper(View view) {
        // Weak reference, so the helper does not keep the view alive.
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        // Returns null once the view has been garbage collected.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * @param sarNum 宽高比分子
     * @param sarDen 宽高比分母
     */
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    /**
     * @param degree 视频帧旋转角度，0、90、180、270
     */
    public void setVideoRotation(int degree) {
        // Only 90 and 270 cause the spec swap in doMeasure; any other value is measured as
        // unrotated.
        videoRotation = degree;
    }

    /**
     * 测量视频渲染区域的尺寸，考虑视频旋转的角度
     */
    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.i("MeasureHelper", "widthMeasureSpec = " + View.MeasureSpec.toString(widthMeasureSpec) + ", heightMeasureSpec = " + View.MeasureSpec.toString(heightMeasureSpec));

        // 如果旋转了90度或者270度
        if (videoRotation == 90 || videoRotation == 270) {
            // 宽高交换
            int tempSpec = widthMeasureSpec;
            // With the specs swapped, the rest of the method measures in the video's own frame, so
            // for 90 or 270 the measured width is set against the parent's height.
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }
        Log.i("MeasureHelper", "mCurrentAspectRatio = " + aspectRatioMode);

        // 默认测量尺寸为视频的原始尺寸
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        // getDefaultSize gives the video size under UNSPECIFIED and the spec size under AT_MOST or
        // EXACTLY; these values are kept unless the fitting below replaces them.
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        Log.i("MeasureHelper", "width = " + width + ", height = " + height);

        // 拉伸适配尺寸
        if (aspectRatioMode != 2) {
            // 视频尺寸和宽高都大于0时
            if (videoWidth > 0 && videoHeight > 0) {

                // Fitting happens only when both specs are AT_MOST; under EXACTLY or UNSPECIFIED
                // the default sizes above stand.
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

                // 父视图限定了最大宽高的情形
                if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {

                    // 父视图的宽高比
                    float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                    final int aspectRatio = aspectRatioMode;

                    // 视频渲染区域的宽高比
                    float displayAspectRatio = (float) videoWidth / (float) videoHeight;

                    // 如果有宽高比
                    if (sarNum > 0 && sarDen > 0) {
                        // 计算宽高比
                        displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                    }

                    // 首先由视频的尺寸决定具体按比例拉伸的方向
                    // 宽度比例更大，拉伸高度
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                    // Example: parent AT_MOST 1080x1920 (ratio 0.5625) and video 1920x1080
                    // (≈1.778) make shouldBeWider true. Mode 1 gives 1080x607, mode 3 gives
                    // 3413x1920, and other modes give min(1920,1080)=1080 by 607.
                    switch (aspectRatioMode) {
                        // 适配父视图，有一边未必撑满
                        case 1:
                        {
                            // Fit inside: the dominant side fills the parent and the other is
                            // scaled down, leaving bars.
                            if (shouldBeWider) {
                                // 撑满父视图的宽度
                                width = widthSpecSize;
                                // 按比例拉伸高度
                                height = (int) ((float) widthSpecSize / displayAspectRatio);
                            }
                            else {
                                // 撑满父视图的高度
                                height = heightSpecSize;
                                // 按比例拉伸宽度
                                width = (int) ((float) heightSpecSize * displayAspectRatio);
                            }
                        }
                        break;

                        // 适配父视图，会遮挡视频画面
                        case 3:
                        {
                            // Fill: the opposite side fills the parent and the scaled side goes
                            // past the spec size, so part of the frame falls outside.
                            if (shouldBeWider) {
                                // 撑满父视图的高度
                                height = heightSpecSize;
                                // 按比例拉伸宽度
                                width = (int) ((float) heightSpecSize * displayAspectRatio);
                            }
                            else {
                                // 撑满父视图的宽度
                                width = widthSpecSize;
                                // 按比例拉伸高度
                                height = (int) ((float) widthSpecSize / displayAspectRatio);
                            }
                        }
                        // Any mode other than 1, 2 or 3 ends up in the default branch below, which
                        // never scales above the video's own size; a 640x360 video in 1080x1920
                        // stays 640x360.
                        break;

                        // 以视频的原始比例适配父视图
                        default:
                        {
                            // 宽度比例更大
                            if (shouldBeWider) {
                                // 不要超过父视图的宽度
                                width = Math.min(videoWidth, widthSpecSize);
                                // 按比例拉伸高度
                                height = (int) ((float) width / displayAspectRatio);
                            } else {
                                // 不要超过父视图的高度
                                height = Math.min(videoHeight, heightSpecSize);
                                // 按比例拉伸宽度
                                width = (int) ((float) height * displayAspectRatio);
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            // 撑满父视图时直接沿用测量规格中的尺寸
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Mode 2 takes the spec sizes whatever the video's ratio, so the picture is stretched
            // to fill.
            height = View.MeasureSpec.getSize(heightMeasureSpec);
        }

        // Kept for the getters, which the owner reads after doMeasure.
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * @param aspectRatioMode 视频尺寸于视图的宽高比
     */
    public void setAspectRatio(int aspectRatioMode) {
        // Takes effect on the next doMeasure; 1, 2 and 3 have their own handling and any other
        // value uses the default branch.
        this.aspectRatioMode = aspectRatioMode;
    }

}
