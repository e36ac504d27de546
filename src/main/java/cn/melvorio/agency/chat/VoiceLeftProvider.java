/*
 * Binds incoming audio messages as a voice bubble whose width grows with the clip's duration and
 * whose click toggles playback. Playback state lives in the AudioPlayer from
 * AudioPlayer.getInstance. Each bind compares the player's play tag with the message UUID, so a
 * reused row runs the animation only for the clip that is playing. Clicks stop the current clip,
 * or play the local file, downloading it through MsgService first when no file is present, and
 * report back through the SafeHandler passed in.
 */
package cn.melvorio.agency.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.SafeHandler;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.AudioPlayer;

import com.h.a.a.a.a_2;
import com.h.a.a.a.c_2;
import com.h.a.a.b_2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 音频消息
 */
public class VoiceLeftProvider implements a_2<IMMessage> {
    /**
     * The context is held weakly and read with get() on each bind; the same reference is handed to
     * AudioPlayer.getInstance.
     */
    private WeakReference<Context> contextRef;
    private b_2<IMMessage> adapter;
    private SafeHandler callback;
    private int maxWidth;

    public VoiceLeftProvider(b_2<IMMessage> adapter, WeakReference<Context> contextRef, SafeHandler callback) {
        this.contextRef = contextRef;
        this.callback = callback;
        this.adapter = adapter;
        // The cap is half the screen width minus 68 dp scaled by ScreenUtils.density. It is
        // computed once, when the provider is built.
        this.maxWidth = (int) (ScreenUtils.screenWidth / 2 - 68 * ScreenUtils.density);
    }

    @Override
    public int a() {
        return R.layout.voice_mesg_left;
    }

    @Override
    public boolean a(IMMessage data, int position) {
        return data.getMsgType() == MsgTypeEnum.audio && data.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void a(c_2 holder, final IMMessage message, int position) {

        ChatViewHelper.bindLeftHeader(contextRef.get(), holder, position, adapter, message);

        final AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();


        long duration = audioAttachment.getDuration(); // 音频文件时长

        FrameLayout voiceContainer = holder.a(R.id.fl_contenr);
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) voiceContainer.getLayoutParams();
        // Width starts at 64dp and grows one dp per second of duration, capped at maxWidth; height
        // -2 is WRAP_CONTENT. At density 3, a duration of 100 seconds gives (64 + 99) * 3 = 489, above
        // 336, so the cap applies.
        int tempWidth = (int) ((64 + duration / 1000 - 1)*ScreenUtils.density);
        if(tempWidth >= maxWidth){
            rParams.width = maxWidth;
            rParams.height =-2;
        }else{
            rParams.width = tempWidth;
            rParams.height = -2;
        }
        voiceContainer.setLayoutParams(rParams);


        final ImageView voiceImage = holder.a(R.id.iv_image_audio);
        // duration / 1000 truncates, so a duration of 7500 is labelled 7".
        holder.a(R.id.tv_length, String.valueOf((int) (duration / 1000) + "\""));

        final AudioPlayer player = AudioPlayer.getInstance(contextRef);
        // A null play tag, a different UUID or a stopped player all count as not playing, and the
        // rc_an_voice_receive resource is then set again. Both casts require the image view's
        // drawable to be an AnimationDrawable.
        if (player.getPlayTag() != null && player.getPlayTag().equals(message.getUuid()) && player.isPlaying()) {
            ((AnimationDrawable) voiceImage.getDrawable()).start();
        } else {
            ((AnimationDrawable) voiceImage.getDrawable()).stop();
            voiceImage.setImageResource(R.drawable.rc_an_voice_receive);
        }
        voiceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the clip that is playing stops it and resets the icon. Any other click
                // first stops whatever the player is playing before starting this message.
                if (player.getPlayTag() != null && player.getPlayTag().equals(message.getUuid()) && player.isPlaying()) {
                    player.stop();
                    ((AnimationDrawable) voiceImage.getDrawable()).stop();
                    voiceImage.setImageResource(R.drawable.rc_an_voice_receive);
                } else {
                    if (player.getPlayTag() != null && player.isPlaying()) {
                        player.stop();
                    }
                    String filePath = "";
                    if(!TextUtils.isEmpty(audioAttachment.getPath())){
                        filePath = audioAttachment.getPath();
                    }
                    // Playback starts from the local path only when it names an existing regular
                    // file. Otherwise the attachment is downloaded through
                    // MsgService.downloadAttachment and, on success, played from
                    // audioAttachment.getPath().
                    File attachFile = new File(filePath);
                    if (attachFile.exists() && attachFile.isFile()) {
                        player.play(audioAttachment.getPath(), true, message.getUuid());
                        // Event 1560 is sent after starting and after download success, failure or
                        // exception, but never when stopping.
                        callback.sendEmptyMessage(1560);
                    } else {
                        // 云上文件下载
                        NIMClient.getService(MsgService.class).downloadAttachment(message, true).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {

                                // getPath() is read again here, after the download, rather than
                                // reusing the filePath captured before it.
                                player.play(audioAttachment.getPath(), true, message.getUuid());
                                callback.sendEmptyMessage(1560);
                            }

                            @Override
                            public void onFailed(int code) {
                                callback.sendEmptyMessage(1560);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                callback.sendEmptyMessage(1560);
                            }
                        });
                    }
                }
            }
        });
    }
}
