/*
 * Shows one group-buy order as a single header row with the group's state, followed by one list
 * row per member, both fed to a DelegateAdapter on a VirtualLayoutManager. initView reads the
 * order, status, team id and source tag from the intent and copies the order's users into
 * pinUsers. initData then builds the two adapters, and their bind callbacks read those fields, so
 * initView has to run first. In the waiting state the header's share button posts a message to the
 * inherited handler, and doShare fetches a random share text before sharing to the given platform.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.DetailPincourseItemBinding;
import cn.melvorio.agency.databinding.DetailTeamDicountHeadBinding;
import cn.melvorio.agency.databinding.SmartRecyclerActivityBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.order.PinUsersListDetailDto;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.b.t;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单详情
 */
public class TeamDiscountDetailNewActivity extends BaseShareActivity {


    /**
     * Cast copy of the binding passed to initView; every view lookup in this screen goes through
     * it.
     */
    public SmartRecyclerActivityBinding binding;
    private DelegateAdapter delegateAdapter;
    /**
     * Members shown as list rows. The list object is created once and handed to the row adapter,
     * so it is filled in place rather than replaced.
     */
    private List<OrderUserDetail> pinUsers;
    private PinUsersListDetailDto pinDetail;
    private String status;
    private String teamId;
    private String sourceTag;
    /**
     * Fallback share text, used when no random text has arrived by the time the share runs.
     */
    private String shareText = "火速来报道，晚了团不到!";

