/*
 * Renders system notices from the instant-messaging SDK as list rows and turns taps on their text
 * into actions. bindData reads each message's SysAttachment, builds styled text by action type,
 * shows an unread dot from a flag in the message's local extension, and adds each unread message
 * it binds to the shared messages list. A tap marks the message read, then posts a Message to the
 * caller's SafeHandler for detail screens, opens a web page, or opens the dialer, depending on the
 * action type.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.SystemMessageItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.ui.web.JsWebActivity;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.SafeHandler;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ImMessageAdapter extends BaseRecyclerAdapter<IMMessage> {


    private Context context;
    private NimUserInfo user;
    private SafeHandler messageHandler;
    /**
     * List owned by the caller; bindData adds each unread message it binds, so the caller can read
     * which unread messages were displayed.
     */
    private List<IMMessage> messages;


    public ImMessageAdapter(Context context, SafeHandler handler, NimUserInfo user, List<IMMessage> items, List<IMMessage> messages, int layoutId) {
        super(items, layoutId);
        this.context = context;
        this.user = user;
        this.messageHandler = handler;
        this.messages = messages;
    }

    @Override
    public void bindData(ViewDataBinding binding, final IMMessage imMessage, int position) {
        final SystemMessageItemBinding itemBinding = (SystemMessageItemBinding) binding;
        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every message given to this adapter must carry a SysAttachment, or this cast fails.
        final SysAttachment attachment = (SysAttachment) imMessage.getAttachment();

        com.binaryfork.spanny.Spanny builder = new com.binaryfork.spanny.Spanny();

        // Action type 0 shows the content followed by a go>> marker in the primary color; the
        // click handler parses the action URL for this type.
        if (attachment.getAction() != null && attachment.getAction().getActionType() == 0) {
            builder.append(attachment.getContent()).append("  go>>", new ForegroundColorSpan((ContextCompat.getColor(context, R.color.colorPrimary))));
        } else if (attachment.getAction() != null && attachment.getAction().getActionType() == 1) {
            // 链接类型的消息不显示内容
        } else if (attachment.getAction() != null && attachment.getAction().getActionType() == 3) {
            // Type 3 removes the action URL from the content, matching on the URL with line breaks
            // removed and trimmed, then appends the raw URL in the primary color. For content
            // "Call 12345" and URL "12345", the row reads "Call " plus a colored "12345".
            builder.append(attachment.getContent().replace(attachment.getAction().getActionUrl().replace("\n", "").replace("\r", "").trim(), "")).append(attachment.getAction().getActionUrl(), new ForegroundColorSpan((ContextCompat.getColor(context, R.color.colorPrimary))));
        } else {
            builder.append(attachment.getContent());
        }
        if (imMessage.getLocalExtension() != null) {
            // The flag is cast straight to boolean, so it must be stored as a Boolean; a missing
            // flag or a missing extension map counts as read.
            if (imMessage.getLocalExtension().get("system_message_isread") != null && !(boolean) imMessage.getLocalExtension().get("system_message_isread")) {
                itemBinding.ivUnread.setVisibility(View.VISIBLE);
                // Rows are rebound whenever they scroll back into view, so contains keeps the list
                // free of duplicates.
                if (!messages.contains(imMessage)) {
                    messages.add(imMessage);
                }
            } else {
                itemBinding.ivUnread.setVisibility(View.INVISIBLE);
            }
        } else {
            itemBinding.ivUnread.setVisibility(View.INVISIBLE);
        }
        itemBinding.tvContent.setText(builder);
        itemBinding.tvTime.setText(DateUtils.formatRelativeDay(new Date(imMessage.getTime())));
        // Every row shows the avatar of the one user given to the constructor.
        ImageLoader2.displayAvatar(context, user.getAvatar(), itemBinding.ivHead);
        itemBinding.tvName.setText(attachment.getTitle());
        itemBinding.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map replaces the whole local extension, so only the read flag remains; the
                // dot is hidden directly because no rebind happens here.
                HashMap<String, Object> localExt = new HashMap<>();
                localExt.put("system_message_isread", true);
                imMessage.setLocalExtension(localExt);
                itemBinding.ivUnread.setVisibility(View.INVISIBLE);
                if (attachment.getAction() != null && attachment.getAction().getActionType() == 0) {
                    String url = attachment.getAction().getActionUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("activity")) {
                            // Parameters are read by order, not by name: for
                            // "activity?title=Spring&id=42" the split on ? gives
                            // "title=Spring&id=42", the split on & gives two pairs, and the bundle
                            // gets "Spring" and "42". URLs with fewer parts are ignored.
                            String[] infos = url.split("\\?");
                            if (infos.length > 1) {
                                String[] ids = infos[1].split("&");
                                if (ids.length > 1) {
                                    String[] title = ids[0].split("=");
                                    String[] id = ids[1].split("=");
                                    if (title.length > 1 && id.length > 1) {
                                        Message msg = Message.obtain();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("intent_string_one", title[1]);
                                        bundle.putString("intent_string_two", id[1]);
                                        msg.setData(bundle);
                                        msg.what = Constant.SYSTEM_MESSAGE_ACTIVITY_DETAIL;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                            }
                        } else if (url.startsWith("bail")) {
                            String[] infos = url.split("\\?");
                            if (infos.length > 1) {
                                String[] ids = infos[1].split("&");
                                if (ids.length > 1) {
                                    String[] title = ids[0].split("=");
                                    String[] id = ids[1].split("=");
                                    if (title.length > 1 && id.length > 1) {
                                        Message msg = Message.obtain();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("intent_string_one", title[1]);
                                        bundle.putString("intent_string_two", id[1]);
                                        msg.setData(bundle);
                                        msg.what = Constant.SYSTEM_MESSAGE_BILL_DETAIL;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                            }
                        } else if (url.startsWith("order")) {
                            String[] infos = url.split("\\?");
                            if (infos.length > 1) {
                                // Orders carry one parameter split directly on =, so "order?id=7"
                                // sends "7" as msg.obj.
                                String[] ids = infos[1].split("=");
                                if (ids.length > 1) {
                                    Message msg = Message.obtain();
                                    msg.obj = ids[1];
                                    msg.what = Constant.SYSTEM_MESSAGE_OHTERTYPE_DETAIL;
                                    messageHandler.sendMessage(msg);
                                }
                            }
                        }
                    }
                } else if (attachment.getAction() != null && attachment.getAction().getActionType() == 1) {
                    // Type 1 rows show no text; a tap opens the action URL in the in-app web
                    // activity.
                    Intent intent = new Intent(context, JsWebActivity.class);
                    intent.putExtra("intent_string_url", attachment.getAction().getActionUrl());
                    context.startActivity(intent);
                } else if (attachment.getAction() != null && attachment.getAction().getActionType() == 3) {
                    if (!TextUtils.isEmpty(attachment.getAction().getActionUrl())) {
                        // ACTION_DIAL opens the dialer with the number filled in without placing
                        // the call; NEW_TASK is needed because the stored context may not be an
                        // Activity.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + attachment.getAction().getActionUrl()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        });

    }
}
