/*
 * Shows recent chat sessions from the NIM SDK and treats four fixed system accounts differently
 * from ordinary contacts. For system rows, a name, logo and text come from fixed labels and the
 * message attachment; tapping opens the system message screen, and long press is ignored. For
 * ordinary rows, the name and avatar come from the SDK user cache, or from the contact when
 * missing, with an emoji-rendered summary; tapping opens chat, and long press offers to delete the
 * session. A section label and the dividers depend on each row's neighbours.
 */
package cn.melvorio.agency.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.MessageItemBinding;
import cn.melvorio.agency.model.chat.SysAttachment;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.SystemMesgActivity;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.StringUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Date;
import java.util.List;

public class RecentContactAdapter extends BaseRecyclerAdapter<RecentContact> {
    private Context context;
    private AlertDialog dialog;

    public RecentContactAdapter(Context context, List<RecentContact> items, int layoutId) {
        super(items, layoutId);
        this.context = context;
    }

    /**
     * The check ignores case; a null account matches none of the four, because equalsIgnoreCase
     * with null returns false.
     */
    private boolean isSystemAccount(String account) {
        return "xks_bill".equalsIgnoreCase(account) ||
                "xks_order".equalsIgnoreCase(account) ||
                "xks_activity".equalsIgnoreCase(account) ||
                "xks_system".equalsIgnoreCase(account);
    }

    @Override
    public void bindData(ViewDataBinding binding, final RecentContact recentContact, int position) {
        MessageItemBinding messageItemBinding = (MessageItemBinding) binding;
        // A zero count hides the badge with INVISIBLE, so the row keeps its layout.
        if (recentContact.getUnreadCount() > 0) {
            messageItemBinding.tvUnredCount.setVisibility(View.VISIBLE);
            messageItemBinding.tvUnredCount.setText(String.valueOf(recentContact.getUnreadCount()));
        } else {
            messageItemBinding.tvUnredCount.setVisibility(View.INVISIBLE);
        }
        // The contact time is in milliseconds and is wrapped in a Date for formatting.
        messageItemBinding.tvTime.setText(DateUtils.formatRelativeDay(new Date(recentContact.getTime())));
        final String account = recentContact.getContactId();
        // The label shows only on an ordinary row directly after a system row. For example, with
        // xks_bill, xks_order, alice, only alice shows it, and the first row never does.
        if (position > 0) {
            RecentContact lastContact = getItems().get(position - 1);
            String lastID = lastContact.getContactId();
            if (isSystemAccount(lastID)) {
                if (!isSystemAccount(account)) {
                    messageItemBinding.tvLab.setVisibility(View.VISIBLE);
                } else {
                    messageItemBinding.tvLab.setVisibility(View.GONE);
                }
            } else {
                messageItemBinding.tvLab.setVisibility(View.GONE);
            }

        } else {
            messageItemBinding.tvLab.setVisibility(View.GONE);
        }
        // Cached user info takes priority even for system accounts.
        final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            messageItemBinding.tvName.setText(userInfo.getName());
            ImageLoader2.displayAvatar(context, userInfo.getAvatar(), messageItemBinding.ivHead);
        } else {
            // Without user info, a system row takes its logo from the attachment, which must then
            // be a SysAttachment or the cast fails.
            if (isSystemAccount(account)) {
                SysAttachment attachment = (SysAttachment) recentContact.getAttachment();
                if (attachment != null)
                    ImageLoader2.displayAvatar(context, attachment.getLogo(), messageItemBinding.ivHead);
                // Each of the four accounts accepted by isSystemAccount maps to one label here, so
                // the empty default is always replaced.
                String name = "";
                if (account.equalsIgnoreCase("xks_bill")) {
                    name = "账户通知";
                } else if (account.equalsIgnoreCase("xks_order")) {
                    name = "订单通知";
                } else if (account.equalsIgnoreCase("xks_system")) {
                    name = "系统通知";
                } else if (account.equalsIgnoreCase("xks_activity")) {
                    name = "活动通知";
                }
                messageItemBinding.tvName.setText(name);
            } else {
                // An ordinary contact with no cached info shows a placeholder shape and the
                // nickname stored on the session.
                messageItemBinding.ivHead.setImageResource(R.drawable.cycle_shape_sub);
                messageItemBinding.tvName.setText(recentContact.getFromNick());
            }
        }
        if (isSystemAccount(account)) {
            // The last row always gets a divider.
            if (position == getItemCount() - 1) {
                messageItemBinding.viewDivider.setVisibility(View.VISIBLE);
            } else if (position + 1 <= getItemCount() - 1) {
                RecentContact nextContact = getItems().get(position + 1);
                // A system row keeps its divider only when the next row is also a system row, so
                // the last one before ordinary rows loses it and the label below begins the new
                // group.
                if (nextContact != null && isSystemAccount(nextContact.getContactId())) {
                    messageItemBinding.viewDivider.setVisibility(View.VISIBLE);
                } else {
                    messageItemBinding.viewDivider.setVisibility(View.GONE);
                }
            }
            // For system rows, the content text comes from the attachment, and no text is set when
            // the attachment is null.
            SysAttachment attachment = (SysAttachment) recentContact.getAttachment();
            if (attachment != null)
                messageItemBinding.tvContent.setText(attachment.getContent());
        } else {
            // Ordinary rows always show a divider.
            messageItemBinding.viewDivider.setVisibility(View.VISIBLE);
            String contactSummary = StringUtils.getContactSummary(recentContact);
            StringUtils.setEmojiText(messageItemBinding.tvContent, contactSummary);
        }
        messageItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // System accounts open the system message screen with the account id; other
                // contacts use the chat method of the host activity, so the context must be a
                // BaseActivity.
                if (isSystemAccount(account)) {
                    Intent intent = new Intent(context, SystemMesgActivity.class);
                    intent.putExtra("intent_string_one", account);
                    context.startActivity(intent);
                } else {
                    ((BaseActivity) context).startChatActivity(account);
                }
            }
        });

        // The dialog is offered only for ordinary contacts.
        messageItemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!isSystemAccount(account)) {
                    dialog = null;
                    dialog = DialogHelper.showMessageDialog(context, "删除提示", "你確定要删除该会话信息吗?删除后将会清空与该联系人的所有记录!", context.getString(R.string.cancel), context.getString(R.string.confirm), new DialogHelper.TwoButtonListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null)
                                dialog.dismiss();

                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null)
                                dialog.dismiss();
                            // The deletion runs from the onCancel callback. It removes the session
                            // from the SDK, then from the local list, then redraws everything,
                            // because labels and dividers on neighbouring rows depend on which
                            // rows are adjacent.
                            NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                            getItems().remove(recentContact);
                            notifyDataSetChanged();
                        }
                    });
                }
                // Returns true only for ordinary contacts, so a long press on a system row is left
                // unconsumed.
                return !isSystemAccount(account);
            }
        });

    }

}
