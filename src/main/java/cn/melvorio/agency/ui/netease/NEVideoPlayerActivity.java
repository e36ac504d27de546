/*
 * onCreate builds a black frame with a centred SurfaceRenderView and registers this activity for
 * its surface events. It then creates the player, makes it the service's current player and
 * prepares it asynchronously. Playback starts once all three state flags allow it. Whichever comes
 * last, onPrepared or onResume, calls start. onPause pauses the player, and the surface callback
 * binds the player to whichever surface exists. Any setup or playback error shows a toast and
 * closes the screen.
 */
package cn.melvorio.agency.ui.netease;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.melvorio.agency.service.NELivePlayerService;
import cn.melvorio.agency.ui.netease.media.PlayerView;
import cn.melvorio.agency.ui.netease.media.SurfaceRenderView;

import com.netease.neliveplayer.sdk.NELivePlayer;

import java.io.IOException;

/**
 * 视频播放: plays "videoPath" full screen. "media_type" is videoondemand or livestream (only an
 * on-demand video pauses on a tap and closes when it ends), "decode_type" hardware or software.
 * The player is the current one of NELivePlayerService, so a new player stops the old one.
 */
public class NEVideoPlayerActivity extends Activity implements PlayerView.SurfaceCallback {

    private NELivePlayer player;
    private PlayerView playerView;
    /**
     * Set once preparation completes; taps, onResume and onPause do nothing to the player before
     * that.
     */
    private boolean prepared;
    /**
     * Set only by a tap, so a pause caused by leaving the screen does not stop playback from
     * resuming.
     */
    private boolean userPaused;
    /**
     * True between onResume and onPause; onPrepared checks it before starting.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoPath = getIntent().getStringExtra("videoPath");
        // Any value other than exactly "livestream", a missing extra included, counts as
        // on-demand.
        final boolean onDemand = !"livestream".equals(getIntent().getStringExtra("media_type"));
        String decodeType = getIntent().getStringExtra("decode_type");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        playerView = new SurfaceRenderView(this);
        // 按视频比例适配屏幕
        playerView.setAspectRatio(1);
        playerView.addSurfaceCallback(this);
        root.addView(playerView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A live stream, or a video still preparing, ignores taps.
                if (!onDemand || !prepared) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    userPaused = true;
                } else {
                    player.start();
                    userPaused = false;
                }
            }
        });

        player = NELivePlayer.create();
        // The player is registered before it is configured or prepared, so the service sees it
        // from the start.
        NELivePlayerService.setCurrentPlayer(player);
        // Anything other than exactly "hardware", null included, selects software decoding.
        player.setHardwareDecoder("hardware".equals(decodeType));
        player.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer mp) {
                prepared = true;
                // If preparation ends while the activity is paused or was paused by a tap, start
                // is left to onResume or to the next tap.
                if (!userPaused && resumed) {
                    mp.start();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new NELivePlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen) {
                // SurfaceRenderView ignores sizes that are not positive, so a zero report does not
                // reset the layout.
                playerView.setVideoSize(width, height);
                playerView.setVideoSampleAspectRatio(sarNum, sarDen);
            }
        });
        player.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer mp) {
                if (onDemand) {
                    finish();
                }
            }
        });
        player.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer mp, int what, int extra) {
                playFailed();
                return true;
            }
        });
        try {
            player.setDataSource(videoPath);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playFailed();
        }
    }

    private void playFailed() {
        Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Resumes only a prepared video that the user did not pause and that is not already
        // playing.
        if (prepared && !userPaused && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before pausing, so a preparation finishing later will not start playback in the
        // background.
        resumed = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed first, so surface events no longer reach a destroyed activity.
        playerView.removeSurfaceCallback(this);
        // 停止并释放本页的播放器
        if (NELivePlayerService.getCurrentPlayer() == player) {
            // The player is still current, so it is handed off through the service's current slot;
            // otherwise another player has replaced it and this page releases its own.
            NELivePlayerService.setCurrentPlayer(null);
        } else {
            player.release();
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull PlayerView.RenderTarget target) {
        // Can run before or after preparation; either way the player draws onto the surface that
        // now exists.
        target.setPlayer(player);
    }

    @Override
    public void onSurfaceSizeChanged(@NonNull PlayerView.RenderTarget target, int width, int height) {
    }

    @Override
    public void onSurfaceChanged(@NonNull PlayerView.RenderTarget target, int format, int width, int height) {
    }
}
