/*
 * Loads one order by the id passed in the launching intent and shows it as a three-part scrolling
 * page: a status header, a pin or group progress row, and a footer with the activity and the
 * payment timeline. initView wires the RecyclerView to a DelegateAdapter and reads the id.
 * initData fetches the order, sorts its pin users with leaders first, and only then calls
 * bindAdapters, because every bind method and click handler reads the shared order field. Tapping
 * the footer calls openTargetDetail, which fetches the activity's details and opens the matching
 * detail screen. The ready flag blocks a second tap while that request is running.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.OrderDetailFooterBinding;
import cn.melvorio.agency.databinding.OrderDetailHeadV3Binding;
import cn.melvorio.agency.databinding.OrderDetailItemBinding;
import cn.melvorio.agency.databinding.OrderDetailV3Binding;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.model.order.AgencyOrderDetailDto;
import cn.melvorio.agency.model.order.PinUserSimple;
import cn.melvorio.agency.model.order.PinUsersListDto;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.ui.v2.active.IntroduceDetailActivity;
import cn.melvorio.agency.ui.v2.active.OneYuanHelpDetailActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.Comparator;

/**
 * Order detail screen. Sharing goes through doShare, and the share button in the content row
 * triggers it indirectly through the inherited mhandler.
 */
public class OrderDetailActivityV3 extends BaseShareActivity {
    private OrderDetailV3Binding binding;
    private DelegateAdapter delegateAdapter;
    private String orderId;
    private AgencyOrderDetailDto order;
    private String[] activeTypes;
    /**
     * Indexed directly by order.getPayType() in the footer's order info. Index 0 is an empty
     * string, so payType 1 shows "微信内支付" and payType 2 shows "零元支付".
     */
    private String[] payTypeNames = {"", "微信内支付", "零元支付"};
    /**
     * Default share text. A successful random-text request in doShare overwrites it, and the new
     * value stays in place for every later share from this screen.
     */
    private String shareText = "火速来报道，晚了团不到!";
    /**
     * True while no target-detail request is in flight. openTargetDetail callbacks set it to false
     * in onStart and back to true in onFinish, and the footer click returns early while it is
     * false.
     */
    private boolean ready = true;
    // Sorts pin leaders to the front of the list.
    private static Comparator<PinUserSimple> pinLeaderComparator = new Comparator<PinUserSimple>() {
        @Override
        public int compare(PinUserSimple o1, PinUserSimple o2) {
            // Delegates to compareLeaderFirst so the ordering rule lives in one named method.
            return compareLeaderFirst(o1, o2);
        }


        // Returns 0 when both users have the same leader flag. Collections.sort is stable, so the
        // server's order is kept within leaders and within non-leaders. Example: [A(no),
        // B(leader), C(no)] sorts to [B, A, C].
        public int compareLeaderFirst(PinUserSimple a, PinUserSimple b) {
            if (a.isPinLeader() == b.isPinLeader()) {
                return 0;
            }
            return a.isPinLeader() ? -1 : 1;
        }
    };

