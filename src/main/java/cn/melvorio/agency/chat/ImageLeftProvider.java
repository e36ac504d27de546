/*
 * Lays out and binds incoming image messages for the chat list. The two a methods declare the
 * layout and accept only image messages whose direction is In. The binding a method first hands
 * the time and avatar to ChatViewHelper.bindLeftHeader. It then sizes iv_content from the
 * attachment dimensions, loads the image, and opens ScanlMessageImageActivity when fl_container is
 * clicked.
 */
package cn.melvorio.agency.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.ScanlMessageImageActivity;

import com.h.a.a.a.a_2;
import com.h.a.a.a.c_2;
import com.h.a.a.b_2;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 图片消息
 */
public class ImageLeftProvider implements a_2<IMMessage> {
    private b_2<IMMessage> adapter;
    private Context context;

    public ImageLeftProvider(b_2<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.image_mesg_left;
    }

    @Override
    public boolean a(IMMessage data, int position) {
        return data.getMsgType() == MsgTypeEnum.image && data.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void a(c_2 holder, final IMMessage message, int position) {
        ChatViewHelper.bindLeftHeader(context, holder, position, adapter, message);
        ImageView ivContent = holder.a(R.id.iv_content);
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();

        // Images are fitted into a box maxWidth on a side, which is half of
        // ScreenUtils.screenWidth. The longer side is clamped and the shorter one is scaled by the
        // same ratio, multiplying before dividing so integer math keeps precision. With
        // screenWidth 1080, maxWidth is 540 and a 1200x800 image gets 540 by 540*800/1200 = 360. A
        // 300x200 image keeps its own size.
        int maxWidth = ScreenUtils.screenWidth/2;
        int currentImageWidth = imageAttachment.getWidth();
        int currentImageHeight = imageAttachment.getHeight();

        if (currentImageHeight > 0 && currentImageWidth > 0) {
            if (currentImageWidth >= currentImageHeight) {
                if (currentImageWidth > maxWidth) {
                    ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth, maxWidth * currentImageHeight / currentImageWidth));
                } else {
                    ivContent.setLayoutParams(new FrameLayout.LayoutParams(currentImageWidth, currentImageHeight));
                }
            } else {
                if (currentImageHeight > maxWidth) {
                    ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth * currentImageWidth / currentImageHeight, maxWidth));
                } else {
                    ivContent.setLayoutParams(new FrameLayout.LayoutParams(currentImageWidth, currentImageHeight));
                }
            }
            // The first non-empty source wins: local thumbnail, then local file, then the remote
            // URL. The load size passed is the attachment's original width and height, not the
            // clamped view size.
            if(!TextUtils.isEmpty(imageAttachment.getThumbPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, currentImageWidth, currentImageHeight);
            }else if(!TextUtils.isEmpty(imageAttachment.getPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getPath(),ivContent,currentImageWidth, currentImageHeight);
            }else {
                ImageLoader2.displayImageSized(context, imageAttachment.getUrl(),ivContent,currentImageWidth, currentImageHeight);
            }
        } else {
            //图片高宽不存在
            ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth, maxWidth));
            // When either dimension is zero or negative, the view becomes a maxWidth square and
            // the image is loaded at that size, using the same source order.
            if(!TextUtils.isEmpty(imageAttachment.getThumbPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, maxWidth, maxWidth);
            }else if(!TextUtils.isEmpty(imageAttachment.getPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getPath(), ivContent, maxWidth, maxWidth);
            }else {
                ImageLoader2.displayImageSized(context, imageAttachment.getUrl(), ivContent, maxWidth, maxWidth);
            }
        }

        // 处理图片的点击查看效果
        holder.a(R.id.fl_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives the whole message under the key intent_object. The context
                // must be a BaseActivity, because the transition override after startActivity
                // casts it.
                Intent intent = new Intent(context, ScanlMessageImageActivity.class);
                intent.putExtra("intent_object", message);
                context.startActivity(intent);
                ((BaseActivity) context).overridePendingTransition(R.anim.scal_fade_in, R.anim.anim_stay);
            }
        });
    }
}
