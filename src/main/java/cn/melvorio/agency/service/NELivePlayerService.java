/*
 * Keeps a single live player in a static field shared across the process, and offers helpers that
 * start or stop this service by explicit intent. The service returns no binder, so it can only be
 * started, not bound.
 */
package cn.melvorio.agency.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.netease.neliveplayer.sdk.NELivePlayer;

public class NELivePlayerService extends Service {

    private static NELivePlayer currentPlayer;

    public static Intent createIntent(Context context) {
        return new Intent(context, NELivePlayerService.class);
    }

    public static void startPlayerService(Context context) {
        context.startService(createIntent(context));
    }

    public static void stopPlayerService(Context context) {
        context.stopService(createIntent(context));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void setCurrentPlayer(NELivePlayer nextPlayer) {
        // Swapping in a different player stops the old one if it is playing and releases it.
        // Passing the same player changes nothing. Passing null releases the current player and
        // leaves none.
        if (currentPlayer != null && currentPlayer != nextPlayer) {
            if (currentPlayer.isPlaying()) {
                currentPlayer.stop();
            }
            currentPlayer.release();
            currentPlayer = null;
        }
        currentPlayer = nextPlayer;
    }

    public static NELivePlayer getCurrentPlayer() {
        return currentPlayer;
    }
}
