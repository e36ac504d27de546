/*
 * Layout size comes from MeasureHelper, which is fed the video size, the sample aspect ratio and
 * the aspect mode. Each setter calls requestLayout so that onMeasure runs again with the new
 * values. SurfaceHolder events are fanned out to the registered SurfaceCallbacks, and the view
 * passes itself as the RenderTarget. setPlayer points the player's display at this holder, and
 * surfaceDestroyed detaches it again.
 */
package cn.melvorio.agency.ui.netease.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 以SurfaceView绘制视频画面的PlayerView，尺寸由MeasureHelper按视频的宽高比计算
 */
public class SurfaceRenderView extends SurfaceView implements PlayerView, PlayerView.RenderTarget, SurfaceHolder.Callback {

    private final MeasureHelper measureHelper;
    /**
     * Copy-on-write lets a callback add or remove listeners while an event is being dispatched,
     * without breaking the loop.
     */
    private final List<SurfaceCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until setPlayer; isPlaying and surfaceDestroyed check for that.
     */
    private NELivePlayer player;

    public SurfaceRenderView(Context context) {
        this(context, null);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        measureHelper = new MeasureHelper(this);
        // The view registers itself for its own holder's events, so surfaceCreated and the rest
        // are called here.
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are handed to MeasureHelper, and its result becomes this view's size
        // without consulting super.onMeasure.
        measureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (SurfaceCallback callback : callbacks) {
            // Each registered callback receives the new view size; the video player screen leaves
            // this empty.
            callback.onSurfaceSizeChanged(this, w, h);
        }
    }

    @Override
    public void addSurfaceCallback(@NonNull SurfaceCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeSurfaceCallback(@NonNull SurfaceCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A width or height of zero or less is ignored and the last valid size stays.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.setVideoSize(videoWidth, videoHeight);
            // The surface buffer is fixed at the video's own size, while the view's size comes
            // from MeasureHelper.
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        measureHelper.setVideoSampleAspectRatio(sarNum, sarDen);
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatioMode) {
        measureHelper.setAspectRatio(aspectRatioMode);
        requestLayout();
    }

    @Override
    public boolean isPlaying() {
        // False when no player has been set.
        return player != null && player.isPlaying();
    }

    @NonNull
    @Override
    public PlayerView getPlayerView() {
        return this;
    }

    /**
     * 把播放器的画面输出到本视图的Surface上
     */
    @Override
    public void setPlayer(NELivePlayer player) {
        this.player = player;
        if (player != null) {
            player.setDisplay(getHolder());
        }
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }

    @Override
    public Surface getSurface() {
        return getHolder().getSurface();
    }

    // SurfaceView没有SurfaceTexture
    @Override
    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (SurfaceCallback callback : callbacks) {
            // Listeners are given this view as the target, which is how the player screen calls
            // setPlayer.
            callback.onSurfaceCreated(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (SurfaceCallback callback : callbacks) {
            callback.onSurfaceChanged(this, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Surface已销毁，播放器不能再往上绘制
        if (player != null) {
            // Setting a null display stops the player from drawing to a surface that no longer
            // exists; the player itself is kept.
            player.setDisplay(null);
        }
    }
}
