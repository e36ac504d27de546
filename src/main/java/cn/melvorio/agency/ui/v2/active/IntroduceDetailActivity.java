/*
 * Shows one referral activity's details from the IntroduceForm passed under "intent_object", and
 * gives the three bottom buttons their actions. The screen is a vertical list of five single-item
 * sections in a DelegateAdapter, in this order: header, statistics, teacher, teacher extras and
 * reward info, each bound straight from the shared form field. setupButtons turns the form status
 * into statusText and the three button labels, and for statuses 2 and 4 it starts a countdown that
 * keeps rewriting the header button. ActionHandler callbacks and onActivityResult either close the
 * screen or call loadDetail. loadDetail refetches the form, resets the timer, runs setupButtons
 * again and rebinds every section.
 */
package cn.melvorio.agency.ui.v2.active;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.IntroduceActiveInfoBinding;
import cn.melvorio.agency.databinding.IntroduceDetailBinding;
import cn.melvorio.agency.databinding.IntroduceDetailHeadBinding;
import cn.melvorio.agency.databinding.IntroduceDetailStatusItemBinding;
import cn.melvorio.agency.databinding.IntroduceStyleTagItemBinding;
import cn.melvorio.agency.databinding.IntroduceTagItemBinding;
import cn.melvorio.agency.databinding.IntroduceTeacherInfoBinding;
import cn.melvorio.agency.databinding.IntroduceTeacherOtherInfoBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.model.activity.Rules;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.v2.BaseShareActivity;
import cn.melvorio.agency.ui.v2.StopActivitySetActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;

import java.util.Arrays;
import java.util.List;

/**
 * Screen for one referral activity. The form, statusText and countDownTimer fields are shared by
 * the section binders, the countdown and the reload path.
 */
public class IntroduceDetailActivity extends BaseShareActivity {
    /**
     * Text on the header status button. setupButtons sets it for statuses 0, 6 and 8, and the
     * countdown sets it on each tick for statuses 2 and 4.
     */
    private String statusText;
    private IntroduceDetailBinding binding;
    private IntroduceForm form;
    private DelegateAdapter delegateAdapter;
    /**
     * Coupon type labels, indexed by Ticket.getCouponType(). The reward section reads indexes 0 to
     * 3, so the array needs at least four entries.
     */
    private String[] ticketTypes;
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent and used once in initData, where it is set back to false after the
     * share message is posted.
     */
    private boolean needShowShare = false;
    /**
     * Set to 1000 when less than a day remains, otherwise 60000. onTick and onFinish also read it
     * to pick between a seconds format and a days format.
     */
    private long countDownInterval = 60000L;

    @Override
    public int getLayoutId() {
        return R.layout.introduce_detail;
    }

    @Override
    public void initView(ViewDataBinding mBinding) {
        binding = ((IntroduceDetailBinding) mBinding);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool set on the list.
        viewPool.setMaxRecycledViews(0, 10);

        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        binding.titleBar.tvTitle.setText(getString(R.string.introduce_detail));
        // Every binder and setupButtons call methods on form with no null check, so the caller
        // must always supply this extra.
        form = getIntent().getParcelableExtra("intent_object");
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the section adapters are built so that statusText already holds a value when
        // the header first binds for statuses 0, 6 and 8.
        setupButtons();
        SingleItemAdapter headAdapter = new SingleItemAdapter<String>("", new k(), R.layout.introduce_detail_head) {

            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                IntroduceDetailHeadBinding binding = (IntroduceDetailHeadBinding) viewBinding;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each section fills the width and
                // wraps its content height.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                //根据活动状态显示按钮颜色
                binding.buttonStatus.setBackgroundColor(ContextCompat.getColor(IntroduceDetailActivity.this, MenuHelper.statusColors.get(form.getStatus())));
                binding.buttonStatus.setText(statusText);
                setView(binding.buttonStatus);
                binding.tvTitle.setText(form.getTitle());
            }
        };

