// Stand-in for the NetEase video player SDK com.netease.neliveplayer.sdk.NELivePlayer: hands each call on to the
// framework MediaPlayer (the decoder choice is the framework's).
package com.netease.neliveplayer.sdk;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class NELivePlayer {

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer mp, int what, int extra);
    }

    private final MediaPlayer player = new MediaPlayer();

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(NELivePlayer.this);
            }
        });
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The sample aspect ratio is always passed as 1/1 here, while the SDK reports the
                // stream's own ratio, so non-square pixels are never signalled to the listener.
                listener.onVideoSizeChanged(NELivePlayer.this, width, height, 1, 1);
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(NELivePlayer.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(NELivePlayer.this, what, extra);
            }
        });
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }
}
