/*
 * Shows one discount-coupon activity that arrives as a Parcelable in the launching Intent. A
 * header with cover, status badge and statistics, the coupon list and a description are stacked in
 * one RecyclerView through a DelegateAdapter. The base activity drives getLayoutId, initView,
 * initListener and initData, and initView must run first because it stores the binding, the
 * adapter and ticketForm that later steps read. updateButtons maps the form's status code to the
 * three bottom buttons and to either a fixed badge label or a countdown that keeps rewriting
 * statusText. Button taps go through ActivityActionCallback, which reloads the form, opens
 * follow-up screens or closes the page; a reload rebuilds the buttons and refreshes every section.
 */
package cn.melvorio.agency.ui.v2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActiveDescItemBinding;
import cn.melvorio.agency.databinding.ActiveDetailBinding;
import cn.melvorio.agency.databinding.ActiveDetailHeadBinding;
import cn.melvorio.agency.databinding.ActiveDetailItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.AgencyApi;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页
 */

public class ActiveDetailActivity extends BaseShareActivity {

    /**
     * Binding for the whole page; it also holds the title bar and the three bottom buttons that
     * updateButtons relabels.
     */
    private ActiveDetailBinding binding;
    /**
     * Both heights start at 0 and are filled on the first scroll, so the title bar has been laid
     * out and reports a real height by then.
     */
    private int coverHeight = 0;
    private int toolbarHeight = 0;
    /**
     * Used-coupon count from the server; it stays 0 until countActivityUsedCouponNum answers, and
     * the header shows whatever it holds when bound.
     */
    private int usedCount;
    /**
     * Mutated background of the title bar, so changing its alpha does not change other views
     * sharing the same drawable state.
     */
    private Drawable toolbarBackground;
    /**
     * One list instance handed to the coupon adapter; updateButtons refills it in place rather
     * than replacing it, so the adapter keeps seeing the current coupons.
     */
    private List<Ticket> coupons;
    private DelegateAdapter delegateAdapter;
    /**
     * Replaced after each reload; nearly every binding and button handler reads from it.
     */
    private DiscountTicketForm ticketForm;
    /**
     * Badge text: set directly for status 0, 6 and 8, and rewritten on every countdown tick for 2
     * and 4.
     */
    private String statusText;
    /**
     * Type labels indexed by getCouponType(), so each coupon type must fall inside this array's
     * range.
     */
    private String[] ticketTypeNames;

