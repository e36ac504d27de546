/*
 * Binds outgoing text and custom messages, with the same gift handling as the incoming provider
 * but with the time and avatar from ChatViewHelper.bindRightHeader and a 赠送礼物 prefix. Outgoing
 * video messages are not accepted here.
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
 * 文本消息或自定义消息
 */
public class TextRightProvider implements a_2<IMMessage> {
    private b_2<IMMessage> adapter;
    private Context context;

    public TextRightProvider(b_2<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
    @Override
    public int a() {
        return R.layout.text_mesg_right;
    }

    @Override
    public boolean a(IMMessage data, int position) {
        return (data.getMsgType() == MsgTypeEnum.text || data.getMsgType() ==MsgTypeEnum.custom) && data.getDirect() == MsgDirectionEnum.Out;
    }
    @Override
    public void a(c_2 holder, IMMessage message, int position) {

        String gift_message = "";
        String gift_imageurl = "";
        // If getRemoteExtension or a cast throws, the strings keep the values already set. A
        // missing key gives null, which the isEmpty check below counts as no gift.
        try {
            gift_message = (String) message.getRemoteExtension().get("gift_message");
            gift_imageurl = (String) message.getRemoteExtension().get("gift_imageurl");
        } catch (Exception e) {
        }
        TextView tvContent = holder.a(R.id.tv_content);
        ImageView ivImage = holder.a(R.id.iv_gift);
        ChatViewHelper.bindRightHeader(context, holder, position, adapter, message);
        // tv_gift is passed false before the branch on each bind. Only the gift branch passes it
        // true again, after setting its 赠送礼物 text.
        holder.a(R.id.tv_gift, false);
        if (TextUtils.isEmpty(gift_message)) {
            holder.a(R.id.fl_contenr, true);
            holder.a(R.id.iv_gift, false);
            // Without gift text, the message content is rendered through StringUtils.setEmojiText.
            StringUtils.setEmojiText(tvContent, message.getContent());
        } else {
            holder.a(R.id.fl_contenr, false);
            holder.a(R.id.iv_gift, true);
            holder.a(R.id.tv_gift, "赠送礼物:" + gift_message);
            holder.a(R.id.tv_gift, true);
            // The gift image is loaded with rounded corners only when gift_imageurl is non-empty.
            if (!TextUtils.isEmpty(gift_imageurl))
                ImageLoader2.displayRoundCornerImage(context, gift_imageurl, ivImage);
        }

    }


}
