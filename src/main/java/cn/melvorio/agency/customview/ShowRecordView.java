/*
 * A hint TextView that also owns a MediaRecorder. handleTouch, fed the talk button's touch events,
 * starts recording on down and updates the hint on move. On up it stops and reports the file path
 * and whole seconds, unless the finger ended above the touched view. Each recording is an AAC file
 * in the cache directory, named by the time of the press.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;

/**
 * Records a voice message while the talk button is held, showing a hint meanwhile. Sliding up
 * and off the button before letting go cancels the recording.
 */
public class ShowRecordView extends TextView {

    public interface OnRecordFinishListener {
        void onFinished(String audioName, int seconds);
    }

    /**
     * Set in start and cleared in stop. audioFile is nulled when setup throws, so a failed press
     * is never reported.
     */
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    public ShowRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void handleTouch(View v, MotionEvent event, OnRecordFinishListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative getY means the finger is above the top of the touched view.
                setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                break;
            case MotionEvent.ACTION_UP:
                int seconds = stop();
                // Reported only when let go on or below the view's top, after at least one whole
                // second, and with setup that did not throw. A 900 ms press gives 0 and is
                // dropped.
                if (event.getY() >= 0 && seconds > 0 && audioFile != null) {
                    listener.onFinished(audioFile.getAbsolutePath(), seconds);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel stops the recorder and tells no one.
                stop();
                break;
        }
    }

    private void start() {
        setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
        // A new name for each press, from the current time in milliseconds.
        audioFile = new File(getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".aac");
        // Taken before setup, so the length includes the time spent preparing.
        startTime = SystemClock.elapsedRealtime();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Marks the press as failed; the up handler then skips the listener.
            audioFile = null;
        }
    }

    /**
     * Returns the recorded length in whole seconds.
     */
    private int stop() {
        setVisibility(GONE);
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, as on a very short
                // press. It is caught so that release still runs.
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        // Integer division truncates: 2999 ms gives 2.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }
}