    @Override
    public void doShare(final SHARE_MEDIA shareMedia, Object data) {
        // Asks for a share text for this target type before sharing. The share is started from
        // onFinish rather than onSuccessResult, so it uses whatever shareText holds then: the
        // fetched text, or the previous value if none was stored.
        AgencyApi.getRandomShareText(order.getTarget().getType(), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // shareText is passed for two consecutive arguments. The target type, target id
                // and order id identify what is being shared.
                ShareHelper.shareActivityToWeixin(OrderDetailActivityV3.this, shareMedia, order.getTarget().getType(), order.getTarget().getId(),
                        order.getId(), order.getTarget().getCoverImage(), shareText, shareText, OrderDetailActivityV3.this);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Stored in the field so onFinish, which runs after this, shares the new text.
                shareText = result.result.toString();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_v3;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // The binding is kept in a field because the async callbacks and bindAdapters use it
        // later.
        this.binding = (OrderDetailV3Binding) binding;
        this.binding.includedContent.tvTitle.setText(getString(R.string.order_detail));
        // The same VirtualLayoutManager instance has to go to both the DelegateAdapter and the
        // RecyclerView. The sections are added later by bindAdapters, once the order has loaded.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        this.binding.recyclerView.setLayoutManager(virtualLayoutManager);
        this.binding.recyclerView.setAdapter(delegateAdapter);
        // The order id arrives under the "intent_string_one" extra. initData sends it to the
        // order-detail request as it is.
        orderId = getIntent().getStringExtra("intent_string_one");
        // Activity type labels, indexed by target type in the footer.
        activeTypes = getResources().getStringArray(R.array.active_types);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the progress view while the request runs and hides it when the request finishes.
        AgencyApi.getOrderDetail(orderId, this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                binding.progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.progressView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // order must be set before bindAdapters, because every section's bindData reads
                // this field rather than its data argument.
                order = JsonUtils.parseObject(result.result.toString(), AgencyOrderDetailDto.class);
                // Sorts the DTO's own list in place, so index 0 is a leader whenever any leader
                // exists. The content row relies on this when it puts the leader tag on the first
                // avatar only.
                if (order.getPinUsersListDto() != null && order.getPinUsersListDto().getUsers() != null)
                    Collections.sort(order.getPinUsersListDto().getUsers(), pinLeaderComparator);
                // The adapters are created and added only after the order arrives, so no section
                // binds against a null order.
                bindAdapters();
            }
        });
    }

    private void bindAdapters() {
        // Header section: the status title, hint and countdown, the buyer's avatar and contact
        // details, and the call and chat buttons. Its data value "tag" is also used as the
        // countdown view's tag.
        SingleItemAdapter<String> headAdapter = new SingleItemAdapter<String>("tag", new k(), R.layout.order_detail_headv3) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                final OrderDetailHeadV3Binding headBinding = (OrderDetailHeadV3Binding) binding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Picks the title, hint and icon by order status. Statuses not listed here keep
                // the layout's default texts.
                switch (order.getStatus()) {
                    case 0:
                        headBinding.countdownLayout.setVisibility(View.VISIBLE);
                        // A countdown started earlier is tagged with data. On a rebind it is
                        // stopped and zeroed before being restarted from a freshly computed
                        // remaining time.
                        if (headBinding.countdownView.getTag() != null && headBinding.countdownView.getTag().equals(data)) {
                            headBinding.countdownView.stop();
                            headBinding.countdownView.allShowZero();
                        }
                        // Remaining time in milliseconds until the unpaid order expires. Example:
                        // expiring in 600000 ms starts a 10-minute countdown. If the order has
                        // already expired, diff is 0 or less and the view shows zeros.
                        long diff = order.getExpireTime() - System.currentTimeMillis();
                        if (diff > 0) {
                            headBinding.countdownView.updateShow(diff);
                            headBinding.countdownView.requestLayout();
                            headBinding.countdownView.start(diff);
                            headBinding.countdownView.setTag(data);
                        } else {
                            headBinding.countdownView.stop();
                            headBinding.countdownView.allShowZero();

                        }
                        headBinding.statusTitle.setText("等待付款...");
                        headBinding.statusHint.setText("逾期未付款，订单将自动取消");
                        break;
                    // Statuses 2, 3 and 4 all count as cancelled and show the server's close
                    // reason.
                    case 2:
                    case 3:
                    case 4:
                        headBinding.statusTitle.setText("订单已取消!");
                        headBinding.statusHint.setText("取消原因:" + order.getCloseReason());
                        break;
                    // Waiting for share support. Only the title is changed here.
                    case 9:
                        headBinding.statusTitle.setText("预定尚未成功，需分享助力");

                        break;
                    case 10:
                        headBinding.statusImage.setImageResource(R.drawable.success_head);
                        headBinding.statusTitle.setText("已预定成功!");
                        headBinding.statusHint.setText("快联系学生线下付尾款");

                        break;
                    case 12:
                        headBinding.statusImage.setImageResource(R.drawable.success_head);
                        headBinding.statusTitle.setText("已扫码使用，交易完成!");

                        break;
                    case 13:
                        headBinding.statusTitle.setText("订单超期未完成，已失效!");

                        break;
                    case 16:
                        headBinding.statusTitle.setText("退款中...");
                        headBinding.statusHint.setText("退款原因:" + order.getRefundReason());
                        break;
                    case 17:
                        headBinding.statusTitle.setText("退款失败");
                        break;
                    case 18:
                        headBinding.statusImage.setImageResource(R.drawable.success_head);
                        headBinding.statusTitle.setText("退款成功!");
                        headBinding.statusHint.setText("退款原因:" + order.getRefundReason());
                        break;
                }
                ImageLoader2.displayAvatar(OrderDetailActivityV3.this, order.getUser().getAvatar(), headBinding.avatar);
                // The leader label depends on the target type: "拼主" for type 1 and "团长" for type
                // 2. Any other type, or a buyer who is not the leader, hides the tag with
                // INVISIBLE, which keeps its space in the layout.
                if (order.isPinLeader()) {
                    if (order.getTarget().getType() == 1) {
                        headBinding.leaderTag.setText("拼主");
                    } else if (order.getTarget().getType() == 2) {
                        headBinding.leaderTag.setText("团长");
                    } else {
                        headBinding.leaderTag.setVisibility(View.INVISIBLE);

                    }

                } else {
                    headBinding.leaderTag.setVisibility(View.INVISIBLE);
                }
                // Without extendInfo the name, grade, school and remark keep their layout
                // defaults.
                if (order.getExtendInfo() != null) {
                    if (!TextUtils.isEmpty(order.getExtendInfo().getName())) {
                        headBinding.name.setText(order.getExtendInfo().getName());
                    }
                    // The "|" separator is used only when both grade and school are non-empty.
                    // Otherwise the two are joined with nulls as empty strings. Example: grade
                    // "G3" with no school shows "G3".
                    if (TextUtils.isEmpty(order.getExtendInfo().getGrade()) || TextUtils.isEmpty(order.getExtendInfo().getSchool())) {
                        headBinding.gradeSchool.setText(StringUtils.emptyIfNull(order.getExtendInfo().getGrade()) + StringUtils.emptyIfNull(order.getExtendInfo().getSchool()));
                    } else {
                        headBinding.gradeSchool.setText(order.getExtendInfo().getGrade() + "|" + order.getExtendInfo().getSchool());
                    }
                    // The remark row appears only when there is a remark.
                    if (!TextUtils.isEmpty(order.getExtendInfo().getRemark())) {
                        headBinding.remark.setVisibility(View.VISIBLE);
                        headBinding.remark.setText("备注信息:" + order.getExtendInfo().getRemark());
                    }
                }

                // A payTime above 0 means a payment time was recorded. Unpaid orders leave the
                // reservation time untouched.
                if (order.getPayTime() > 0) {
                    headBinding.reserveTime.setText("预定时间:" + DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm"));
                }
                headBinding.callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the global agencyExpired flag is set, both call and chat show
                        // intertructDialog instead of acting.
                        if (Constant.baseAgencyInfo.agencyExpired) {
                            intertructDialog();
                        } else {
                            // With no extendInfo a tap does nothing. With extendInfo but an empty
                            // phone number it shows a toast.
                            if (order.getExtendInfo() != null) {
                                if (!TextUtils.isEmpty(order.getExtendInfo().getPhone())) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // it does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + order.getExtendInfo().getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else
                                    showToast("未填写相关联系电话");

                            }
                        }
                    }
                });
                headBinding.chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constant.baseAgencyInfo.agencyExpired) {
                            intertructDialog();
                        } else {
                            // Opens a chat with the ordering user, using their id.
                            startChatActivity(order.getUser().getId());
                        }

                    }
                });

            }
        };
        // Content section: the pin or group-buy progress, with up to two member avatars and a
        // share button. It collapses to zero height when there is nothing to show.
        SingleItemAdapter<String> contentAdapter = new SingleItemAdapter<String>("", new k(), R.layout.order_detail_item) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                final OrderDetailItemBinding itemBinding = (OrderDetailItemBinding) binding;
                // Requires a pin user list. Without one, the whole row is collapsed at the end of
                // this method.
                if (order.getPinUsersListDto() != null && order.getPinUsersListDto().getUsers() != null) {
                    // Statuses 17 and 18 (refund failed or succeeded) hide the progress row.
                    if (order.getStatus() != 18 && order.getStatus() != 17) {
                        // Type 1 and type 2 differ only in the success text and the leader label.
                        // For any other type the row is left as the layout draws it.
                        if (order.getTarget().getType() == 1) {
                            itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            PinUsersListDto list = order.getPinUsersListDto();
                            if (list != null && list.getUsers() != null && list.getUsers().size() > 0) {
                                // The number of members still missing, which is the required count
                                // minus those who joined. Example: pinUserCount 3 with 1 user
                                // shows "还差2人". With 3 users it shows success and hides the share
                                // button.
                                int diff = list.getPinUserCount() - list.getUsers().size();
                                if (diff > 0) {
                                    itemBinding.pinStatus.setText("还差" + (diff) + "人");
                                } else {
                                    itemBinding.pinStatus.setText("拼课成功");
                                    itemBinding.shareButton.setVisibility(View.INVISIBLE);
                                }
                                // At most two avatars are shown. Only the first gets the leader
                                // tag, which works because the list was sorted with leaders first.
                                if (list.getUsers().size() > 1) {
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(0).getAvatar(), itemBinding.firstAvatar);
                                    if (list.getUsers().get(0).isPinLeader()) {
                                        itemBinding.leaderTag.setVisibility(View.VISIBLE);
                                        itemBinding.leaderTag.setText("拼主");
                                    }
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(1).getAvatar(), itemBinding.secondAvatar);
                                } else {
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(0).getAvatar(), itemBinding.firstAvatar);
                                    if (list.getUsers().get(0).isPinLeader()) {
                                        itemBinding.leaderTag.setVisibility(View.VISIBLE);
                                        itemBinding.leaderTag.setText("拼主");
                                    }
                                }
                            }
                        } else if (order.getTarget().getType() == 2) {
                            itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            PinUsersListDto list = order.getPinUsersListDto();
                            if (list != null && list.getUsers() != null && list.getUsers().size() > 0) {
                                int diff = list.getPinUserCount() - list.getUsers().size();
                                if (diff > 0) {
                                    itemBinding.pinStatus.setText("还差" + (diff) + "人");
                                } else {
                                    itemBinding.pinStatus.setText("团报成功");
                                    itemBinding.shareButton.setVisibility(View.INVISIBLE);

                                }
                                // Same two-avatar layout as type 1, with "团长" as the leader label.
                                if (list.getUsers().size() > 1) {
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(0).getAvatar(), itemBinding.firstAvatar);
                                    if (list.getUsers().get(0).isPinLeader()) {
                                        itemBinding.leaderTag.setVisibility(View.VISIBLE);
                                        itemBinding.leaderTag.setText("团长");
                                    }
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(1).getAvatar(), itemBinding.secondAvatar);
                                } else {
                                    ImageLoader2.displayAvatar(OrderDetailActivityV3.this, list.getUsers().get(0).getAvatar(), itemBinding.firstAvatar);
                                    if (list.getUsers().get(0).isPinLeader()) {
                                        itemBinding.leaderTag.setVisibility(View.VISIBLE);
                                        itemBinding.leaderTag.setText("团长");
                                    }
                                }
                            } else {
                                // With no members to show, the row is collapsed to height 0 and
                                // also set to GONE so it takes no space in the list.
                                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                                itemBinding.getRoot().setVisibility(View.GONE);
                            }
                        }
                    } else {
                        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                        itemBinding.getRoot().setVisibility(View.GONE);
                    }
                    // The share button posts PUBLISH_SUCCESS_SHARE_ITEM to the inherited mhandler
                    // instead of sharing directly. The listener is attached whenever a pin list
                    // exists, even if the button is hidden.
                    itemBinding.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message message = Message.obtain();
                            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
                            mhandler.sendMessage(message);
                        }
                    });
                } else {
                    // Both zero height and GONE are set, so the item takes no space inside the
                    // virtual layout.
                    itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    itemBinding.getRoot().setVisibility(View.GONE);
                }


            }
        };
        // Footer section: the activity card, which opens the target's detail when tapped, then
        // prices, date range and order timeline.
        SingleItemAdapter<String> footerAdapter = new SingleItemAdapter<String>("", new k(), R.layout.order_detail_footer) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                OrderDetailFooterBinding footerBinding = (OrderDetailFooterBinding) binding;
                footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The activity type label is looked up by indexing activeTypes with the target
                // type.
                footerBinding.activeType.setText(activeTypes[order.getTarget().getType()]);
                footerBinding.targetLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while a previous detail request has not finished, so one
                        // tap cannot open two detail screens.
                        if (!ready) {
                            return;
                        }
                        openTargetDetail(order.getTarget().getId(), order.getTarget().getType(), false);
                    }
                });
                ImageLoader2.displayImageSimple(OrderDetailActivityV3.this, order.getTarget().getCoverImage(), footerBinding.cover);
                footerBinding.title.setText(order.getTarget().getTitle());
                // Type 3 labels the deposit "订金". All other types use "定金".
                if (order.getTarget().getType() == 3) {
                    footerBinding.depositLabel.setText("订金");
                } else {
                    footerBinding.depositLabel.setText("定金");
                }
                // Group-buy targets (type 2) hide the offline price row. The other types show it.
                if (order.getTarget().getType() == 2) {
                    footerBinding.offlinePriceLabel.setVisibility(View.GONE);
                    footerBinding.offlinePrice.setVisibility(View.GONE);
                } else {
                    footerBinding.offlinePriceLabel.setVisibility(View.VISIBLE);
                    footerBinding.offlinePrice.setVisibility(View.VISIBLE);
                }
                footerBinding.price.setText("¥" + order.getTarget().getPrice());
                // Offline price chosen in order: a single purchase uses offlinePrice, a pin leader
                // uses pinLeaderPrice, and any other pin member uses pinPrice.
                if (order.isSingle()) {
                    footerBinding.offlinePrice.setText("¥" + order.getTarget().getOfflinePrice());
                } else {
                    if (order.isPinLeader()) {
                        footerBinding.offlinePrice.setText("¥" + order.getTarget().getPinLeaderPrice());
                    } else {
                        footerBinding.offlinePrice.setText("¥" + order.getTarget().getPinPrice());

                    }
                }
                // The start and end dates are formatted the same way and joined with "-".
                footerBinding.dateRange.setText(DateUtils.formatTime(order.getTarget().getStartDate(), "yyyy/MM/dd HH:mm") + "-" +
                        DateUtils.formatTime(order.getTarget().getEndDate(), "yyyy/MM/dd HH:mm"));
                // The order info grows with the status. Every listed status shows the id and
                // creation time. Cancelled orders add close time and reason; 9 and 10 add payment
                // time and method; 12 adds completion time; 13 adds expiry; 16 and 17 add the
                // refund application; 18 adds the refund arrival time and where it went. Unlisted
                // statuses keep the layout text.
                switch (order.getStatus()) {
                    case 0:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm"));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n取消时间:" + DateUtils.formatTime(order.getCloseDate(), "yyyy/MM/dd HH:mm")
                                + "\n取消原因:" + order.getCloseReason());
                        break;
                    case 9:
                    case 10:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n付款时间:" + DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm")
                                + "\n支付方式:" + payTypeNames[order.getPayType()]);
                        break;
                    case 12:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n付款时间:" + DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm")
                                + "\n支付方式:" + payTypeNames[order.getPayType()]
                                + "\n完成时间:" + DateUtils.formatTime(order.getConfirmDate(), "yyyy/MM/dd HH:mm"));
                        break;
                    case 13:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n失效时间:" + DateUtils.formatTime(order.getTimeOutPoint(), "yyyy/MM/dd HH:mm"));
                        break;
                    case 16:
                    case 17:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n付款时间:" + DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm")
                                + "\n支付方式:" + payTypeNames[order.getPayType()]
                                + "\n申请退款时间:" + DateUtils.formatTime(order.getApplyRefundDate(), "yyyy/MM/dd HH:mm")
                                + "\n退款原因:" + order.getRefundReason());
                        break;
                    case 18:
                        footerBinding.orderInfo.setText("订单编号:" + order.getId() + "\n下单时间:" + DateUtils.formatTime(order.getCreateTime(), "yyyy/MM/dd HH:mm")
                                + "\n付款时间:" + DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm")
                                + "\n支付方式:" + payTypeNames[order.getPayType()]
                                + "\n申请退款时间:" + DateUtils.formatTime(order.getApplyRefundDate(), "yyyy/MM/dd HH:mm")
                                + "\n退款到账时间:" + DateUtils.formatTime(order.getRefundDate(), "yyyy/MM/dd HH:mm")
                                + "\n退款去向:" + order.getRefundGoing());
                        break;
                }
            }
        };
        // The order in which the adapters are added decides the on-screen order: header, then
        // progress row, then footer.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(contentAdapter);
        delegateAdapter.addAdapter(footerAdapter);
        // Status 0 is unpaid, so the total is labelled as the amount due. Every other status
        // labels it as the amount paid.
        if (order.getStatus() == 0) {
            binding.payLabel.setText("应付款:");
        } else {
            binding.payLabel.setText("实付款:");
        }
        binding.totalMoney.setText("¥" + order.getTotalMoney());
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the activity detail for the given type, parses it into that type's form class, and
     * opens the matching detail screen for result with request code 114. The form goes under
     * "intent_object" and needShowShare under "need_show_share". Each case clears ready in onStart
     * and sets it again in onFinish. A type outside 1 to 6 does nothing and leaves ready
     * unchanged.
     */
    private void openTargetDetail(String id, int type, final boolean needShowShare) {
        switch (type) {

            // Pin course: parsed as CourseForm and opened in PinCourseDetailActivity3.
            case 1:
                AgencyApi.getPinCourseDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Restoring ready in onFinish rather than onSuccessResult lets the footer
                        // accept taps again even when the request did not succeed.
                        ready = true;
                        dismissMyDialog();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, PinCourseDetailActivity3.class);
                        intent.putExtra("intent_object", form);
                        intent.putExtra("need_show_share", needShowShare);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            // Group-buy: also parsed as CourseForm, but opened in TeamDiscountDetailActivity.
            case 2:
                AgencyApi.getPinJoinDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ready = true;
                        dismissMyDialog();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm form = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, TeamDiscountDetailActivity.class);
                        intent.putExtra("intent_object", form);
                        intent.putExtra("need_show_share", needShowShare);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            // Buy-and-gift: parsed as CourseForm and opened in BuyGiftDetailActivity.
            case 3:
                AgencyApi.getBuyAndGiftDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ready = true;
                        dismissMyDialog();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        CourseForm course = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, BuyGiftDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", course);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            // Coupon grant: parsed as DiscountTicketForm and opened in ActiveDetailActivity.
            case 4:
                AgencyApi.getCouponGrantDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ready = true;
                        dismissMyDialog();
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        DiscountTicketForm couponForm = JsonUtils.parseObject(result.result.toString(), DiscountTicketForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, ActiveDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", couponForm);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            // Introduce activity: parsed as IntroduceForm and opened in IntroduceDetailActivity.
            // This case resets ready but does not call dismissMyDialog.
            case 5:
                AgencyApi.getIntroduceDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ready = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        IntroduceForm form = JsonUtils.parseObject(result.result.toString(), IntroduceForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, IntroduceDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;
            // Scholarship: parsed as OneYuanHelpForm and opened in OneYuanHelpDetailActivity. Like
            // case 5, it only resets ready in onFinish.
            case 6:
                AgencyApi.getScholarshipDetail(id, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ready = true;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        ready = false;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        OneYuanHelpForm form = JsonUtils.parseObject(result.result.toString(), OneYuanHelpForm.class);
                        Intent intent = new Intent(OrderDetailActivityV3.this, OneYuanHelpDetailActivity.class);
                        intent.putExtra("need_show_share", needShowShare);
                        intent.putExtra("intent_object", form);
                        startActivityForResult(intent, 114);
                    }
                });
                break;

        }
    }
}
