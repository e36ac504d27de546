/*
 * Plays one local audio file at a time through a single MediaPlayer held by a lazily created
 * shared instance, routing sound to the speaker or the earpiece. play() stops earlier playback,
 * sets the audio mode and stream, and starts the file. On completion or a setup error it
 * broadcasts "audio_message_play_ok" with the play tag, then calls stop(), which releases the
 * player, restores MODE_NORMAL and clears the tag and flag.
 */
package cn.melvorio.agency.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 声音播放
 */
public class AudioPlayer {

    private static AudioPlayer instance;
    private MediaPlayer mediaPlayer = null;
    private String playTag = null;
    private boolean isPlaying = false;
    private Context context;

    /**
     * Only the first call uses its argument; later calls return the same instance whatever they
     * pass.
     */
    public static AudioPlayer getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    private AudioPlayer(WeakReference<Context> context) {
        // Keeps the application context so the shared instance holds no activity; on the first
        // call the weak reference must still point to a live context.
        this.context = context.get().getApplicationContext();
    }

    public void stop() {
        if (mediaPlayer != null) {
            // Stop and release are guarded separately so release still runs when stop throws; the
            // field is not cleared, so a later stop() re-enters this block and the guards absorb
            // what the released player throws.
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
            }
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        }
        isPlaying = false;
        playTag = null;
    }


    public void play(String filePath, boolean isSpeaker, final String playTag) {

        // A missing file returns before stop(), so current playback continues and nothing is
        // broadcast.
        if (!new File(filePath).exists()) {
            return;
        }

        stop();
        this.playTag = playTag;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();

        if (isSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);//关闭扬声器
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            //把声音设定成Earpiece（听筒）出来，设定为正在通话中
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }

        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The tag is read before stop() clears it, so receivers get the tag of the
                    // clip that just ended.
                    Intent intent = new Intent();
                    intent.putExtra("intent_string_two", AudioPlayer.this.playTag);
                    intent.setAction("audio_message_play_ok");
                    context.sendBroadcast(intent);
                    stop();
                }
            });

            mediaPlayer.start();
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures send the same action as a normal finish.
            Intent intent = new Intent();
            intent.putExtra("intent_string_two", this.playTag);
            intent.setAction("audio_message_play_ok");
            context.sendBroadcast(intent);
            stop();
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public interface PlayCallback {
        void onFinish();
    }
}
