/*
 * Binds the shared top of a chat row for the message providers: the time text in tv_time and the
 * avatar in iv_head. Both bind methods decide the time the same way, comparing the message with
 * the adapter item two positions earlier. The left version looks up the sender's avatar, while the
 * right version always uses Constant.baseAgencyInfo.logo. The static avatarClickable flag is read
 * by the avatar click listeners that both methods install, so one value covers every row.
 */
package cn.melvorio.agency.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.model.Constant;

import com.h.a.a.a.c_2;
import com.h.a.a.b_2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Date;

public class ChatViewHelper {
    private static NimUserInfo userInfo;
    /**
     * 标记头像是否可以点击
     */
    public static boolean avatarClickable = true;

    /**
     * 绑定左边IV头像及时间显示
     *
     * @param context       上下文
     * @param holder       ViewHolder
     * @param position      消息在适配器中的位置
     * @param adapter       适配器
     * @param iMMessage     消息
     */
    public static void bindLeftHeader(final Context context,
                                      c_2 holder, int position,
                                      b_2<IMMessage> adapter,
                                      final IMMessage iMMessage){
        ImageView ivHead = holder.a(R.id.iv_head);
        // Rows at position 0 or 1 have no item two places back, so they always get the formatted
        // time. Later rows compare with adapter.a().get(position - 2) and pass false for tv_time
        // unless DateUtils.isOverOneMinuteApart returns true for the two times.
        if (position > 1) {
            IMMessage lastIMMessage = adapter.a().get(position - 2);

            if (lastIMMessage != null && DateUtils.isOverOneMinuteApart(iMMessage.getTime(), lastIMMessage.getTime())) {
                holder.a(R.id.tv_time, DateUtils.formatRelativeDay(new Date(iMMessage.getTime())));
                holder.a(R.id.tv_time, true);
            } else {
                holder.a(R.id.tv_time, false);
            }
        } else {
            holder.a(R.id.tv_time, DateUtils.formatRelativeDay(new Date(iMMessage.getTime())));
            holder.a(R.id.tv_time, true);
        }

        String logo="";
        try{
            // Any exception from the extension lookup or the String cast leaves logo empty. A
            // missing key gives null, which TextUtils.isEmpty also treats as empty, so either case
            // falls through to the user-info lookup.
            logo = (String)iMMessage.getRemoteExtension().get("avatar");
        }catch (Exception e){}

        if(TextUtils.isEmpty(logo)) {
            // The sender's NIM user info is used only when the message carries no avatar of its
            // own. If the SDK returns null, logo stays empty and is still passed to displayAvatar.
            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(iMMessage.getFromAccount());
            if (user != null) logo = user.getAvatar();
        }
        ImageLoader2.displayAvatar(context, logo, ivHead);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!avatarClickable) return;
            }
        });
    }


    /**
     * 绑定右边IV头像及时间显示
     *
     * @param context  上下文
     * @param holder  ViewHolder
     * @param position 消息在适配器中的位置
     * @param adapter  适配器
     * @param iMMessage  消息
     */
    public static void bindRightHeader(Context context,
                                       c_2 holder, int position,
                                       b_2<IMMessage> adapter,
                                       final IMMessage iMMessage) {
        if (position > 1) {
            IMMessage lastIMMessage = adapter.a().get(position - 2);

            if (lastIMMessage != null && DateUtils.isOverOneMinuteApart(iMMessage.getTime(), lastIMMessage.getTime())) {
                holder.a(R.id.tv_time, DateUtils.formatRelativeDay(new Date(iMMessage.getTime())));
                holder.a(R.id.tv_time, true);
            } else {
                holder.a(R.id.tv_time, false);
            }
        } else {
            holder.a(R.id.tv_time, DateUtils.formatRelativeDay(new Date(iMMessage.getTime())));
            holder.a(R.id.tv_time, true);
        }
        ImageView ivHead = holder.a(R.id.iv_head);
        // Outgoing rows take the avatar from Constant.baseAgencyInfo.logo, never from the message
        // or the SDK user info.
        ImageLoader2.displayAvatar(context, Constant.baseAgencyInfo.logo, ivHead);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!avatarClickable)return;
            }
        });
    }
}
