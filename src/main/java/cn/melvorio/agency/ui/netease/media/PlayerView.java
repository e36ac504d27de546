/*
 * Contract for a view that draws live-player video. It hands out its underlying View and accepts
 * video size, sample aspect ratio and aspect mode, which match MeasureHelper's inputs. It notifies
 * registered SurfaceCallbacks as its drawing surface is created or resized, passing a RenderTarget
 * through which a player can be bound.
 */
package cn.melvorio.agency.ui.netease.media;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

/** 直播播放View */
public interface PlayerView{

    // 视图罩上的Surface控件的回调
    interface SurfaceCallback {
        /**
         * Called with the target once its surface exists.
         */
        void onSurfaceCreated(@NonNull RenderTarget target);

        void onSurfaceSizeChanged(@NonNull RenderTarget target, int width, int height);

        /**
         * Also carries the pixel format, unlike onSurfaceSizeChanged.
         */
        void onSurfaceChanged(@NonNull RenderTarget target, int format, int width, int height);
    }

    // 需要绘制视频画面的控件
    interface RenderTarget {
        @NonNull
        PlayerView getPlayerView();

        /**
         * Binds a player to this target's surface.
         */
        void setPlayer(NELivePlayer player);

        /**
         * Each surface accessor is marked nullable, so callers must check which one the target
         * actually provides.
         */
        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        Surface getSurface();

        @Nullable
        SurfaceTexture getSurfaceTexture();
    }


    /**
     * Registered callbacks hear about surface creation and size changes.
     */
    void addSurfaceCallback(@NonNull SurfaceCallback callback);

    void removeSurfaceCallback(@NonNull SurfaceCallback callback);


    // 返回View自身
    View getView();

    // 考虑尺寸调整，设置视频的尺寸
    void setVideoSize(int videoWidth, int videoHeight);

    // 设置视频的宽高比，有宽高则直接用比例
    void setVideoSampleAspectRatio(int sarNum, int sarDen);

    // 设置视频与视图的宽高的适应模式
    void setAspectRatio(int aspectRatioMode);

    // 判断是否正在播放中
    boolean isPlaying();
}
