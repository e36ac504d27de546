/*
 * A chat-list row type for audio messages this device sent. a(data, position) accepts only
 * messages whose type is audio and whose direction is Out, and a() supplies the right-hand voice
 * layout. Binding runs the parent's a(holder, ...) first and then ChatViewHelper.bindRightHeader.
 */
package cn.melvorio.agency.chat;

import android.content.Context;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.SafeHandler;

import com.h.a.a.a.c_2;
import com.h.a.a.b_2;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.ref.WeakReference;

/**
 * 发出的音频消息: the incoming row's bubble and playback on the right-hand layout, with the
 * agency's own header.
 */
public class RightAudioMessageItem extends VoiceLeftProvider {
    /**
     * Kept here for the header call in a(holder, ...). The weak reference's get() returns null
     * once the Context has been collected, and that null is passed on as it is.
     */
    private WeakReference<Context> contextRef;
    private b_2<IMMessage> adapter;

    public RightAudioMessageItem(b_2<IMMessage> adapter, WeakReference<Context> contextRef, SafeHandler callback) {
        super(adapter, contextRef, callback);
        this.contextRef = contextRef;
        this.adapter = adapter;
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
        // The parent's binding runs first, so the header is bound on top of whatever it set.
        super.a(holder, message, position);
        ChatViewHelper.bindRightHeader(contextRef.get(), holder, position, adapter, message);
    }
}
