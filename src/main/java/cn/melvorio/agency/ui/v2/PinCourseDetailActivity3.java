/*
 * Shows one group-buy course form taken from the launching intent: a cover image under a title bar
 * that fades from clear to opaque as the page scrolls, prices, a status label, three
 * status-dependent action buttons, the linked course and the usage counters. initView must run
 * before initData because it stores the form and the share flag that initData reads. reloadCourse
 * fetches the form again, cancels any running countdown and reruns initData, so every refresh goes
 * back through the same binding code. Each action button gets a CourseActionListener whose
 * callbacks reload, finish, share or open a follow-up screen, and results from those screens
 * return through onActivityResult.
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
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.PinCourseDetailV3Binding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ShareHelper;

import com.binaryfork.spanny.Spanny;
import com.lzy.imagepicker.d.e;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PinCourseDetailActivity3 extends BaseShareActivity {

    /**
     * Binding cast in initView; every view access below goes through it.
     */
    private PinCourseDetailV3Binding detailBinding;
    private CourseForm courseForm;
    /**
     * Mutated copy of the title bar background, so changing its alpha here does not change other
     * views that share the same drawable.
     */
    private Drawable headerBackground;
    /**
     * At most one countdown at a time; it is null when none is running. reloadCourse and onDestroy
     * cancel and null it, so the next startCountDown builds a new timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Measured on the first scroll event rather than in initView, because views report a height of
     * 0 before layout; the title bar height below works the same way.
     */
    private int headerHeight = 0;
    private int titleBarHeight = 0;
    /**
     * Running scroll offset built by adding each event's delta.
     */
    private int scrollY;
    /**
     * One-shot flag from the intent: initData posts the share message once and then clears it, so
     * later reloads do not open sharing again.
     */
    private boolean needShowShare = false;
    //默认间隔一分钟
    private long tickInterval = 60000L;


    /**
     * Shares through ShareHelper with the form's type, id, cover and title, passing the title
     * twice and this activity as the last argument.
     */
    @Override
    public void doShare(SHARE_MEDIA shareMedia, Object o) {
        ShareHelper.shareToWeixin(PinCourseDetailActivity3.this, shareMedia, courseForm.getType(), courseForm.getId(), courseForm.getCoverImage(), courseForm.getTitle(), courseForm.getTitle(), PinCourseDetailActivity3.this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.pin_course_detail_v3;
    }

    /**
     * Maps 0..1 to a drawable alpha of 0..255, e.g. 0.5 gives Math.round(127.5) = 128, then sets
     * the drawable on the title bar again.
     */
    private void applyHeaderAlpha(float alpha) {
        headerBackground.setAlpha(Math.round(alpha * 255));
        detailBinding.titleBarColor.getRoot().setBackground(headerBackground);
    }


    @Override
    public void initView(ViewDataBinding bind) {
        detailBinding = (PinCourseDetailV3Binding) bind;
        e.a(this, 0, null);
        com.lzy.imagepicker.d.d.b(this);

        // mutate() keeps the alpha changes local to this title bar.
        headerBackground = detailBinding.titleBarColor.getRoot().getBackground().mutate();
        //设置头部透明
        applyHeaderAlpha(0);
        //标题改为拼课详情
        detailBinding.titleBarColor.tvTitle.setText(getString(R.string.pin_course_detail));

        courseForm = getIntent().getParcelableExtra("intent_object");
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);

    }

    @Override
    public void initListener() {

        // Fades the title bar in while the cover scrolls under it. For example, with a cover 600
        // px tall and a bar 100 px tall, the fade range is 500, so an offset of 250 gives alpha
        // 0.5, and anything past 500 is fully opaque.
        detailBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollY anim
                if (headerHeight == 0) {
                    headerHeight = detailBinding.ivCover.getHeight();
                }
                if (titleBarHeight == 0) {
                    titleBarHeight = detailBinding.titleBarColor.getRoot().getHeight();
                }
                // The parameter hides the field, so the field is named in full; it adds this
                // event's delta to the stored offset.
                PinCourseDetailActivity3.this.scrollY = PinCourseDetailActivity3.this.scrollY + (scrollY - oldScrollY);
                int sc = headerHeight - titleBarHeight;
                if (PinCourseDetailActivity3.this.scrollY <= sc) {
                    float f = PinCourseDetailActivity3.this.scrollY
                            * 1f / sc * 1f;
                    applyHeaderAlpha(f);
                } else {
                    applyHeaderAlpha(1);
                }
            }
        });
        // Opens the status screen only when a form was received.
        detailBinding.layoutPinStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseForm != null) {
                    goActivity(PinCourseStatusActivity.class, courseForm);
                }
            }
        });
        // Opens the linked course's detail screen with the course id.
        detailBinding.layoutCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinCourseDetailActivity3.this, CourseDetailActivity.class);
                intent.putExtra("intent_string_one", courseForm.getCourse().getId());
                startActivity(intent);
            }
        });

        detailBinding.layoutCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(TicketDetailActivity.class, courseForm.getAwardCoupon());
            }
        });

    }

    /**
     * Results with no data intent are ignored. An edit screen result reloads only when it returned
     * a non-empty string, and a forced drop-off result passes RESULT_OK back to this screen's
     * caller and closes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case Constant.REQ_UPDATE:
                String result = data.getStringExtra("intent_string_one");
                if (!TextUtils.isEmpty(result)) {
                    reloadCourse();
                }
                break;
            case Constant.REQ_FORCE_DROPOFF:
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    /**
     * 重新更新数据
     */
    private void reloadCourse() {
        // Shows the progress dialog in onStart and closes it in onFinish. On success it replaces
        // the form, cancels and nulls the countdown so the new dates get a new timer, then rebinds
        // everything through initData.
        AgencyApi.getPinCourseDetail(courseForm.getId(), this, new ResultCallback() {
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
                courseForm = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                initData(null);
            }
        });

    }

    /**
     * Built with a button's current label, the form id and the form type; its overrides decide
     * what this screen does after the action's result arrives.
     */
    private class CourseActionListener extends ItemActionListener {
        public CourseActionListener(Activity activity, String actionText, String id, int type) {
            super(activity, actionText, id, type);
        }

        @Override
        public void onShare() {
            // Posts the same PUBLISH_SUCCESS_SHARE_ITEM message that initData posts when
            // needShowShare is set.
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            PinCourseDetailActivity3.this.mhandler.sendMessage(message);
        }

        @Override
        public void onResult(JsonResult result) {
            PinCourseDetailActivity3.this.finish();
        }

        @Override
        public void onResultWithId(JsonResult result, String id, int type) {
            // Reloads the form, then posts the share message.
            reloadCourse();
            onShare();
        }

        @Override
        public void onDropResult(boolean isDropOff, JsonResult result) {
            // A drop-off opens StopActivitySetActivity for REQ_FORCE_DROPOFF, whose result closes
            // this screen in onActivityResult. Otherwise the form is reloaded.
            if (isDropOff) {
                Intent intent = new Intent(PinCourseDetailActivity3.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                PinCourseDetailActivity3.this.startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                reloadCourse();
            }
        }

        @Override
        public void onFailedResult(boolean isDeleted, JsonResult result) {
            // Unlike the drop-off path, this opens StopActivitySetActivity without a course id and
            // not for a result.
            if (isDeleted) {
                Intent intent = new Intent(PinCourseDetailActivity3.this, StopActivitySetActivity.class);
                PinCourseDetailActivity3.this.startActivity(intent);
            } else {
                reloadCourse();
            }
        }

        @Override
        public void onResultWithType(JsonResult result, int type) {
            // The form parsed here is a local that hides the field. It is handed to the edit
            // screen, and that screen's REQ_UPDATE result triggers the reload.
            CourseForm courseForm = JsonUtils.parseObject(result.result.toString(), CourseForm.class);
            Intent intent = new Intent(PinCourseDetailActivity3.this, CreatePinCourseActivity.class);
            intent.putExtra("intent_object", courseForm);
            PinCourseDetailActivity3.this.startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }

    @Override
    public void initData(Bundle mBundle) {
        //封面图片
        ImageLoader2.displayImageSimple(PinCourseDetailActivity3.this, courseForm.getCoverImage(), detailBinding.ivCover);
        //拼课价
        detailBinding.tvPinPrice.setText(String.valueOf("¥" + courseForm.getPinPrice()));
        //原价
        detailBinding.tvOriginalPrice.setText(new Spanny("原价: ¥" + courseForm.getCourse().getPrice(), new StrikethroughSpan()));
        //定金
        detailBinding.tvDeposit.setText("定金: ¥" + courseForm.getPrice());

        //状态选择
        detailBinding.tvStatus.setBackgroundColor(ContextCompat.getColor(PinCourseDetailActivity3.this, MenuHelper.statusColors.get(courseForm.getStatus())));
        // Only statuses 0, 2, 4, 6 and 8 are handled, and any other value keeps the previous texts
        // and buttons. Status 4 keeps layoutPinInfo visible, while 0 and 2 hide it. Statuses 2 and
        // 4 get their label text from the countdown instead of a fixed string.
        switch (courseForm.getStatus()) {
            case 0:
                detailBinding.tvStatus.setText("未发布");
                detailBinding.btnActionOne.setText(getString(R.string.delete));
                detailBinding.btnActionTwo.setText(getString(R.string.pin_course_edite));
                detailBinding.btnActionMain.setText(getString(R.string.pub_course));
                detailBinding.layoutPinInfo.setVisibility(View.GONE);
                break;
            case 2:
                // Remaining time is the start date, parsed as "yyyy-MM-dd HH:mm", minus the
                // current time. It can be negative if the start has already passed.
                startCountDown("距离活动开始还有", DateUtils.parseTimeMillis(courseForm.getStartDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                detailBinding.btnActionMain.setText(getString(R.string.share));
                detailBinding.btnActionTwo.setText(getString(R.string.go_back));
                detailBinding.btnActionOne.setText(getString(R.string.drop_off));
                detailBinding.layoutPinInfo.setVisibility(View.GONE);
                break;
            case 4:
                startCountDown("距离活动结束还有", DateUtils.parseTimeMillis(courseForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                detailBinding.btnActionMain.setText(getString(R.string.share));
                detailBinding.btnActionTwo.setText(getString(R.string.go_back));
                detailBinding.btnActionOne.setText(getString(R.string.drop_off));
                break;
            case 6:
                detailBinding.tvStatus.setText("已结束");
                detailBinding.btnActionMain.setText(getString(R.string.drop_off));
                detailBinding.btnActionTwo.setVisibility(View.INVISIBLE);
                detailBinding.btnActionOne.setVisibility(View.INVISIBLE);
                break;
            case 8:
                detailBinding.tvStatus.setText("已下架");
                detailBinding.btnActionMain.setText(getString(R.string.delete));
                detailBinding.btnActionTwo.setVisibility(View.INVISIBLE);
                detailBinding.btnActionOne.setVisibility(View.INVISIBLE);
                // The red "forced drop-off" tag appears only when the drop-off was not normal.
                if (!courseForm.isNormalDropOff()) {
                    detailBinding.tvTag.setTextColor(ContextCompat.getColor(this, R.color.material_red));
                    detailBinding.tvTag.setText("强制下架");
                    detailBinding.tvTag.setVisibility(View.VISIBLE);
                }
                break;
        }
        //标题
        detailBinding.tvPinTitle.setText("【拼课多】" + courseForm.getTitle());
        //拼主价格
        detailBinding.tvLeaderPrice.setText("拼主价格:¥" + courseForm.getPinLeaderPrice());
        //多少人拼课
        detailBinding.tvPinUserCount.setText(courseForm.getPinUserCount() + "人拼课");
        //时间
        detailBinding.tvActivityTime.setText("活动时间:" + DateUtils.formatTime(DateUtils.parseTimeMillis(courseForm.getStartDate(), "yyyy-MM-dd HH:mm"), "MM月dd日 HH:mm")
                + " - " + DateUtils.formatTime(DateUtils.parseTimeMillis(courseForm.getEndDate(), "yyyy-MM-dd HH:mm"), "MM月dd日 HH:mm"));
        if (courseForm.getAwardCoupon() != null) {
            detailBinding.tvCouponDesc.setText("前" + courseForm.getAwardCoupon().getAllCount() + "名拼团成功可获得优惠券一张");
        } else {
            detailBinding.layoutCoupon.setVisibility(View.GONE);
        }
        // Runs after the status switch, so for a full form that was forcibly dropped off, the
        // "full" text and colour replace the red tag.
        if (courseForm.isFull()) {
            detailBinding.tvTag.setTextColor(ContextCompat.getColor(this, R.color.text_colorprimary_c_sel));
            detailBinding.tvTag.setText("名额已满");
            detailBinding.tvTag.setVisibility(View.VISIBLE);
        }

        //拼课序号统计
        detailBinding.tvPinTimes.setText(String.valueOf(courseForm.getPinTimes()));
        // Remaining runs are the limit minus the runs used, e.g. a limit of 10 with 3 used shows
        // 7.
        detailBinding.tvRemainTimes.setText(String.valueOf(courseForm.getPinTimesLimit() - courseForm.getPinTimes()));
        detailBinding.tvSuccessCount.setText(String.valueOf(courseForm.getSuccessPinCount()));

        if (courseForm.getCourse() != null) {
            bindCourse(courseForm.getCourse());
        }
        detailBinding.tvDescription.setText(courseForm.getDescription());

        //修改点击事件
        detailBinding.btnActionOne.setOnClickListener(new CourseActionListener(PinCourseDetailActivity3.this, detailBinding.btnActionOne.getText().toString(), courseForm.getId(), courseForm.getType()));
        detailBinding.btnActionTwo.setOnClickListener(new CourseActionListener(PinCourseDetailActivity3.this, detailBinding.btnActionTwo.getText().toString(), courseForm.getId(), courseForm.getType()));
        detailBinding.btnActionMain.setOnClickListener(new CourseActionListener(PinCourseDetailActivity3.this, detailBinding.btnActionMain.getText().toString(), courseForm.getId(), courseForm.getType()));

        // Clearing the flag after posting keeps reloads from sharing again.
        if (needShowShare) {
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(message);
            needShowShare = false;
        }
    }

    /**
     * 绑定课程信息
     *
     * @param course 课程
     */
    private void bindCourse(Course course) {
        ImageLoader2.displayImageSimple(PinCourseDetailActivity3.this, course.getCover(), detailBinding.ivCourseCover);
        detailBinding.tvCourseName.setText(course.getCourseName());
        detailBinding.tvCourseHours.setText(course.getHours() + "课时");
        detailBinding.tvCoursePrice.setText(getString(R.string.renmibi) + course.getPrice());
        detailBinding.tvCourseTime.setText("上课时间:" + DateUtils.formatTime(DateUtils.parseTimeMillis(course.getCourseStartDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd") + "-" + DateUtils.formatTime(DateUtils.parseTimeMillis(course.getCourseEndDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd"));

    }

    /**
     * 开始活动的倒计时设置
     *
     * @param tipText        倒计时前的提示文字
     * @param millisInFuture 剩余毫秒数
     */
    private void startCountDown(final String tipText, long millisInFuture) {
        // If a timer already exists it is only restarted, keeping its first duration and interval.
        // Under one day (86,400,000 ms) it ticks every second and shows hours, minutes and
        // seconds; otherwise it ticks every minute and shows days, hours and minutes. A
        // non-positive duration finishes at once and shows the zero text.
        if (countDownTimer == null) {
            // 总共时间,间隔时间
            if (millisInFuture < 24 * 60 * 60 * 1000) {//少于一天
                tickInterval = 1000;
            } else {
                tickInterval = 60000L;
            }

            countDownTimer = new CountDownTimer(millisInFuture, tickInterval) {

                public void onTick(long millisUntilFinished) {
                    // Each unit is the remainder within the next larger unit. For example,
                    // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as
                    // "01天01时01分" because that value is a day or more.
                    int day = (int) (millisUntilFinished / (24 * 60 * 60 * 1000));
                    int hour = (int) (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                    int min = (int) (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
                    int sec = (int) (millisUntilFinished % (60 * 1000) / 1000);
                    // Pads each unit to two digits; days can go past two digits without being cut.
                    String dayStr = day < 10 ? "0" + day : ("" + day);
                    String hourStr = hour < 10 ? "0" + hour : ("" + hour);
                    String minStr = min < 10 ? "0" + min : ("" + min);
                    String secStr = sec < 10 ? "0" + sec : ("" + sec);
                    // In per-second mode the time is under a day, so days are left out and hours
                    // stay below 24.
                    if (tickInterval == 1000L) {
                        detailBinding.tvStatus.setText(tipText + "\n" + hourStr + "时" + minStr + "分" + secStr + "秒");
                    } else {
                        detailBinding.tvStatus.setText(tipText + "\n" + dayStr + "天" + hourStr + "时" + minStr + "分");
                    }
                }

                public void onFinish() {
                    if (tickInterval == 1000L) {
                        detailBinding.tvStatus.setText(tipText + "\n00时00分00秒");
                    } else {
                        detailBinding.tvStatus.setText(tipText + "\n00天00时00分");
                    }
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Cancelling stops ticks from writing to views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