    @Override
    public int getLayoutId() {
        return R.layout.active_detail;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ActiveDetailBinding) viewBinding;
        e.a(this, 0, null);
        d.b(this);
        // mutate() gives this drawable its own state before setToolbarAlpha starts changing it.
        toolbarBackground = binding.changeColorTitleBar.getRoot().getBackground().mutate();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        // The title bar starts fully transparent over the cover image and fades in as the list
        // scrolls.
        setToolbarAlpha(0f);
        binding.changeColorTitleBar.tvTitle.setText(getString(R.string.discout_ticket_detail));//设置标题
        // The "intent_object" extra must be present, since updateButtons and every bindData
        // dereference ticketForm without a null check.
        ticketForm = getIntent().getParcelableExtra("intent_object");//原生态Android中Parcelable方式实现对象序列化传递
        ticketTypeNames = getResources().getStringArray(R.array.ticket_types);
        // When true, initData posts the share message once after building the page.
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);//获取布尔值查看是否需要展示分享
}

    private void setToolbarAlpha(float alpha) {
        // Maps the 0–1 alpha onto the drawable's 0–255 range: 0.5f gives Math.round(127.5) = 128.
        toolbarBackground.setAlpha(Math.round(alpha * 255));
        binding.changeColorTitleBar.getRoot().setBackground(toolbarBackground);
    }

    @Override
    public void initListener() {
        //根据RecyclerView滑动距离进行标题栏颜色渐变
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cover is half the screen width, the same height the header gives ivCocer, so
                // the fade ends where the cover disappears under the bar.
                if (coverHeight == 0) {
                    coverHeight = ScreenUtils.screenWidth / 2;
                }
                if (toolbarHeight == 0) {
                    toolbarHeight = binding.changeColorTitleBar.getRoot().getHeight();
                }
                // scrollY accumulates every dy, so it tracks the total offset from the top rather
                // than the last step.
                scrollY += dy;
                int dis = coverHeight - toolbarHeight;
                // Worked example: screen width 1080 gives coverHeight 540; with a 144px bar dis is
                // 396, so scrollY 198 gives alpha 0.5 and anything past 396 keeps the bar opaque.
                if (scrollY <= dis) {
                    float alpha = scrollY * 1f / dis * 1.0f;
                    setToolbarAlpha(alpha);
                } else {
                    setToolbarAlpha(1.0f);
                }
            }
        });
    }

    /**
     * Runs from initData and again after each reload; a status code other than 0, 2, 4, 6 or 8
     * leaves labels and statusText as they were.
     */
    private void updateButtons() {////根据后台的状态展示按钮
        switch (ticketForm.getStatus()) {
            case 0:
                statusText = "未发布";
                binding.tvOne.setText(getString(R.string.delete));
                binding.tvTwo.setText(getString(R.string.pin_course_edite));
                binding.tvThree.setText(getString(R.string.pub_course));
                break;
            case 2:
                // Status 2 counts down to the start date and 4 to the end date; the remaining time
                // is the parsed "yyyy-MM-dd HH:mm" date minus now, and statusText comes only from
                // the timer's ticks.
                startCountDown("距离活动开始还有", DateUtils.parseTimeMillis(ticketForm.getStartDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());//活动时间倒计时显示
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 4:
                startCountDown("距离活动结束还有", DateUtils.parseTimeMillis(ticketForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 6:
                statusText = "已结束";
                binding.tvThree.setText(getString(R.string.drop_off));
                // For 6 and 8 only tvThree stays visible; the other two are hidden but still
                // receive listeners below.
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);


                break;
            case 8:
                statusText = "已下架";
                binding.tvThree.setText(getString(R.string.delete));
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);

                break;
        }
        LogUtils.logWarn("text", binding.tvOne.getText().toString() + "/" + binding.tvTwo.getText().toString() + "/" + binding.tvThree.getText().toString());
        // Each listener gets the label the button shows at this moment, so the switch above must
        // run first or the handlers would carry stale text.
        binding.tvOne.setOnClickListener(new ActivityActionCallback(this, binding.tvOne.getText().toString(), ticketForm.getId(), ticketForm.getType()));
        binding.tvTwo.setOnClickListener(new ActivityActionCallback(this, binding.tvTwo.getText().toString(), ticketForm.getId(), ticketForm.getType()));
        binding.tvThree.setOnClickListener(new ActivityActionCallback(this, binding.tvThree.getText().toString(), ticketForm.getId(), ticketForm.getType()));

        // Clearing and refilling keeps the list object the coupon adapter was built with; a null
        // coupon list from the form leaves it empty.
        coupons.clear();
        if (ticketForm.getCoupons() != null)
            coupons.addAll(ticketForm.getCoupons());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // updateButtons must come before the head adapter is built, because statusText is passed
        // to it as the item.
        updateButtons();
        SingleItemAdapter<String> headAdapter = new SingleItemAdapter<String>(statusText, new k(), R.layout.active_detail_head) {
            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int position) {
                ActiveDetailHeadBinding binding = (ActiveDetailHeadBinding) viewBinding;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the width and
                // wraps its height.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                binding.ivCocer.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.screenWidth / 2));
                ImageLoader2.displayImageSimple(ActiveDetailActivity.this, ticketForm.getCoverImage(), binding.ivCocer);
                // The badge colour comes from MenuHelper.statusColors keyed by status; setView
                // passes the badge to the adapter, and the countdown later casts getView() to
                // Button to write its text.
                binding.buttonStatus.setBackgroundColor(ContextCompat.getColor(ActiveDetailActivity.this, MenuHelper.statusColors.get(ticketForm.getStatus())));
                binding.buttonStatus.setText(statusText);
                setView(binding.buttonStatus);
                binding.tvTitle.setText(ticketForm.getTitle());
                // Both dates are parsed from "yyyy-MM-dd HH:mm", reformatted as "MM月dd日 HH:mm" and
                // joined with " - ".
                binding.tvActiveTime.setText("活动时间:" + DateUtils.formatTime(DateUtils.parseTimeMillis(ticketForm.getStartDate(), "yyyy-MM-dd HH:mm"), "MM月dd日 HH:mm") + " - " + DateUtils.formatTime(DateUtils.parseTimeMillis(ticketForm.getEndDate(), "yyyy-MM-dd HH:mm"), "MM月dd日 HH:mm"));
                // Statistics appear only for status 4, 6 and 8; remaining is granted minus
                // received, so 50 granted and 12 received shows 38.
                if (ticketForm.getStatus() == 4 || ticketForm.getStatus() == 6 || ticketForm.getStatus() == 8) {
                    binding.llStatus.setVisibility(View.VISIBLE);
                    binding.tvTotal.setText(String.valueOf(ticketForm.getAllGrantCount()));
                    binding.tvReceived.setText(String.valueOf(ticketForm.getAllReceiveCount()));
                    binding.tvRemaing.setText(String.valueOf(ticketForm.getAllGrantCount() - ticketForm.getAllReceiveCount()));
                    binding.tvUsed.setText(String.valueOf(usedCount));
                    if (ticketForm.getStatus() == 8 && !ticketForm.isNormalDropOff()) {//非正常下架要显示特殊图片
                        binding.tvStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.llStatus.setVisibility(View.GONE);
                }
            }
        };
        //优惠券列表，点击进入优惠券活动详情
        ListBindingAdapter<Ticket> couponAdapter = new ListBindingAdapter<Ticket>(coupons, new k(), R.layout.active_detail_item) {
            @Override
            public void bindData(ViewDataBinding viewBinding, final Ticket data, int position) {
                ActiveDetailItemBinding binding = (ActiveDetailItemBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Background and text colours come from arrays indexed by couponType, the same
                // index used for ticketTypeNames.
                binding.llTop.setBackground(ContextCompat.getDrawable(ActiveDetailActivity.this, MenuHelper.ticketBackgrounds[data.getCouponType()]));
                binding.tvDesc.setTextColor(ContextCompat.getColor(ActiveDetailActivity.this, MenuHelper.ticketColors[data.getCouponType()]));
                binding.tvInfo.setTextColor(ContextCompat.getColor(ActiveDetailActivity.this, MenuHelper.ticketColors[data.getCouponType()]));
                // Gift icon and gift value start hidden and are shown only for type 3, so a
                // rebound row does not keep them from an earlier coupon.
                binding.ivGift.setVisibility(View.GONE);
                binding.tvName.setText(data.getCouponName());
                binding.tvGiftValue.setVisibility(View.GONE);
                // The type label is the default info text; type 0 overwrites it with its spending
                // threshold.
                binding.tvInfo.setText(ticketTypeNames[data.getCouponType()]);
                switch (data.getCouponType()) {
                    case 0:
                        // Type 0 values have the form "threshold-amount": "100-20" shows the
                        // currency label as a half-size superscript followed by "20", with info
                        // "满100使用"; a value with no "-" leaves the desc text unchanged.
                        String[] splits = data.getCouponValue().split("-");
                        if (splits != null && splits.length > 1) {
                            binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(ActiveDetailActivity.this.getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(splits[1]));
                            binding.tvInfo.setText("满" + splits[0] + "使用");
                        }
                        break;
                    case 1:
                        // Type 1 appends " 折" at half size; type 2 shows the currency label before
                        // the value as type 0 does.
                        binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(data.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                        break;
                    case 2:
                        binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(ActiveDetailActivity.this.getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(data.getCouponValue()));
                        break;
                    case 3:
                        binding.ivGift.setVisibility(View.VISIBLE);
                        binding.tvDesc.setText("");
                        binding.tvGiftValue.setVisibility(View.VISIBLE);
                        binding.tvGiftValue.setText("价值" + data.getCouponValue() + "元");
                        break;
                }
                // validityType 0 means the content is a day count; otherwise underscores become
                // slashes, so "a_b" shows as "a/b".
                if (data.getValidityType() == 0) {
                    binding.tvDateTime.setText("自领取之日起" + data.getValidityContent() + "天内有效");
                } else {
                    binding.tvDateTime.setText("有效期: " + data.getValidityContent().replace("_", "/"));
                }
                binding.tvTotal.setText("发放:" + data.getAllCount() + "张");
                binding.tvPerCount.setText("限领:" + data.getPerUserLimit() + "张/人");
                // The received-all mark appears once the received count reaches or passes the
                // total.
                if (data.getReceiveCount() >= data.getAllCount()) {
                    binding.ivRecivedAll.setVisibility(View.VISIBLE);
                } else {
                    binding.ivRecivedAll.setVisibility(View.INVISIBLE);
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows open TicketActiveDetailActivity with the form and the tapped coupon
                        // only when status is neither 0 nor 2; otherwise a tap does nothing.
                        if (ticketForm.getStatus() != 2 && ticketForm.getStatus() != 0) {
                            Intent intent = new Intent(ActiveDetailActivity.this, TicketActiveDetailActivity.class);
                            intent.putExtra("intent_object", ticketForm);
                            intent.putExtra("intent_object1", data);
                            ActiveDetailActivity.this.startActivity(intent);
                        }
                    }
                });
            }
        };
        // The "" item is only a placeholder; bindData ignores it and reads the description from
        // ticketForm.
        SingleItemAdapter<String> descAdapter = new SingleItemAdapter<String>("", new k(), R.layout.active_desc_item) {
            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int position) {
                ActiveDescItemBinding binding = (ActiveDescItemBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                binding.tvDesc.setText(ticketForm.getDescription());
            }
        };
        // Adding order fixes the section order: the header comes first at index 0, which the
        // countdown and the used-count refresh target, then coupons, then the description.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(couponAdapter);
        delegateAdapter.addAdapter(descAdapter);
        // The flag is cleared after posting so the share message goes out only once.
        if (needShowShare) {//发布时跳转
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(message);
            needShowShare = false;
        }
        // Asynchronous, so the header shows 0 used until the reply arrives and the header is
        // refreshed; result.result must be an Integer for the cast.
        AgencyApi.countActivityUsedCouponNum(ticketForm.getId(), "", this, new ResultCallback() {//活动使用优惠券个数
            @Override
            public void onSuccessResult(JsonResult result) {
                usedCount = (Integer) result.result;
                if (delegateAdapter.c(0) != null) {
                    delegateAdapter.e(0).notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * At most one timer at a time: startCountDown reuses an existing one, while loadTicketDetail
     * and onDestroy cancel it and set it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * One minute by default; startCountDown sets it to one second for short countdowns.
     */
    private long tickInterval = 60 * 1000;

    /**
     * 按钮开启计时
     */
    private void startCountDown(final String prefix, long millisInFuture) {
        //倒计时
        if (countDownTimer == null) {
            // Under 24 hours left the timer ticks every second and shows hours, minutes and
            // seconds; otherwise every minute with days, hours and minutes. The interval is fixed
            // for the timer's life.
            tickInterval = millisInFuture < 1000 * 60 * 60 * 24 ? 1000 : 60 * 1000;
            countDownTimer = new CountDownTimer(millisInFuture, tickInterval) {//每隔tickInterval毫秒触发一次计时方法
                @Override
                public void onTick(long millisUntilFinished) {//剩余毫秒数
                    // Worked example: 93,784,000 ms splits into 1 day, 2 hours, 3 minutes and 4
                    // seconds, shown as "01天02时03分" on the one-minute interval.
                    int day = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
                    int hours = (int) (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                    int minutes = (int) (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60));
                    int seconds = (int) (millisUntilFinished % (1000 * 60) / 1000);
                    String dayStr = "";
                    String hourStr = "";
                    String minStr = "";
                    String seiStr = "";
                    // Values below 10 get a leading zero; larger values print as they are.
                    if (day < 10) dayStr = "0" + day;
                    else dayStr = day + "";
                    if (hours < 10) hourStr = "0" + hours;
                    else hourStr = hours + "";
                    if (minutes < 10) minStr = "0" + minutes;
                    else minStr = minutes + "";
                    if (seconds < 10) seiStr = "0" + seconds;
                    else seiStr = seconds + "";

                    // tickInterval doubles as the switch between the two text formats.
                    if (tickInterval == 1000) {
                        statusText = prefix + "\n" + hourStr + "时" + minStr + "分" + seiStr + "秒";
                    } else {
                        statusText = prefix + "\n" + dayStr + "天" + hourStr + "时" + minStr + "分";
                    }
                    // Each tick writes the badge text directly instead of rebinding; if the header
                    // has no view yet, only statusText changes, and the next bind shows it.
                    if (delegateAdapter.c(0) != null) {
                        View button =  ((SingleItemAdapter)delegateAdapter.e(0)).getView();
                        if (button != null) {
                            ((Button) button).setText(statusText);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // On finish the zeroed text reaches the badge by refreshing the header, which
                    // rebinds from statusText.
                    if (tickInterval == 1000) {
                        statusText = prefix + "\n00时00分00秒";
                    } else {
                        statusText = prefix + "\n00天00时00分";
                    }
                    if (delegateAdapter.c(0) != null) {
                        delegateAdapter.e(0).notifyDataSetChanged();
                    }
                }
            };
        }
        // start() runs even when an existing timer is reused, restarting it from its original
        // duration.
        countDownTimer.start();
    }

    /**
     * Sum of all dy values since the page opened; drives the title bar alpha.
     */
    private int scrollY;
    /**
     * Read from the "need_show_share" extra in initView.
     */
    private boolean needShowShare = false;

    @Override
    public void doShare(com.umeng.socialize.bean.SHARE_MEDIA shareMedia, Object obj) {
        // Shares the activity's type, id, cover image and title, with the title passed twice.
        ShareHelper.shareToWeixin(ActiveDetailActivity.this, shareMedia, ticketForm.getType(), ticketForm.getId(), ticketForm.getCoverImage(), ticketForm.getTitle(), ticketForm.getTitle(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the page after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 从网络重新获取优惠券活动详情
     */
    private void loadTicketDetail() {
        // Fetches the current form by id, with a progress dialog shown from onStart until
        // onFinish.
        AgencyApi.getCouponGrantDetail(ticketForm.getId(), this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // Replaces the whole form, then drops the old timer so updateButtons can build a
                // new one for the new status and dates; otherwise startCountDown would only
                // restart the old timer.
                ticketForm = JsonUtils.parseObject(result.result.toString(), DiscountTicketForm.class);
                // 停止开始或将要开始活动倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                updateButtons();
                // Refreshes all three sections after coupons has been refilled.
                delegateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 活动中对活动状态的操作(一个内部类)
     * 提供状态跳转
     */
    private class ActivityActionCallback extends ItemActionListener {

        /**
         * Each bottom button gets its own instance carrying its label and the activity's id and
         * type; the methods below override ItemActionListener callbacks.
         */
        private ActivityActionCallback(Activity activity, String title, String id, int type) {
            super(activity, title, id, type);
        }

        @Override
        public void onShare() {
            // Posts the same share message that initData sends after publishing.
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(message);
        }

        @Override
        public void onResult(JsonResult result) {
            // A plain result closes the page.
            finish();
        }

        @Override
        public void onResultWithId(JsonResult result, String grantId, int type) {
            // Reloads the form and then posts the share message.
            loadTicketDetail();
            onShare();
        }

        @Override
        public void onDropResult(boolean isDropping, JsonResult result) {
            // When dropping, opens StopActivitySetActivity with getCourseId() under
            // REQ_FORCE_DROPOFF, whose reply is handled in onActivityResult; otherwise reloads the
            // form.
            if (isDropping) {
                Intent intent = new Intent(ActiveDetailActivity.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                loadTicketDetail();
            }
        }

        @Override
        public void onFailedResult(boolean isFailed, JsonResult result) {
            // Opens the same screen but without requesting a result, so its outcome never reaches
            // onActivityResult.
            if (isFailed) {
                Intent intent = new Intent(ActiveDetailActivity.this, StopActivitySetActivity.class);
                startActivity(intent);
            } else {
                loadTicketDetail();
            }
        }

        @Override
        public void onResultWithType(JsonResult result, int type) {
            // Parses the returned form and opens TicketPublishActivity under REQ_UPDATE;
            // onActivityResult has no case for that code.
            DiscountTicketForm form = JsonUtils.parseObject(result.result.toString(), DiscountTicketForm.class);
            Intent intent = new Intent(ActiveDetailActivity.this, TicketPublishActivity.class);
            intent.putExtra("intent_object", form);
            startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even for REQ_FORCE_DROPOFF.
        if (data == null) return;
        switch (requestCode) {
            case Constant.REQ_FORCE_DROPOFF:
                // Reports RESULT_OK to this page's caller and closes it after the force drop-off
                // screen replies.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }


}
