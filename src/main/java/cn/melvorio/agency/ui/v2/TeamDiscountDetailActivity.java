/*
 * Shows the details of one team-discount course, read from a CourseForm in the launching intent,
 * as a header card, a promotion-stats card and one row per introduction entry, all stacked by a
 * DelegateAdapter. initData depends on the fields that initView sets: adapter, introduces and
 * courseForm. updateStatusViews turns the course status into labels for three bottom buttons, each
 * tied to a CourseActionHandler. Action results reload the course through loadCourseDetail, which
 * swaps courseForm and rebinds every section. For statuses 2 and 4, a CountDownTimer writes the
 * remaining time into statusText and into the header's status button.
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
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActiveDetailBinding;
import cn.melvorio.agency.databinding.TeamDiscountCourseIntroduceItemBinding;
import cn.melvorio.agency.databinding.TeamDiscountDetailHeadBinding;
import cn.melvorio.agency.databinding.TeamDiscountDetailStatusItemBinding;
import cn.melvorio.agency.holder.BindingViewHolder;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.CourseForm;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.lzy.imagepicker.d.e;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 团报优惠详情
 */
public class TeamDiscountDetailActivity extends BaseShareActivity {
    /**
     * Binding for the active_detail layout, cast from the generic binding in initView.
     */
    private ActiveDetailBinding binding;
    /**
     * Mutated copy of the title bar background, so changing its alpha does not change other
     * drawables loaded from the same resource.
     */
    private Drawable headerBackground;
    /**
     * Holds the head, status and introduction adapters in that order, so the header section is at
     * index 0; the countdown looks it up there.
     */
    private DelegateAdapter adapter;
    /**
     * Distance over which the title bar fades in. Zero means not yet computed; it is set to half
     * the screen width on the first scroll.
     */
    private int scrollThreshold = 0;
    /**
     * Running sum of vertical scroll deltas, used as the list's current scroll position.
     */
    private int scrollOffset;
    /**
     * Read lazily on the first scroll event, because a view reports a height of zero until it has
     * been laid out.
     */
    private int headerHeight = 0;
    /**
     * From the "need_show_share" extra. initData posts one share message when this is true, then
     * clears it.
     */
    private boolean needShowShare = false;
    private CourseForm courseForm;
    /**
     * Text of the header's status button. updateStatusViews sets it for statuses 0, 6 and 8; timer
     * ticks set it for statuses 2 and 4.
     */
    private String statusText;
    /**
     * Backing list of the introduction adapter. The same instance is cleared and refilled, so the
     * adapter always sees the current entries.
     */
    private List<ImageIntroduce> introduces;
    /**
     * Manages the rich text views in introduction rows. Its state is saved in onSaveInstanceState
     * and released in onDestroy.
     */
    private RTManager richEditor;
    private CountDownTimer countDownTimer;
    /**
     * Tick length of the current timer in milliseconds. onTick and onFinish also use it to choose
     * the text format.
     */
    private long countDownInterval = 60000;

