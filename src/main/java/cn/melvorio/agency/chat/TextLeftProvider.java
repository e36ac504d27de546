/*
 * Binds incoming text, custom and video messages as a text bubble or, when the message's remote
 * extension carries gift_message, as a gift row prefixed 收到礼物. The time and avatar come from
 * ChatViewHelper.bindLeftHeader. Video messages get a fixed placeholder instead of their content.
 */
package cn.melvorio.agency.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.StringUtils;

import com.h.a.a.a.a_2;
import com.h.a.a.a.c_2;
import com.h.a.a.b_2;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 文本消息、自定义消息或视频消息
 */
public class TextLeftProvider implements a_2<IMMessage> {
    private b_2<IMMessage> adapter;
    private Context context;

    public TextLeftProvider(b_2<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
    @Override
    public int a() {
        return R.layout.text_mesg_left;
    }
    @Override
    public boolean a(IMMessage data, int position) {
        return (data.getMsgType() == MsgTypeEnum.text || data.getMsgType()==MsgTypeEnum.custom || data.getMsgType()==MsgTypeEnum.video) && data.getDirect() == MsgDirectionEnum.In;
    }
    @Override
    public void a(c_2 holder, IMMessage message, int position) {

        String gift_message = "";
        String gift_imageurl = "";
        // A missing key gives null, and an exception leaves the values set so far, so either
        // string may be null or empty. TextUtils.isEmpty treats both as no gift.
        try {
            gift_message = (String) message.getRemoteExtension().get("gift_message");
            gift_imageurl = (String) message.getRemoteExtension().get("gift_imageurl");
        } catch (Exception e) {
        }

        TextView tvContent = holder.a(R.id.tv_content);
        ImageView ivImage = holder.a(R.id.iv_gift);

        ChatViewHelper.bindLeftHeader(context, holder, position, adapter, message);
        // tv_gift is passed false on every bind before the branch, so only the gift branch passes
        // true for it.
        holder.a(R.id.tv_gift, false);
        if (TextUtils.isEmpty(gift_message)) {
            holder.a(R.id.fl_contenr, true);
            holder.a(R.id.iv_gift, false);
            // Video content is not rendered: the bubble gets the literal [视频] text, while text and
            // custom messages go through StringUtils.setEmojiText.
            if(message.getMsgType() == MsgTypeEnum.video){
                tvContent.setText("[视频]");
            }else {
                StringUtils.setEmojiText(tvContent, message.getContent());
            }
        } else {
            holder.a(R.id.fl_contenr, false);
            holder.a(R.id.iv_gift, true);
            holder.a(R.id.tv_gift, true);
            holder.a(R.id.tv_gift, "收到礼物:" + gift_message);
            // A gift without gift_imageurl gets no new image load into iv_gift.
            if (!TextUtils.isEmpty(gift_imageurl))
                ImageLoader2.displayRoundCornerImage(context, gift_imageurl, ivImage);
        }
    }
}
