/*
 * Lays out and binds outgoing image messages: it accepts only image messages whose direction is
 * Out and uses ChatViewHelper.bindRightHeader for the time and avatar. When the attachment reports
 * a width and height, the view is fitted inside a maxWidth square and the image is loaded from the
 * first non-empty of thumbnail, local path and URL. When it does not, the dimensions are read from
 * the local file itself before the same fitting is applied. Only when no local path exists does it
 * fall back to a square loaded from the URL. A click on fl_container opens
 * ScanlMessageImageActivity with the message.
 */
package cn.melvorio.agency.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
public class ImageRightProvider implements a_2<IMMessage> {
    private b_2<IMMessage> adapter;
    private Context context;

    public ImageRightProvider(b_2<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.image_mesg_right;
    }

    @Override
    public boolean a(IMMessage data, int position) {
        return data.getMsgType() == MsgTypeEnum.image && data.getDirect() == MsgDirectionEnum.Out;
    }

    @Override
    public void a(c_2 holder, final IMMessage message, int position) {
        ChatViewHelper.bindRightHeader(context, holder, position, adapter, message);
        ImageView ivContent = holder.a(R.id.iv_content);
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();

        // maxWidth is half of ScreenUtils.screenWidth and bounds both sides. With screenWidth 1080
        // it is 540, so a 1200x800 image becomes 540 by 540*800/1200 = 360, while a 300x200 image
        // keeps its size.
        int maxWidth = ScreenUtils.screenWidth/2;
        int currentImageWidth = imageAttachment.getWidth();
        int currentImageHeight = imageAttachment.getHeight();

        if (currentImageHeight > 0 && currentImageWidth > 0) {
            // Whichever side is longer is compared with maxWidth, and ties go to the width branch.
            // Multiplying before dividing keeps the integer ratio accurate.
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
            // In this branch the loader is given the attachment's original width and height rather
            // than the clamped view size.
            if(!TextUtils.isEmpty(imageAttachment.getThumbPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, currentImageWidth, currentImageHeight);
            }else if(!TextUtils.isEmpty(imageAttachment.getPath())){
                ImageLoader2.displayImageSized(context, imageAttachment.getPath(),ivContent,currentImageWidth, currentImageHeight);
            }else {
                ImageLoader2.displayImageSized(context, imageAttachment.getUrl(), ivContent, currentImageWidth, currentImageHeight);
            }
        } else {
            //图片高宽不存在
            if(!TextUtils.isEmpty(imageAttachment.getThumbPath())){
                // With inJustDecodeBounds set, decodeFile reads only the image header and fills
                // outWidth and outHeight without building a bitmap, so the thumbnail's size is
                // known before any layout is set.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageAttachment.getThumbPath(), options);
                // If the file can't be decoded, BitmapFactory leaves -1 in both fields; a
                // maxWidth square is used instead.
                int width = options.outWidth;
                int height = options.outHeight;
                if(width <= 0 || height <= 0){
                    width = maxWidth;
                    height = maxWidth;
                }
                // Unlike the branch above, both the layout and the loader get the clamped size.
                // For a thumbnail decoded as 400x1600 with maxWidth 540, height is the longer
                // side, giving 400*540/1600 = 135 by 540.
                if(width >= height){
                    if(width>maxWidth){
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth, maxWidth*height/width));
                        ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, maxWidth, maxWidth*height/width);
                    }else{
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                        ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, width, height);
                    }
                }else{
                    if(height>maxWidth){
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width*maxWidth/height, maxWidth));
                        ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, width*maxWidth/height, maxWidth);
                    }else{
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                        ImageLoader2.displayImageSized(context, imageAttachment.getThumbPath(), ivContent, width, height);
                    }
                }
            }else if(!TextUtils.isEmpty(imageAttachment.getPath())){
                // Without a thumbnail, the full local file is measured the same way, and an
                // unreadable file again falls back to a maxWidth square.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageAttachment.getPath(), options);
                int width = options.outWidth;
                int height = options.outHeight;
                if(width <= 0 || height <= 0){
                    width = maxWidth;
                    height = maxWidth;
                }
                // For example, a 200x150 local file with maxWidth 540 stays at 200x150, since
                // neither side exceeds the limit.
                if(width >= height){
                    if(width>maxWidth){
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth, maxWidth*height/width));
                        ImageLoader2.displayImageSized(context, imageAttachment.getPath(), ivContent, maxWidth, maxWidth*height/width);
                    }else{
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                        ImageLoader2.displayImageSized(context, imageAttachment.getPath(), ivContent, width, height);
                    }
                }else{
                    if(height>maxWidth){
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width*maxWidth/height, maxWidth));
                        ImageLoader2.displayImageSized(context, imageAttachment.getPath(), ivContent, width*maxWidth/height, maxWidth);
                    }else{
                        ivContent.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                        ImageLoader2.displayImageSized(context, imageAttachment.getPath(), ivContent, width, height);
                    }
                }
            }else {
                // There is no local file to measure, so a maxWidth square is used and the image is
                // fetched from the URL at that size.
                ivContent.setLayoutParams(new FrameLayout.LayoutParams(maxWidth, maxWidth));
                ImageLoader2.displayImageSized(context, imageAttachment.getUrl(), ivContent, maxWidth, maxWidth);
            }
        }

        // 处理图片的点击查看效果
        holder.a(R.id.fl_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the whole message under intent_object. The context must be a
                // BaseActivity, because the transition override casts it after startActivity.
                Intent intent = new Intent(context, ScanlMessageImageActivity.class);
                intent.putExtra("intent_object", message);
                context.startActivity(intent);
                ((BaseActivity) context).overridePendingTransition(R.anim.scal_fade_in, R.anim.anim_stay);
            }
        });
    }
}
