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
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 发出的音频消息
 */
public class RightAudioMessageItem implements a_2<IMMessage> {
    private WeakReference<Context> contextRef;
    private b_2<IMMessage> adapter;
    private SafeHandler callback;
    private int maxWidth;

    public RightAudioMessageItem(b_2<IMMessage> adapter, WeakReference<Context> contextRef, SafeHandler callback) {
        this.contextRef = contextRef;
        this.callback = callback;
        this.adapter = adapter;
        this.maxWidth = (int) (ScreenUtils.screenWidth / 2 - 68 * ScreenUtils.density);
    }

    @Override
    public int a() {
        return R.layout.voice_mesg_right;
    }

    @Override
    public boolean a(IMMessage data, int position) {
        return data.getMsgType() == MsgTypeEnum.audio && data.getDirect() == MsgDirectionEnum.Out;
    }

    @Override
    public void a(c_2 holder, final IMMessage message, int position) {

        ChatViewHelper.bindRightHeader(contextRef.get(), holder, position, adapter, message);

        final AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();


        long duration = audioAttachment.getDuration(); // 音频文件时长

        FrameLayout voiceContainer = holder.a(R.id.fl_contenr);
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) voiceContainer.getLayoutParams();
        int tempWidth = (int) ((64 + duration-1)*ScreenUtils.density);
        if(tempWidth >= maxWidth){
            rParams.width = maxWidth;
            rParams.height =-2;
        }else{
            rParams.width = tempWidth;
            rParams.height = -2;
        }
        voiceContainer.setLayoutParams(rParams);


        final ImageView voiceImage = holder.a(R.id.iv_image_audio);
        holder.a(R.id.tv_length, String.valueOf((int) (duration / 1000) + "\""));

        final AudioPlayer player = AudioPlayer.getInstance(contextRef);
        if (player.getPlayTag() != null && player.getPlayTag().equals(message.getUuid()) && player.isPlaying()) {
            ((AnimationDrawable) voiceImage.getDrawable()).start();
        } else {
            ((AnimationDrawable) voiceImage.getDrawable()).stop();
            voiceImage.setImageResource(R.drawable.rc_an_voice_receive);
        }
        voiceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    File attachFile = new File(filePath);
                    if (attachFile.exists() && attachFile.isFile()) {
                        player.play(audioAttachment.getPath(), true, message.getUuid());
                        callback.sendEmptyMessage(1560);
                    } else if (message.getAttachStatus() == AttachStatusEnum.transferred
                            && !TextUtils.isEmpty(((AudioAttachment) message.getAttachment()).getPath())) {
                        callback.sendEmptyMessage(1560);
                    } else {
                        // 云上文件下载
                        NIMClient.getService(MsgService.class).downloadAttachment(message, true).setCallback(new RequestCallback() {
                            @Override
                            public void onSuccess(Object param) {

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