    @Override
    public void doShare(final SHARE_MEDIA platform, Object entity) {
        // Requests a random share text and shares from onFinish, so the share goes out whether or
        // not the request succeeded, using whatever shareText holds at that moment. pinDetail must
        // already be set by initView.
        AgencyApi.getRandomShareText(2, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                ShareHelper.shareActivityToWeixin(TeamDiscountDetailNewActivity.this, platform, 2, teamId, pinDetail.getId(), sourceTag, shareText, shareText, TeamDiscountDetailNewActivity.this);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Overwrites the field, so the fetched text also stays in place for later shares
                // from this screen.
                shareText = result.result.toString();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_recycler_activity;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (SmartRecyclerActivityBinding) binding;
        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        //创建DelegateAdapter对象
        delegateAdapter = new DelegateAdapter(layoutManager);
        //放入DelegateAdapter实例
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(delegateAdapter);
        this.binding.refreshLayout.a(false);
        this.binding.refreshLayout.b(false);
        this.binding.titleBar.tvTitle.setText(getString(R.string.team_discount_detail));
        // The guard keeps an existing list, and any adapter already holding it, instead of
        // swapping in a new one.
        if (pinUsers == null)
            pinUsers = new ArrayList<>();
        pinDetail = getIntent().getParcelableExtra("intent_object");
        status = getIntent().getStringExtra("intent_string_one");
        teamId = getIntent().getStringExtra("intent_string_two");
        sourceTag = getIntent().getStringExtra("intent_string_three");
        // A null user list leaves pinUsers empty, giving a header with no member rows.
        if (pinDetail.getUsers() != null)
            pinUsers.addAll(pinDetail.getUsers());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One-item adapter: the empty string is its only item, so exactly one header row is bound.
        SingleItemAdapter headAdapter = new SingleItemAdapter<String>("", new t(), R.layout.detail_team_dicount_head) {
            @Override
            public void bindData(ViewDataBinding binding, String type, int position) {
                DetailTeamDicountHeadBinding headBinding = (DetailTeamDicountHeadBinding) binding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                String text;
                // Status is matched ignoring case; any value other than waiting or success shows
                // the third text.
                if (status.equalsIgnoreCase("waiting")) {
                    // Remaining places are the required group size minus the members listed; for
                    // example, a group of 5 with 2 listed shows 3.
                    text = "拼课进行中，还差" + (pinDetail.getPinUserCount() - pinUsers.size()) + "人成团..";
                    headBinding.btnShare.setVisibility(View.VISIBLE);
                    headBinding.btnShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sharing is not started here; the message is handed to mhandler with
                            // the share constant as its what code.
                            Message message = Message.obtain();
                            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
                            mhandler.sendMessage(message);
                        }
                    });
                } else if (status.equalsIgnoreCase("success")) {
                    text = "已成团";
                } else {
                    text = "已失效";
                }
                headBinding.tvStatus.setText(text);
            }
        };
        // Binds one row per entry of the shared pinUsers list.
        ListBindingAdapter userAdapter = new ListBindingAdapter<OrderUserDetail>(pinUsers, new k(), R.layout.detail_pincourse_item) {
            @Override
            public void bindData(ViewDataBinding dataBinding, final OrderUserDetail user, int position) {
                DetailPincourseItemBinding pinBinding = (DetailPincourseItemBinding) dataBinding;
                pinBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // INVISIBLE keeps the label's space, so leader and non-leader rows keep the same
                // layout.
                if (user.isPinLeader()) {
                    pinBinding.tvPinManager.setVisibility(View.VISIBLE);
                    pinBinding.tvPinManager.setText("团长");
                } else {
                    pinBinding.tvPinManager.setVisibility(View.INVISIBLE);
                }
                ImageLoader2.displayAvatar(TeamDiscountDetailNewActivity.this, user.getAvatar(), pinBinding.ivImage);
                // Grade/school, pay time and remark are shown only when extendInfo exists; otherwise they are cleared.
                if (user.getExtendInfo() != null) {
                    // Grade and school are joined with "|" only when both exist. Otherwise
                    // whichever is present is shown alone, with null treated as empty.
                    if (!TextUtils.isEmpty(user.getExtendInfo().getGrade())
                            && !TextUtils.isEmpty(user.getExtendInfo().getSchool())) {
                        pinBinding.tvInfo.setText(user.getExtendInfo().getGrade() + "|" + user.getExtendInfo().getSchool());
                    } else {
                        pinBinding.tvInfo.setText(StringUtils.emptyIfNull(user.getExtendInfo().getGrade())
                                + StringUtils.emptyIfNull(user.getExtendInfo().getSchool()));
                    }
                    // Pay time is formatted as year/month/day hour:minute.
                    pinBinding.tvTime.setText("预定时间:" + DateUtils.formatTime(user.getPayTime(), "yyyy/MM/dd HH:mm"));
                    if (!TextUtils.isEmpty(user.getExtendInfo().getRemark())) {
                        pinBinding.tvRecord.setText(user.getExtendInfo().getRemark());
                        pinBinding.tvRecord.setVisibility(View.VISIBLE);
                    } else
                        pinBinding.tvRecord.setVisibility(View.GONE);
                } else {
                    // Rows may be reused, so these fields are reset explicitly to avoid showing a
                    // previous member's data.
                    pinBinding.tvInfo.setText("");
                    pinBinding.tvTime.setText("");
                    pinBinding.tvRecord.setVisibility(View.GONE);
                }
                // Per-member status colour and text are set only for successful groups. Both come
                // from lookups keyed by the member's status code, except code 12, which gets its
                // own fixed text.
                if (status.equalsIgnoreCase("success")) {
                    pinBinding.tvStatus.setTextColor(ContextCompat.getColor(TeamDiscountDetailNewActivity.this, MenuHelper.statusTextColors.get(user.getStatus())));
                    if (user.getStatus() == 12)
                        pinBinding.tvStatus.setText("已验证");
                    else
                        pinBinding.tvStatus.setText(MenuHelper.statusTexts.get(user.getStatus()));
                }
                pinBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //拨打电话
                        if (user.getExtendInfo() != null && !TextUtils.isEmpty(user.getExtendInfo().getPhone())) {
                            // The phone in extendInfo wins over the user's own phone; the DIAL
                            // action opens the dialer with the number rather than placing the
                            // call.
                            Intent intent = new Intent("android.intent.action.DIAL", Uri
                                    .parse("tel:" + user.getExtendInfo().getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(user.getPhone())) {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri
                                    .parse("tel:" + user.getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // With neither number present, only a toast is shown.
                            showToast("未填写相关联系电话");
                        }
                    }
                });
                pinBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the chat keyed by this member's id.
                        startChatActivity(user.getId());
                    }
                });
            }
        };
        // Adapter order sets display order: the header comes first, then the member rows.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(userAdapter);
    }

}