        SingleItemAdapter statusAdapter = new SingleItemAdapter<String>("", new k(), R.layout.introduce_detail_status_item) {
            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                IntroduceDetailStatusItemBinding binding = (IntroduceDetailStatusItemBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // The manual drop-off notice appears only when the status is 8 and the drop-off
                // was not a normal one.
                if (form.getStatus() == 8
                        && !form.isNormalDropOff()) {//活动手动下架
                    binding.tvStatus.setVisibility(View.VISIBLE);
                }
                //进行中、已结束、已下架状态显示统计数据，其他状态隐藏
                if (form.getStatus() == 4
                        || form.getStatus() == 6
                        || form.getStatus() == 8) {
                    // Resets the height to wrap content, because a recycled view may still carry
                    // the zero height set by the else branch.
                    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    binding.getRoot().setVisibility(View.VISIBLE);
                    binding.tvIntroduceCount.setText(String.valueOf(form.getIntroduceCount()));
                    binding.tvBuyCount.setText(String.valueOf(form.getBuyUserCount()));
                    binding.tvCheckedCount.setText(String.valueOf(form.getScanUserCount()));
                    binding.rlStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the shown statuses 4, 6 and 8 get this click handler, which
                            // passes the form to goActivity with IntroduceStatusActivity.
                            goActivity(IntroduceStatusActivity.class, form);
                        }
                    });
                } else {
                    //隐藏状态部分
                    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
                    // Setting a zero height as well as GONE makes the hidden statistics row take
                    // no space in the list.
                    binding.getRoot().setVisibility(View.GONE);

                }

            }
        };

        SingleItemAdapter teachInfoAdapter = new SingleItemAdapter<String>("", new k(), R.layout.introduce_teacher_info) {
            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                IntroduceTeacherInfoBinding binding = (IntroduceTeacherInfoBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                CourseTeacher teacher = form.getTeacher();
                if (teacher != null) {
                    ImageLoader2.displayAvatar(IntroduceDetailActivity.this, teacher.getTeacherAvatar(), binding.ivHead);
                    binding.tvName.setText(teacher.getTeacherName());
                    //教师教龄科目信息
                    String introText;
                    if (!TextUtils.isEmpty(teacher.getSubject())
                            && teacher.getTeachingAge() > 0) {
                        // For example, subject "Math" with a teaching age of 5 gives "Math·5教龄".
                        introText = teacher.getSubject() + "·" + teacher.getTeachingAge() + "教龄";
                    } else {
                        // Used when the subject is empty or the age is 0 or below. Subject "Math"
                        // with age 0 gives "Math0教龄", and an empty subject with age 5 gives "5教龄".
                        introText = StringUtils.emptyIfNull(teacher.getSubject()) + teacher.getTeachingAge() + "教龄";
                    }
                    binding.tvSubYear.setText(introText);
                    //教师的座右铭
                    if (!TextUtils.isEmpty(teacher.getMotto())) {
                        binding.tvMotto.setVisibility(View.VISIBLE);
                        binding.tvMotto.setText(teacher.getMotto());
                    } else {
                        //隐藏座右铭
                        binding.tvMotto.setVisibility(View.GONE);
                    }
                }
            }
        };

        SingleItemAdapter teacherOtherAdapter = new SingleItemAdapter<String>("", new k(), R.layout.introduce_teahcer_other_info) {

            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                final IntroduceTeacherOtherInfoBinding binding = (IntroduceTeacherOtherInfoBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                //适教区间和科目风格的列表设置
                binding.recyclerGrade.setLayoutManager(new GridLayoutManager(IntroduceDetailActivity.this, 4));
                binding.recyclerStyle.setLayoutManager(new GridLayoutManager(IntroduceDetailActivity.this, 4));
                CourseTeacher teacher = form.getTeacher();
                if (teacher != null) {
                    //适教区间
                    if (!TextUtils.isEmpty(teacher.getGrade())) {
                        // The grade string is comma separated, so "A,B,C" gives three tags. The
                        // grid gets no adapter when the string is empty.
                        String[] gradeStyles = teacher.getGrade().split(",");
                        BaseRecyclerAdapter gradesAdapter = new BaseRecyclerAdapter<String>(Arrays.asList(gradeStyles), R.layout.introduce_tag_item) {
                            @Override
                            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                                IntroduceTagItemBinding binding = (IntroduceTagItemBinding) viewBinding;
                                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                binding.tvText.setText(data);
                            }
                        };
                        binding.recyclerGrade.setAdapter(gradesAdapter);
                    }
                    //科目风格
                    if (!TextUtils.isEmpty(teacher.getTeachingStyle())) {
                        String[] subStyles = teacher.getTeachingStyle().split(",");
                        BaseRecyclerAdapter styleAdapter = new BaseRecyclerAdapter<String>(Arrays.asList(subStyles), R.layout.introduce_style_tag_item) {
                            @Override
                            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                                IntroduceStyleTagItemBinding binding = (IntroduceStyleTagItemBinding) viewBinding;
                                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                                binding.tvText.setText(data);
                                // Positions 0, 4, 8 and so on start a row of the 4-column grid, so
                                // their leading space is hidden and the first tag sits flush with
                                // the edge.
                                if (pos % 4 == 0) {
                                    binding.space.setVisibility(View.GONE);
                                } else {
                                    binding.space.setVisibility(View.VISIBLE);
                                }
                            }
                        };
                        binding.recyclerStyle.setAdapter(styleAdapter);
                    }
                    binding.tvTeachresult.setText(teacher.getTeachingResult());
                    binding.tvReword.setText(teacher.getAwards());
                    binding.tvOtherinfo.setText(teacher.getTeacherIntroduction());

                    //风格图片
                    if (!TextUtils.isEmpty(teacher.getTeacherPerStylePic())) {
                        //显示风格图片
                        binding.llCover.setVisibility(View.VISIBLE);
                        // The width is the screen width minus 32dp, and the default height is 2/3
                        // of that. For example, width 1080 at
                        // density 3 gives 984 wide and 656 high.
                        int imgHeight = (ScreenUtils.screenWidth - (int) (32 * ScreenUtils.density)) * 2 / 3;
                        if (teacher.getWidth() > 0 && teacher.getHeight() > 0) {
                            // When the teacher supplies both dimensions, the image keeps its own
                            // aspect ratio. For example, width 800 and height 600 on a 984-pixel
                            // content width gives 984 * 600 / 800 = 738. The product is taken
                            // before the integer division.
                            imgHeight = (ScreenUtils.screenWidth - (int) (32 * ScreenUtils.density)) * teacher.getHeight() / teacher.getWidth();
                        }
                        // The cast requires ivCover's layout params to be
                        // LinearLayout.LayoutParams, so its parent in the layout must be a
                        // LinearLayout.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivCover.getLayoutParams();
                        params.height = imgHeight;
                        binding.ivCover.setLayoutParams(params);
                        ImageLoader2.displayImageWithThumbnail(IntroduceDetailActivity.this, teacher.getTeacherPerStylePic(), binding.ivCover);
                    } else {//隐藏风格图片
                        binding.llCover.setVisibility(View.GONE);
                    }

                    // Each tap on the expand row flips the extra teacher info between VISIBLE and
                    // GONE.
                    binding.llExpand.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.llOther.getVisibility() == View.VISIBLE) {
                                binding.llOther.setVisibility(View.GONE);
                            } else {
                                binding.llOther.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        };

        SingleItemAdapter activeAdapter = new SingleItemAdapter<String>("", new k(), R.layout.introduce_active_info) {

            @Override
            public void bindData(ViewDataBinding viewBinding, String data, int pos) {
                IntroduceActiveInfoBinding binding = (IntroduceActiveInfoBinding) viewBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Each rule becomes one line of the reward text. Type 1 formats the value as an
                // amount in yuan and type 2 as a percentage. A rule missing its condition or its
                // value shows only the value.
                if (form.getIntroduceInitAward() != null) {//活动奖励
                    //活动规则
                    List<Rules> rules = form.getIntroduceInitAward().getRules();
                    StringBuilder builder = new StringBuilder();
                    if (rules != null) {
                        for (Rules rule : rules) {
                            String value = "";
                            if (!TextUtils.isEmpty(rule.getCondition()) && !TextUtils.isEmpty(rule.getValue())) {//有条件和数值的规则
                                if (form.getIntroduceInitAward().getType() == 1) {//返佣金额
                                    // For example, condition "满3人" with value "10" gives
                                    // "满3人返佣金额10元".
                                    value += rule.getCondition() + "返佣金额" + rule.getValue() + "元";
                                } else if (form.getIntroduceInitAward().getType() == 2) {//返佣比例
                                    value += rule.getCondition() + "返佣比例" + rule.getValue() + "%";
                                }
                            } else {//只显示规则值
                                value += StringUtils.emptyIfNull(rule.getValue());
                            }
                            // When the award type is neither 1 nor 2 but the rule has both fields,
                            // value stays "" and the rule adds an empty line.
                            builder.append("" + value);
                            builder.append("\n");
                        }
                        //去掉末尾的换行
                        if (builder.length() > 0) {
                            // Cuts everything from the last newline onward, so "a\nb\n" becomes
                            // "a\nb". An empty rule list leaves the builder empty and skips this
                            // step.
                            builder.replace(builder.lastIndexOf("\n"), builder.length(), "");
                        }
                    }
                    binding.tvIntroduceReword.setText(builder.toString());
                }

                if (form.getIntroduceAward() != null) {//邀请奖励优惠券
                    Ticket ticket = form.getIntroduceAward().getInviteCoupon();
                    if (ticket != null) {
                        StringBuffer sb = new StringBuffer();
                        // Coupon types 0 to 3 are formatted. Any other type leaves sb empty, so
                        // the ticket text is set to blank.
                        switch (ticket.getCouponType()) {
                            //满减券
                            case 0:
                                // A full-reduction value has the form threshold-amount. For
                                // example, "100-20" gives "满100减20" followed by the type label and
                                // "一张". A value without a dash adds nothing.
                                String[] couponValue = ticket.getCouponValue().split("-");
                                if (couponValue != null && couponValue.length > 1) {
                                    sb.append("满").append(couponValue[0])
                                            .append("减").append(couponValue[1])
                                            .append(ticketTypes[ticket.getCouponType()])
                                            .append("一张");
                                }
                                break;
                            case 1://打折券
                                sb.append(ticket.getCouponValue()).append("折").append(ticketTypes[ticket.getCouponType()])
                                        .append("一张");
                                break;
                            case 2://代金券
                                sb.append(ticket.getCouponValue()).append("元").append(ticketTypes[ticket.getCouponType()])
                                        .append("一张");
                                break;
                            case 3://兑换券
                                sb.append("价值").append(ticket.getCouponValue()).append("元").append(ticketTypes[ticket.getCouponType()])
                                        .append("一张");
                                break;
                        }
                        binding.tvTicketInfo.setText(sb);
                    }
                }
                binding.tvDesc.setText(form.getDescription());

            }
        };
        // The order of these calls sets the order of the sections. The countdown callbacks look up
        // the adapter at position 0, so the header must stay first.
        delegateAdapter.addAdapter(headAdapter);
        delegateAdapter.addAdapter(statusAdapter);
        delegateAdapter.addAdapter(teachInfoAdapter);
        delegateAdapter.addAdapter(teacherOtherAdapter);
        delegateAdapter.addAdapter(activeAdapter);
        //需要时弹出分享
        if (needShowShare) {
            // The share request goes through the base class handler with
            // PUBLISH_SUCCESS_SHARE_ITEM, the same message that ActionHandler.onShare sends.
            Message m = Message.obtain();
            m.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(m);
            needShowShare = false;
        }
    }

    /**
     * 设置按钮显示
     */
    private void setupButtons() {
        // Statuses not listed here leave statusText and the button labels as they were.
        switch (form.getStatus()) {
            case 0://未发布
                statusText = "未发布";
                binding.tvOne.setText(getString(R.string.delete));
                binding.tvTwo.setText(getString(R.string.pin_course_edite));
                binding.tvThree.setText(getString(R.string.pub_course));
                break;
            case 2:
                // The remaining time is the end date, parsed with the pattern "yyyy-MM-dd HH:mm",
                // minus the current time in milliseconds.
                startCountdown("距离活动结束还有", DateUtils.parseTimeMillis(form.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 4:
                startCountdown("距离活动结束还有", DateUtils.parseTimeMillis(form.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 6://已结束
                statusText = "已结束";
                binding.tvThree.setText(getString(R.string.drop_off));
                // Invisible buttons still keep their layout space and still get a click handler
                // below.
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);
                break;
            case 8://已下架
                statusText = "已下架";
                binding.tvThree.setText(getString(R.string.delete));
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);
                break;
        }
        // Each handler stores the button's label as it is at this moment, so the labels must be
        // set before this point. The switch above does that.
        binding.tvOne.setOnClickListener(new ActionHandler(this, binding.tvOne.getText().toString(), form.getId(), form.getType()));
        binding.tvTwo.setOnClickListener(new ActionHandler(this, binding.tvTwo.getText().toString(), form.getId(), form.getType()));
        binding.tvThree.setOnClickListener(new ActionHandler(this, binding.tvThree.getText().toString(), form.getId(), form.getType()));
    }

    /**
     * 倒计时
     *
     * @param display      显示内容
     * @param countingTime 持续时间
     */
    private void startCountdown(final String display, long countingTime) {
        // A timer is built only when none exists. An existing timer is restarted with its original
        // duration, which is why loadDetail clears the field first so that a new end date takes
        // effect.
        if (countDownTimer == null) {
            // For example, 3 hours left gives 1-second ticks and a "时分秒" display, while 3 days
            // left gives 1-minute ticks and a "天时分" display.
            if (countingTime < 86400000L) {
                countDownInterval = 1000L;
            } else {
                countDownInterval = 60000L;
            }
            // Each tick turns the remaining milliseconds into two-digit days, hours, minutes and
            // seconds. For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, which
            // shows as "01天01时01分" with minute ticks.
            countDownTimer = new CountDownTimer(countingTime, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //天数
                    int days = (int) (millisUntilFinished / 86400000L);
                    //小时
                    int hours = (int) (millisUntilFinished % 86400000L) / 3600000;
                    //分钟
                    int minutes = (int) ((millisUntilFinished % 3600000L) / 60000L);
                    //秒
                    int seconds = (int) ((millisUntilFinished % 60000L) / 1000L);
                    // Values below 10 get a leading zero, so 7 becomes "07". A day count of 100 or
                    // more prints in full.
                    String daysString = days < 10 ? "0" + days : "" + days;
                    String hourString = hours < 10 ? "0" + hours : "" + hours;
                    String minuteString = minutes < 10 ? "0" + minutes : "" + minutes;
                    String secondString = seconds < 10 ? "0" + seconds : "" + seconds;
                    if (countDownInterval == 1000L) {
                        statusText = display + "\n" + hourString + "时" + minuteString + "分" + secondString + "秒";
                    } else {
                        statusText = display + "\n" + daysString + "天" + hourString + "时" + minuteString + "分";
                    }
                    // Sets the text on the header view directly, so the header is not rebound once
                    // a second. Later binds still show the latest value, because the header reads
                    // statusText.
                    if (delegateAdapter.c(0) != null) {
                        View view = ((SingleItemAdapter) delegateAdapter.e(0)).getView();
                        if (view != null) {
                            ((Button) view).setText(statusText);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownInterval == 1000L) {
                        // The finished text is stored in statusText, and the position 0 adapter is
                        // told to rebind so that the header picks it up.
                        statusText = display + "\n" + "00时00分00秒";
                    } else {
                        statusText = display + "\n" + "00天00时00分";
                    }
                    if (delegateAdapter.c(0) != null) {
                        delegateAdapter.e(0).notifyDataSetChanged();
                    }
                }
            };
        }


        // Runs for a new timer and a reused one alike, and each start counts down again from the
        // timer's own duration.
        countDownTimer.start();
    }

    @Override
    public void doShare(com.umeng.socialize.bean.SHARE_MEDIA share_media, Object tag) {
        // Sharing first fetches an invite code for this activity id. The "code" and "shareText"
        // fields of the JSON result are then passed to ShareHelper, with shareText used for both
        // text arguments.
        AgencyApi.getInviteCode(form.getId(), this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                JSONObject object = JSON.parseObject(result.result.toString());
                String inviteCode = object.getString("code");
                String shareDesc = object.getString("shareText");
                ShareHelper.shareProductToWeixin(IntroduceDetailActivity.this, share_media, form.getType(), form.getId(), inviteCode,
                        form.getCoverImage(), shareDesc, shareDesc, IntroduceDetailActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick writes to views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Listener given to the bottom buttons, built from a button label, the form id and the form
     * type. ItemActionListener decides which of these callbacks runs. Each override either closes
     * the screen, reloads, shares or opens another screen.
     */
    private class ActionHandler extends ItemActionListener {
        private ActionHandler(Activity activity, String title, String id, int type) {
            super(activity, title, id, type);
        }

        @Override
        public void onShare() {
            // Sends the same PUBLISH_SUCCESS_SHARE_ITEM message as initData to the base class
            // handler.
            Message m = Message.obtain();
            m.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(m);
        }

        @Override
        public void onResult(JsonResult result) {
            // A plain result closes this screen.
            finish();
        }

        @Override
        public void onResultWithId(JsonResult result, String id, int apiValue) {
            // Reloads the form and then asks to share. Both calls are made right away, without
            // waiting for the reload to finish.
            loadDetail();
            onShare();
        }

        @Override
        public void onDropResult(boolean hasResult, JsonResult result) {
            if (hasResult) {
                // When there is a result, the drop-off settings screen opens with the id from
                // getCourseId. It returns through REQ_FORCE_DROPOFF, which closes this screen in
                // onActivityResult.
                Intent intent = new Intent(IntroduceDetailActivity.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                //下架后跳转设置页，返回后关闭当前页面
                startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                loadDetail();
            }
        }

        @Override
        public void onFailedResult(boolean hasResult, JsonResult result) {
            if (hasResult) {//跳转到下架设置页面
                // Opens the drop-off settings screen with no extras and no request code, so its
                // return does not reach onActivityResult.
                Intent intent = new Intent(IntroduceDetailActivity.this, StopActivitySetActivity.class);
                startActivity(intent);
            } else {
                loadDetail();
            }
        }

        @Override
        public void onResultWithType(JsonResult result, int genus) {
            // The parsed form is a local that shadows the field. The screen keeps its current form
            // until the editor returns and REQ_UPDATE triggers loadDetail.
            IntroduceForm form = JsonUtils.parseObject(result.result.toString(), IntroduceForm.class);
            Intent intent = new Intent(IntroduceDetailActivity.this, CreateIntroduceActivity.class);
            intent.putExtra("intent_object", form);
            startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }

    private void loadDetail() {
        // Fetches the form again by id, showing a dialog from onStart until onFinish.
        AgencyApi.getIntroduceDetail(form.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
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
                // Replaces the shared form that every section binder reads.
                form = JsonUtils.parseObject(result.result.toString(), IntroduceForm.class);
                //重置倒计时
                if (countDownTimer != null) {
                    // Clears the old timer so that setupButtons can start a fresh countdown for
                    // the new end date.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                setupButtons();
                // Rebinds all five sections against the new form and statusText.
                delegateAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned Intent is non-null. resultCode is not read.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQ_UPDATE://编辑返回
                    // After editing, the detail is fetched again so that the screen shows the
                    // saved changes.
                    loadDetail();
                    break;
                case Constant.REQ_FORCE_DROPOFF:
                    // Returns RESULT_OK with an empty Intent to the caller, then closes after the
                    // forced drop-off flow.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
            }
        }
    }
}
