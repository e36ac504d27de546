/*
 * Shows the members of a group-booking course: a header reports the group's status and, while the
 * group is still waiting, offers an invite button, and one row per member follows below it.
 * initView reads the status, the detail object and the share title and content from the launching
 * intent, and copies the detail's members into users. Both the header's missing-member count and
 * the row adapter read that same list. initData then stacks a single-item header adapter and a
 * list adapter on the DelegateAdapter, so initView must run before it. Sharing first asks the
 * server for a random share text and shares only once that request finishes.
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
import cn.melvorio.agency.databinding.DetailPincourseHeadBinding;
import cn.melvorio.agency.databinding.DetailPincourseItemBinding;
import cn.melvorio.agency.databinding.SmartRecyclerActivityBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.order.OrderUserDetail;
import cn.melvorio.agency.model.order.PinUsersListDetailDto;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.t;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class PincourseDetailNewActivity extends BaseShareActivity {

    /**
     * Holds the header adapter and then the member adapter, in the order initData adds them.
     */
    private DelegateAdapter delegateAdapter;
    public SmartRecyclerActivityBinding binding;
    /**
     * Member list filled in initView from pinDetail. The same instance feeds the row adapter and
     * the header's count of missing members.
     */
    private List<OrderUserDetail> users;
    /**
     * Group status taken from the intent. It is compared case-insensitively with "waiting" and
     * "success", and any other value is shown as expired ("已失效").
     */
    private String status;
    private PinUsersListDetailDto pinDetail;
    private String shareTitle;
    private String shareContent;
    /**
     * Fallback share text, replaced by the server's text when the random-text request succeeds.
     */
    private String shareText = "火速来报道，晚了拼不到!";

    /**
     * The data argument is not used. The share is built from pinDetail's id and the title and
     * content taken from the intent.
     */
    @Override
    public void doShare(SHARE_MEDIA shareMedia, Object data) {

        // Fetch a share text first; share when the request finishes, with the default text on failure
        AgencyApi.getRandomShareText(1, PincourseDetailNewActivity.this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                ShareHelper.shareActivityToWeixin(PincourseDetailNewActivity.this, shareMedia, 1, shareTitle,
                        pinDetail.getId(), PincourseDetailNewActivity.this.shareContent, shareText, shareText, PincourseDetailNewActivity.this);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Whatever payload the server returns is shared in its toString form.
                shareText = result.result.toString();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_recycler_activity;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (SmartRecyclerActivityBinding) viewBinding;
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        binding.titleBar.tvTitle.setText(getString(R.string.pin_course_detail));
        binding.refreshLayout.a(false);
        binding.refreshLayout.b(false);

        // The extras are positional: string one is the status, string two the share title, string
        // three the share content, and the object is the group detail.
        status = getIntent().getStringExtra("intent_string_one");
        pinDetail = getIntent().getParcelableExtra("intent_object");
        shareTitle = getIntent().getStringExtra("intent_string_two");
        shareContent = getIntent().getStringExtra("intent_string_three");
        // If initView runs again on the same instance, the members are appended to the existing
        // list rather than replacing it.
        if (users == null) {
            users = new ArrayList<>();
        }
        // When the detail has no member list, users stays empty and only the header is shown.
        if (pinDetail.getUsers() != null) {
            users.addAll(pinDetail.getUsers());

        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header holds a single empty-string item. bindData ignores that value and draws
        // everything from status, pinDetail and users.
        SingleItemAdapter headAdapter = new SingleItemAdapter<String>("", new t(),
                R.layout.detail_pincourse_head) {
            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                DetailPincourseHeadBinding headBinding = (DetailPincourseHeadBinding) binding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                String statusStr;
                if (status.equalsIgnoreCase("waiting")) {
                    // Missing count is the target size minus the joined members. For example, a
                    // target of 5 with 3 members shows 2 still needed.
                    statusStr = "拼课进行中，还差" + (pinDetail.getPinUserCount() - users.size()) + "人成团..";
                    headBinding.tvInvite.setVisibility(View.VISIBLE);
                    headBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping invite does not share directly. It posts
                            // PUBLISH_SUCCESS_SHARE_ITEM to mhandler, and what follows depends on
                            // how that handler treats this message code.
                            Message message = Message.obtain();
                            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
                            mhandler.sendMessage(message);
                        }
                    });
                } else {
                    // "success" shows the group as formed ("已成团"), and every other status shows it
                    // as expired. The invite button's visibility is not set on this path.
                    statusStr = status.equalsIgnoreCase("success") ? "已成团" : "已失效";
                }
                headBinding.tvStatus.setText(statusStr);
            }
        };
        // One row per OrderUserDetail in users, backed by the same list instance that the header
        // counts.
        ListBindingAdapter itemAdapter = new ListBindingAdapter<OrderUserDetail>(users,
                new com.alibaba.android.vlayout.b.k(), R.layout.detail_pincourse_item) {
            @Override
            public void bindData(ViewDataBinding binding, final OrderUserDetail data, int position) {
                DetailPincourseItemBinding itemBinding = (DetailPincourseItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvName.setText(data.getNickName());
                if (data.isPinLeader()) {
                    itemBinding.tvPinManager.setVisibility(View.VISIBLE);
                    itemBinding.tvPinManager.setText("拼主");
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so the names of leaders
                    // and non-leaders line up.
                    itemBinding.tvPinManager.setVisibility(View.INVISIBLE);
                }
                ImageLoader2.displayAvatar(PincourseDetailNewActivity.this,
                        data.getAvatar(), itemBinding.ivImage);
                // tvInfo, tvTime and tvRecord are filled only when extendInfo exists, and cleared otherwise.
                if (data.getExtendInfo() != null) {
                    // Grade and school are joined with "|" only when both are present. Otherwise
                    // the non-empty one is shown alone: grade "3" with an empty school gives "3".
                    if (!TextUtils.isEmpty(data.getExtendInfo().getGrade())
                            && !TextUtils.isEmpty(data.getExtendInfo().getSchool())) {
                        itemBinding.tvInfo.setText(data.getExtendInfo().getGrade() + "|"
                                + data.getExtendInfo().getSchool());
                    } else {
                        itemBinding.tvInfo.setText(StringUtils.emptyIfNull(data.getExtendInfo().getGrade())
                                + StringUtils.emptyIfNull(data.getExtendInfo().getSchool()));
                    }
                    itemBinding.tvTime.setText("预定时间:" + DateUtils.formatTime(data.getPayTime(),
                            "yyyy/MM/dd HH:mm"));
                    if (!TextUtils.isEmpty(data.getExtendInfo().getRemark())) {
                        itemBinding.tvRecord.setText(data.getExtendInfo().getRemark());
                        itemBinding.tvRecord.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.tvRecord.setVisibility(View.GONE);
                    }
                } else {
                    itemBinding.tvInfo.setText("");
                    itemBinding.tvTime.setText("");
                    itemBinding.tvRecord.setVisibility(View.GONE);
                }
                // Row status is only filled when the group succeeded. Both the text colour and the
                // text are looked up by the member's status code in MenuHelper's maps.
                if (status.equalsIgnoreCase("success")) {
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(PincourseDetailNewActivity.this,
                            MenuHelper.statusTextColors.get(data.getStatus())));
                    // Status 12 uses the fixed label "已验证" instead of the map text, while its
                    // colour still comes from the map.
                    if (data.getStatus() == 12) {
                        itemBinding.tvStatus.setText("已验证");
                    } else {
                        itemBinding.tvStatus.setText(MenuHelper.statusTexts.get(data.getStatus()));
                    }
                }
                // Dial the phone from the extended info first, then the account phone
                itemBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getExtendInfo() != null && !TextUtils.isEmpty(data.getExtendInfo().getPhone())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getExtendInfo().getPhone()));
                            // NEW_TASK is set on the dial intent before it is started from this
                            // activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(data.getPhone())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getPhone()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            showToast("未填写相关联系电话");
                        }
                    }
                });
                itemBinding.tvChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat is opened with the member's id.
                        startChatActivity(data.getId());
                    }
                });
            }
        };
        // Adding the header first puts it above the member rows.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(itemAdapter);
    }
}