    @Override
    public int getLayoutId() {
        return R.layout.active_detail;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (ActiveDetailBinding) binding;
        e.a(this, 0, null);
        com.lzy.imagepicker.d.d.b(this);
        // mutate() has to come before any alpha change so the shared background state is left
        // untouched.
        headerBackground = this.binding.changeColorTitleBar.getRoot().getBackground().mutate();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(layoutManager);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(adapter);
        // Created only when missing, so a list already handed to the adapter is never replaced.
        if (introduces == null) {
            introduces = new ArrayList<>();
        }
        // The title bar starts fully transparent and becomes opaque as the list scrolls.
        setHeaderAlpha(0);
        this.binding.changeColorTitleBar.tvTitle.setText(getString(R.string.team_discount_detail));
        courseForm = getIntent().getParcelableExtra("intent_object");
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);
    }

    /**
     * Maps a fraction from 0 to 1 onto alpha 0 to 255; for example, 0.5 gives Math.round(127.5) =
     * 128. The background is set again so the view redraws.
     */
    private void setHeaderAlpha(float v) {
        headerBackground.setAlpha(Math.round(255 * v));
        binding.changeColorTitleBar.getRoot().setBackground(headerBackground);
    }

    @Override
    public void initListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollThreshold == 0) {
                    scrollThreshold = ScreenUtils.screenWidth / 2;
                }
                if (headerHeight == 0) {
                    headerHeight = binding.changeColorTitleBar.getRoot().getHeight();
                }
                scrollOffset += dy;
                // Fade distance is the threshold minus the bar height. With a screen 1080 wide and
                // a bar 150 high, this is 540 - 150 = 390; a scroll of 195 gives alpha 0.5, and
                // anything past 390 stays at 1.
                int offset = scrollThreshold - headerHeight;
                if (scrollOffset <= offset) {
                    float v = scrollOffset * 1f / offset * 1f;
                    setHeaderAlpha(v);
                } else {
                    setHeaderAlpha(1);
                }
            }
        });
    }


    /**
     * A status code other than 0, 2, 4, 6 or 8 leaves the button labels as they were. For 2 and 4,
     * statusText comes from the timer instead of being set here.
     */
    private void updateStatusViews() {
        switch (courseForm.getStatus()) {
            case 0:
                statusText = "未发布";
                binding.tvOne.setText(getString(R.string.delete));
                binding.tvTwo.setText(getString(R.string.pin_course_edite));
                binding.tvThree.setText(getString(R.string.pub_course));
                break;
            case 2:
                // Remaining time is the start time, parsed in "yyyy-MM-dd HH:mm", minus now. If
                // the start has already passed, this is negative and the timer finishes at once.
                startCountDown("距离活动开始还有", DateUtils.parseTimeMillis(courseForm.getStartDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 4:
                startCountDown("距离活动结束还有", DateUtils.parseTimeMillis(courseForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 6:
                statusText = "已结束";
                binding.tvThree.setText(getString(R.string.drop_off));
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
        // Each handler takes the button's current label as its action name, so the labels must be
        // set above before this runs. A reload replaces these listeners with new ones.
        binding.tvOne.setOnClickListener(new CourseActionHandler(this, binding.tvOne.getText().toString(),
                courseForm.getId(), courseForm.getType()));
        binding.tvTwo.setOnClickListener(new CourseActionHandler(this, binding.tvTwo.getText().toString(),
                courseForm.getId(), courseForm.getType()));
        binding.tvThree.setOnClickListener(new CourseActionHandler(this, binding.tvThree.getText().toString(),
                courseForm.getId(), courseForm.getType()));
        // 恢复简介
        introduces.clear();
        // The list is refilled in place. A course without intros leaves the list empty, so the
        // introduction section shows no rows.
        if (courseForm.getIntros() != null) {
            introduces.addAll(courseForm.getIntros());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The rich text manager is built before the adapters bind, because introduction rows
        // register their views with it. savedInstanceState restores what onSaveInstanceState
        // stored.
        final RTApi rtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));
        richEditor = new RTManager(rtApi, savedInstanceState);
        updateStatusViews();
        // The item data is statusText as it is at this moment. bindData reads the statusText field
        // instead, so later changes still show after a rebind.
        SingleItemAdapter<String> headAdapter = new SingleItemAdapter<String>(statusText,
                new k(),
                R.layout.team_discount_detail_head) {
            @Override
            public int getItemViewType(int position) {
                // Each section returns its own view type (0, 1, 2), so rows from different layouts
                // are not mixed.
                return 0;
            }

            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                TeamDiscountDetailHeadBinding headBinding = (TeamDiscountDetailHeadBinding) binding;
                headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The cover image is half the screen width tall, for example 540 on a screen 1080
                // wide.
                headBinding.ivCocer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
                ImageLoader2.displayImage(TeamDiscountDetailActivity.this, courseForm.getCoverImage(), headBinding.ivCocer);
                // The price is followed by the "定金" suffix at half size; the discount below uses
                // the same styling.
                headBinding.tvPrice.setText(new com.binaryfork.spanny.Spanny("¥" + courseForm.getPrice()).append("定金", new RelativeSizeSpan(0.5f)));
                headBinding.tvZhekou.setText(new com.binaryfork.spanny.Spanny("" + courseForm.getDiscount()).append("折优惠", new RelativeSizeSpan(0.5f)));
                // Button color is a resource looked up by status code in MenuHelper.statusColors.
                headBinding.buttonStatus.setBackgroundColor(ContextCompat.getColor(TeamDiscountDetailActivity.this, MenuHelper.statusColors.get(courseForm.getStatus())));
                headBinding.buttonStatus.setText(statusText);
                // The countdown in onTick casts headAdapter.getView() to Button, which matches
                // passing the status button here.
                setView(headBinding.buttonStatus);

                headBinding.tvTitle.setText("【团报优惠】" + courseForm.getTitle());

                headBinding.tvTeamCount.setText(courseForm.getPinUserCount() + "人团");
                // Start and end times are parsed from "yyyy-MM-dd HH:mm" and shown as "MM月dd日
                // HH:mm", joined by " - ".
                headBinding.tvActiveTime.setText("活动时间:" +
                        DateUtils.formatTime(DateUtils.parseTimeMillis(courseForm.getStartDate(),
                                "yyyy-MM-dd HH:mm"),
                                "MM月dd日 HH:mm") + " - " +
                        DateUtils.formatTime(DateUtils.parseTimeMillis(courseForm.getEndDate(),
                                "yyyy-MM-dd HH:mm"),
                                "MM月dd日 HH:mm"));
                // 计算优惠券
                if (courseForm.getAwardCoupon() != null) {
                    // A coupon row appears only when the course has an award coupon; tapping it
                    // opens TicketDetailActivity with that coupon. Without a coupon the row is
                    // removed.
                    headBinding.tvTicketInfo.setText("前" + courseForm.getAwardCoupon().getAllCount() + "名团报成功可获得优惠券一张");
                    headBinding.llTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goActivity(TicketDetailActivity.class, courseForm.getAwardCoupon());
                        }
                    });
                } else {
                    headBinding.llTicket.setVisibility(View.GONE);
                }
            }
        };

        // 拼团推广
        SingleItemAdapter<String> statusAdapter = new SingleItemAdapter<String>("",
                new k(),
                R.layout.team_discount_detail_status_item) {
            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public void bindData(ViewDataBinding binding, String data, int position) {
                TeamDiscountDetailStatusItemBinding statusBinding = (TeamDiscountDetailStatusItemBinding) binding;
                // Extra status text appears only for a course that is dropped off (8) but not
                // dropped off normally.
                if (courseForm.getStatus() == 8 && !courseForm.isNormalDropOff()) {
                    statusBinding.tvStatus.setVisibility(View.VISIBLE);
                }
                // Promotion stats are shown only for statuses 4, 6 and 8. The height is set back
                // to WRAP_CONTENT because an earlier bind may have collapsed this row.
                if (courseForm.getStatus() == 6 || courseForm.getStatus() == 4
                        || courseForm.getStatus() == 8) {
                    statusBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    statusBinding.getRoot().setVisibility(View.VISIBLE);
                    statusBinding.tvPubTimes.setText(String.valueOf(courseForm.getPinTimes()));
                    statusBinding.tvUserCount.setText(String.valueOf(courseForm.getBuyUserCount()));
                    statusBinding.tvSuccessCount.setText(String.valueOf(courseForm.getSuccessPinCount()));
                    statusBinding.tvCheckStatusDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goActivity(TeamDiscountStatusActivity.class, courseForm);
                        }
                    });
                } else {
                    // The row gets zero height and GONE so the hidden section takes no space.
                    statusBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    statusBinding.getRoot().setVisibility(View.GONE);
                }
            }
        };

        // 加载组件
        ListBindingAdapter courseIntroduceAdapter = new ListBindingAdapter(introduces,
                new k(),
                R.layout.team_discount_detail_course_introduce_item) {

            @Override
            public int getItemViewType(int position) {
                return 2;
            }

            @Override
            public void bindData(ViewDataBinding binding, Object data, int position) {
                // Forwards to the typed overload below by casting the row data to ImageIntroduce.
                bindData(binding, (ImageIntroduce) data, position);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                // Each detached row is unregistered from the rich text manager, which pairs with
                // the registerEditor call in bindData.
                unbindHolder((BindingViewHolder) holder);
            }

            public void unbindHolder(BindingViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                TeamDiscountCourseIntroduceItemBinding binding = (TeamDiscountCourseIntroduceItemBinding) holder.binding;
                richEditor.unregisterEditor(binding.tvContent);
            }

            public void bindData(ViewDataBinding binding, ImageIntroduce data, int position) {
                TeamDiscountCourseIntroduceItemBinding itemBinding = (TeamDiscountCourseIntroduceItemBinding) binding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // 计算高度为屏幕宽度的2/3
                int defWidth = ScreenUtils.screenWidth * 2 / 3;
                int height = defWidth;
                if (data.getWidth() > 0 && data.getHeight() > 0) {
                    // 等比缩放
                    height = ScreenUtils.screenWidth * data.getHeight() / data.getWidth();
                }
                // 重新设置下组件高度
                LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) itemBinding.ivImage.getLayoutParams();
                // The existing params are reused, so the image's parent has to be a LinearLayout
                // for this cast to work.
                lparams.height = height;
                itemBinding.ivImage.setLayoutParams(lparams);
                if (!TextUtils.isEmpty(data.getPic())) {
                    itemBinding.ivImage.setVisibility(View.VISIBLE);
                    ImageLoader2.displayImageWithThumbnail(TeamDiscountDetailActivity.this, data.getPic(), itemBinding.ivImage);
                } else {
                    itemBinding.ivImage.setVisibility(View.GONE);
                }

                // The course label shows only on the first row and the divider only on the last.
                itemBinding.tvCourseLab.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                itemBinding.line.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(data.getContent())) {
                    // The view is registered before rich text is set on it; the content passes
                    // through StringUtils.spanToFont first. Empty content clears the text so a
                    // recycled view does not keep another row's text.
                    richEditor.registerEditor(itemBinding.tvContent, true);
                    itemBinding.tvContent.setRichTextEditing(true, StringUtils.spanToFont(data.getContent()));
                } else {
                    itemBinding.tvContent.setText("");
                }
            }
        };
        // The order of adding fixes the section index; the header must stay first for the
        // countdown to find it at index 0.
        adapter.addAdapter(headAdapter);
        adapter.addAdapter(statusAdapter);
        adapter.addAdapter(courseIntroduceAdapter);
        if (needShowShare) {
            // Posts the same share message that onShare sends, through the base class handler. The
            // flag is then cleared so the prompt appears only once.
            Message msg = Message.obtain();
            msg.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(msg);
            needShowShare = false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the RTManager constructor in initData, which reads this state back from the
        // bundle.
        richEditor.onSaveInstanceState(outState);
    }

    @Override
    public void doShare(com.umeng.socialize.bean.SHARE_MEDIA plat, Object data) {
        // The course title is sent as both the share title and the share description.
        ShareHelper.shareToWeixin(this, plat, courseForm.getType(), courseForm.getId(), courseForm.getCoverImage(),
                courseForm.getTitle(), courseForm.getTitle(), this);
    }

    /**
     * Handles the outcome reported for each bottom button action, either reloading the course,
     * leaving the screen or opening a follow-up screen.
     */
    private class CourseActionHandler extends ItemActionListener {

        public CourseActionHandler(Activity context, String fun, String courseId, int courseType) {
            super(context, fun, courseId, courseType);
        }

        @Override
        public void onShare() {
            Message msg = Message.obtain();
            msg.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(msg);
        }

        @Override
        public void onResult(JsonResult result) {// 中止活动
            // Once the activity has been stopped, this detail screen closes.
            finish();
        }

        @Override
        public void onResultWithId(JsonResult result, String id, int type) {// 发布课程
            // After a publish, the course is reloaded to show its new status, then the share
            // prompt is shown.
            loadCourseDetail();
            onShare();
        }

        @Override
        public void onDropResult(boolean needDeposit, JsonResult result) {
            // If a deposit must be deducted, the drop-off continues in StopActivitySetActivity
            // with the course id. REQ_FORCE_DROPOFF tells onActivityResult to close this screen
            // afterwards.
            if (needDeposit) {// 需要扣保证金
                Intent intent = new Intent(TeamDiscountDetailActivity.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                // 继续完成下架
                TeamDiscountDetailActivity.this.startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                loadCourseDetail();
            }
        }

        @Override
        public void onFailedResult(boolean needDeposit, JsonResult result) {
            if (needDeposit) {// 需要扣保证金
                Intent intent = new Intent(TeamDiscountDetailActivity.this, StopActivitySetActivity.class);
                // Unlike onDropResult, this starts the screen without a request code, so no result
                // comes back to this activity.
                startActivity(intent);
            } else {
                loadCourseDetail();
            }
        }

        @Override
        public void onResultWithType(JsonResult result, int type) {// 调到编辑界面
            // The result holds the full course, which is parsed and passed to the edit screen. A
            // REQ_UPDATE result reloads this screen.
            CourseForm _courseForm = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
            Intent intent = new Intent(TeamDiscountDetailActivity.this, CreateTeamDicountActivity.class);
            intent.putExtra("intent_object", _courseForm);
            startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, as are request codes other than the two below.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQ_UPDATE:
                    String courseId = data.getStringExtra("intent_string_one");
                    // The course is reloaded only when the edit screen returns a non-empty course
                    // id.
                    if (!TextUtils.isEmpty(courseId)) {// 更新界面
                        loadCourseDetail();
                    }
                    break;
                case Constant.REQ_FORCE_DROPOFF:
                    Intent intent = new Intent();
                    // Reports RESULT_OK with an empty intent to the caller, then closes.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    // 加载课程详情
    private void loadCourseDetail() {
        // Fetches the course by id, with a loading dialog shown from onStart until onFinish.
        AgencyApi.getPinJoinDetail(courseForm.getId(), this, new ResultCallback() {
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
                // The whole course is replaced. updateStatusViews then refills introduces and
                // rebuilds the button listeners, and notifyDataSetChanged rebinds all three
                // sections from the new course.
                courseForm = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                updateStatusViews();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 倒计时任务
     *
     * @param text   显示的文本前缀
     * @param millis 多长时间
     */
    private void startCountDown(final String text, long millis) {
        // A timer is built only while the field is null, which is why loadCourseDetail cancels and
        // clears it before calling updateStatusViews. Below one day (86,400,000 ms) the tick drops
        // to one second so seconds can be shown. Otherwise the tick is set back to one minute.
        if (countDownTimer == null) {
            if (millis < 24 * 60 * 60 * 1000) {
                countDownInterval = 1000;
            } else {
                countDownInterval = 60000;
            }
            countDownTimer = new CountDownTimer(millis, countDownInterval) {
                @Override
                public void onTick(long l) {
                    // Splits the remaining time into fields. Example: 90,061,000 ms gives 1 day, 1
                    // hour, 1 minute and 1 second, shown as "01天01时01分" in one-minute mode.
                    int dayLeft = (int) (l / (24 * 60 * 60 * 1000));
                    int hourLeft = (int) (l % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    int minuteLeft = (int) (l % (60 * 60 * 1000) / (60 * 1000));
                    int secLeft = (int) (l % (60 * 1000) / 1000);
                    // Each field is padded to two digits with a leading zero.
                    String day = dayLeft < 10 ? "0" + dayLeft : dayLeft + "";
                    String hour = hourLeft < 10 ? "0" + hourLeft : hourLeft + "";
                    String minute = minuteLeft < 10 ? "0" + minuteLeft : minuteLeft + "";
                    String sec = secLeft < 10 ? "0" + secLeft : secLeft + "";
                    // 1 分钟走一次 2 秒走一次
                    if (countDownInterval == 1000) {
                        statusText = text + "\n" + hour + "时" + minute + "分" + sec + "秒";
                    } else {
                        statusText = text + "\n" + day + "天" + hour + "时" + minute + "分";
                    }
                    if (adapter.c(0) != null) {
                        SingleItemAdapter<String> headAdapter =
                                (SingleItemAdapter<String>) adapter.e(0);
                        // Only the button text is updated, with no rebind. Nothing happens while
                        // the header has no view.
                        View view = headAdapter.getView();
                        if (view != null) {
                            ((Button) view).setText(statusText);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // On finish, each field shows zero in the same format as the ticks, and the
                    // header section is rebound so the button picks up the final text.
                    if (countDownInterval == 1000) {
                        statusText = text + "\n" + "00时00分00秒";
                    } else {
                        statusText = text + "\n" + "00天00时00分";
                    }
                    // 更新布局
                    if (adapter.c(0) != null) {
                        adapter.e(0).notifyDataSetChanged();
                    }
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing() tells the manager whether the activity is ending or only being recreated.
        // The timer is then cancelled so no tick touches views that have been destroyed.
        richEditor.onDestroy(isFinishing());
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
