/*
 * Shows one buy-and-gift activity taken from the CourseForm in the intent. initView builds a
 * RecyclerView backed by a DelegateAdapter and a title bar that starts transparent. initData then
 * fills the list, in order, with a header, a statistics row, the bought courses, a divider, the
 * gift courses, a divider and the description. updateStatus is the shared step that turns the
 * form's status into the three bottom button labels and their handlers, refills the course and
 * gift lists, sums totalPrice and builds titlePrefix; for statuses 2 and 4 it also starts a
 * CountDownTimer that rewrites statusText. Button actions go through OperationCallback, which
 * finishes, opens another screen, or calls reloadDetail to fetch the form again, cancel the timer,
 * rerun updateStatus and refresh the adapters.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.FixedLayoutAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActiveDescItemBinding;
import cn.melvorio.agency.databinding.ActiveDetailBinding;
import cn.melvorio.agency.databinding.BuyGiftCourseItemBinding;
import cn.melvorio.agency.databinding.BuyGiftDetailHeadBinding;
import cn.melvorio.agency.databinding.BuyGiftDetailStatusItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.model.activity.CourseForm;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.lzy.imagepicker.d.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 买赠详情页
 */
public class BuyGiftDetailActivity extends BaseShareActivity {
    private ActiveDetailBinding binding;
    private DelegateAdapter adapter;
    /**
     * Bought courses of the form; only updateStatus fills it, and coursesAdapter is built on this
     * same instance, so it is cleared and refilled rather than reassigned.
     */
    private List<Course> courses;
    /**
     * Gift courses of the form, kept the same way as courses and shown by giftsAdapter.
     */
    private List<Course> gifts;
    private CourseForm form;
    /**
     * Label of the header status button: a fixed word for statuses 0, 6 and 8, or the countdown
     * text written by the timer for statuses 2 and 4.
     */
    private String statusText;
    private String titlePrefix;
    private int scrollThreshold = 0;//滑动距离的阀值
    private int headerHeight = 0;//标题栏的高度
    /**
     * Running sum of every dy from scroll events, so it holds how far the list has moved from the
     * top, in pixels.
     */
    private int scrollOffset;
    /**
     * Mutated background of the title bar whose alpha follows scrollOffset.
     */
    private Drawable headerBackground;
    /**
     * Sum of the prices of all bought and gift courses, shown in the header as the total value.
     */
    private double totalPrice;
    /**
     * The one live countdown; it is cancelled and set to null in onDestroy and before each reload.
     */
    private CountDownTimer countDownTimer;
    private boolean needShowShare = false;
    private long tickInterval = 60000L;//每隔多久回调一次

    /**
     * titlePrefix starts empty and is rebuilt by every updateStatus call.
     */
    public BuyGiftDetailActivity() {
        titlePrefix = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.active_detail;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        // The cast holds because getLayoutId returns R.layout.active_detail, whose generated
        // binding class is ActiveDetailBinding.
        binding = (ActiveDetailBinding) viewDataBinding;
        e.a(this, 0, null);
        com.lzy.imagepicker.d.d.b(this);
        //获取drawable
        headerBackground = binding.changeColorTitleBar.getRoot().getBackground().mutate();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The lists are created only when missing, which keeps the instances that the list
        // adapters are built on.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        //刚开始标题栏完全透明
        updateHeaderAlpha(0F);
        binding.changeColorTitleBar.tvTitle.setText(getString(R.string.buy_gift_detail));
        // form is read here and used by updateStatus and every bindData without a null check, so
        // the extra has to be present.
        form = getIntent().getParcelableExtra("intent_object");
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);
    }

    /**
     * Maps alpha from 0..1 to 0..255; for example 0.5 gives Math.round(127.5) = 128.
     */
    private void updateHeaderAlpha(float alpha) {
        headerBackground.setAlpha(Math.round(255 * alpha));
        binding.changeColorTitleBar.getRoot().setBackground(headerBackground);
    }

    @Override
    public void initListener() {
        // Fades the title bar in as the list scrolls. Example: with a screen width of 1080 the
        // threshold is 540, and with a bar height of 140, end is 400; at scrollOffset 200 the
        // alpha is 0.5, and past 400 it stays at 1.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A zero value means not yet known, so the threshold and the bar height are taken
                // on the first scroll event, after layout, when getHeight no longer returns 0.
                if (scrollThreshold == 0) {
                    scrollThreshold = ScreenUtils.width / 2;
                }

                if (headerHeight == 0) {
                    headerHeight = binding.changeColorTitleBar.getRoot().getHeight();
                }

                scrollOffset += dy;
                // The cover image is ScreenUtils.width / 2 tall, the same as scrollThreshold, so
                // the bar becomes fully opaque when the cover's bottom edge reaches the bottom of
                // the bar.
                int end = scrollThreshold - headerHeight;
                if (scrollOffset <= end) {
                    float offsetPercent = scrollOffset * 1.0f / end * 1.0f;
                    updateHeaderAlpha(offsetPercent);
                } else {
                    updateHeaderAlpha(1f);
                }
            }
        });
    }

    /**
     * 更新界面信息
     */
    private void updateStatus() {
        // Statuses handled are 0, 2, 4, 6 and 8; any other value leaves the labels and statusText
        // unchanged. For 2 and 4 the timer, not this switch, writes statusText.
        switch (form.getStatus()) {
            case 0://未发布
                statusText = "未发布";
                binding.tvOne.setText(getString(R.string.delete));
                binding.tvTwo.setText(getString(R.string.pin_course_edite));
                binding.tvThree.setText(getString(R.string.pub_course));
                break;
            case 2://未开始
                // The remaining time is the start or end date, parsed with the "yyyy-MM-dd HH:mm"
                // pattern, minus the current time.
                startCountDown("距离活动开始还有", DateUtils.parseTimeMillis(form.getStartDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 4://进行中
                startCountDown("距离活动结束还有", DateUtils.parseTimeMillis(form.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                binding.tvThree.setText(getString(R.string.share));
                binding.tvTwo.setText(getString(R.string.go_back));
                binding.tvOne.setText(getString(R.string.drop_off));
                break;
            case 6://结束
                statusText = "已结束";
                binding.tvThree.setText(getString(R.string.drop_off));
                // For ended or dropped-off activities only the third button stays visible.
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
        // The listeners are built after the switch because each one receives the button's current
        // label, which tells ItemActionListener which operation the button stands for.
        binding.tvOne.setOnClickListener(new OperationCallback(this, binding.tvOne.getText().toString(), form.getId(), form.getType()));
        binding.tvTwo.setOnClickListener(new OperationCallback(this, binding.tvTwo.getText().toString(), form.getId(), form.getType()));
        binding.tvThree.setOnClickListener(new OperationCallback(this, binding.tvThree.getText().toString(), form.getId(), form.getType()));
        //更新课程列表和总价值
        courses.clear();
        gifts.clear();
        totalPrice = 0;

        if (form.getCourses() != null) {
            courses.addAll(form.getCourses());
        }
        for (Course course : courses) {
            totalPrice += course.getPrice();
        }

        if (form.getGifts() != null) {
            gifts.addAll(form.getGifts());
        }
        for (Course course : gifts) {
            totalPrice += course.getPrice();
        }

        //【买x赠x】
        titlePrefix = "【买" + StringUtils.intToChinese(courses.size())
                + "赠" + StringUtils.intToChinese(gifts.size())
                + "】";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // updateStatus runs first because the head adapter below is given statusText and its
        // binding reads totalPrice and titlePrefix.
        updateStatus();

        // Header row: cover, sale price, total value, deposit, status button, title with its
        // prefix, activity period and the coupon entry.
        SingleItemAdapter headAdapter = new SingleItemAdapter<String>(statusText, new k(), R.layout.buy_gift_detail_head) {
            @Override
            public void bindData(ViewDataBinding binding, String item, int position) {
                BuyGiftDetailHeadBinding buyGiftDetailHeadBinding = (BuyGiftDetailHeadBinding) binding;
                buyGiftDetailHeadBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The cover is half the screen width tall, which the scroll handler's threshold
                // matches.
                buyGiftDetailHeadBinding.ivCocer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.width / 2));
                ImageLoader2.displayImageSimple(BuyGiftDetailActivity.this, form.getCoverImage(), buyGiftDetailHeadBinding.ivCocer);
                buyGiftDetailHeadBinding.tvPrice.setText("¥" + form.getSalePrice());
                buyGiftDetailHeadBinding.tvOriginalPrice.setText("总价值¥" + totalPrice);
                buyGiftDetailHeadBinding.tvDingPrice.setText("订金¥" + form.getPrice());
                // The button colour is looked up in MenuHelper.statusColors by the form's status
                // code.
                buyGiftDetailHeadBinding.buttonStatus.setBackgroundColor(ContextCompat.getColor(BuyGiftDetailActivity.this, MenuHelper.statusColors.get(form.getStatus())));
                buyGiftDetailHeadBinding.buttonStatus.setText(statusText);
                // setView is given the status button, the same view the countdown writes its text
                // into.
                setView(buyGiftDetailHeadBinding.buttonStatus);

                buyGiftDetailHeadBinding.tvTitle.setText(titlePrefix + form.getTitle());
                long start = DateUtils.parseTimeMillis(form.getStartDate(), "yyyy-MM-dd HH:mm");
                long end = DateUtils.parseTimeMillis(form.getEndDate(), "yyyy-MM-dd HH:mm");
                buyGiftDetailHeadBinding.tvActiveTime.setText("活动时间:" + DateUtils.formatTime(start, "MM月dd日 HH:mm") + " - " + DateUtils.formatTime(end, "MM月dd日 HH:mm"));

                // The coupon row opens the coupon detail only when the form has an award coupon;
                // otherwise the whole row is hidden.
                if (form.getAwardCoupon() != null) {
                    buyGiftDetailHeadBinding.tvTicketInfo.setText("分享成功即可获得优惠券一张");
                    buyGiftDetailHeadBinding.llTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goActivity(TicketDetailActivity.class, form.getAwardCoupon());
                        }
                    });
                } else {
                    buyGiftDetailHeadBinding.llTicket.setVisibility(View.GONE);
                }
            }
        };

        // Statistics row with buyer and share counts. It has content only for statuses 4, 6 and 8;
        // in other states it gets a height of 0 and GONE so that it takes no space.
        SingleItemAdapter statusAdapter = new SingleItemAdapter<String>("", new k(), R.layout.buy_gift_detail_status_item) {
            @Override
            public void bindData(ViewDataBinding binding, String item, int position) {
                BuyGiftDetailStatusItemBinding statusItemBinding = (BuyGiftDetailStatusItemBinding) binding;
                // The extra status text appears only for a drop-off (status 8) that
                // isNormalDropOff reports as not normal.
                if (form.getStatus() == 8 && !form.isNormalDropOff()) {
                    statusItemBinding.tvStatus.setVisibility(View.VISIBLE);
                }

                if (form.getStatus() == 4 || form.getStatus() == 6 || form.getStatus() == 8) {
                    statusItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    statusItemBinding.getRoot().setVisibility(View.VISIBLE);
                    statusItemBinding.tvBuyCount.setText(String.valueOf(form.getBuyUserCount()));
                    statusItemBinding.tvShareCount.setText(String.valueOf(form.getShareCount()));
                    statusItemBinding.tvCheckStatusDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goActivity(BuyGiftStatusActivity.class, form);
                        }
                    });
                } else {
                    statusItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    statusItemBinding.getRoot().setVisibility(View.GONE);
                }
            }
        };

        // Bought-course rows. Position 0 shows the top line and the section label; later rows show
        // the separator line instead.
        ListBindingAdapter coursesAdapter = new ListBindingAdapter<Course>(courses, new k(), R.layout.buy_gift_course_item) {
            @Override
            public void bindData(ViewDataBinding binding, final Course item, int position) {
                BuyGiftCourseItemBinding buyGiftCourseItemBinding = (BuyGiftCourseItemBinding) binding;
                buyGiftCourseItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (position == 0) {
                    buyGiftCourseItemBinding.lineOne.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.lineTwo.setVisibility(View.GONE);
                    buyGiftCourseItemBinding.tvCourseLab.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.tvCourseLab.setText(getString(R.string.buy_courses_title));
                } else {
                    buyGiftCourseItemBinding.lineOne.setVisibility(View.GONE);
                    buyGiftCourseItemBinding.lineTwo.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.tvCourseLab.setVisibility(View.GONE);
                }

                ImageLoader2.displayImageSimple(BuyGiftDetailActivity.this, item.getCover(), buyGiftCourseItemBinding.ivBg);
                buyGiftCourseItemBinding.tvTitle.setText(item.getCourseName());
                buyGiftCourseItemBinding.tvCourseTimes.setText(item.getHours() + "课时");
                buyGiftCourseItemBinding.tvPrice.setText(getString(R.string.renmibi) + item.getPrice());

                // Course dates come in as "yyyy-MM-dd HH:mm" and are shown as "yyyy/MM/dd", joined
                // with a dash.
                String start = DateUtils.formatTime(DateUtils.parseTimeMillis(item.getCourseStartDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd");
                String end = DateUtils.formatTime(DateUtils.parseTimeMillis(item.getCourseEndDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd");
                String pre = "上课时间:";
                buyGiftCourseItemBinding.tvTime.setText(String.valueOf(pre + start + "-" + end));

                // Tapping a row opens the course detail, passing the course id under
                // "intent_string_one".
                buyGiftCourseItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BuyGiftDetailActivity.this, CourseDetailActivity.class);
                        intent.putExtra("intent_string_one", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        // Gift-course rows use the same layout and binding as the bought courses; only the section
        // label at position 0 differs.
        ListBindingAdapter giftsAdapter = new ListBindingAdapter<Course>(gifts, new k(), R.layout.buy_gift_course_item) {
            @Override
            public void bindData(ViewDataBinding binding, final Course item, int position) {
                BuyGiftCourseItemBinding buyGiftCourseItemBinding = (BuyGiftCourseItemBinding) binding;
                buyGiftCourseItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (position == 0) {
                    buyGiftCourseItemBinding.lineOne.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.lineTwo.setVisibility(View.GONE);
                    buyGiftCourseItemBinding.tvCourseLab.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.tvCourseLab.setText(getString(R.string.gift_courses_title));
                } else {
                    buyGiftCourseItemBinding.lineOne.setVisibility(View.GONE);
                    buyGiftCourseItemBinding.lineTwo.setVisibility(View.VISIBLE);
                    buyGiftCourseItemBinding.tvCourseLab.setVisibility(View.GONE);
                }
                ImageLoader2.displayImageSimple(BuyGiftDetailActivity.this, item.getCover(), buyGiftCourseItemBinding.ivBg);
                buyGiftCourseItemBinding.tvTitle.setText(item.getCourseName());
                buyGiftCourseItemBinding.tvCourseTimes.setText(item.getHours() + "课时");
                buyGiftCourseItemBinding.tvPrice.setText(getString(R.string.renmibi) + item.getPrice());

                String start = DateUtils.formatTime(DateUtils.parseTimeMillis(item.getCourseStartDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd");
                String end = DateUtils.formatTime(DateUtils.parseTimeMillis(item.getCourseEndDate(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd");
                String pre = "上课时间:";
                buyGiftCourseItemBinding.tvTime.setText(String.valueOf(pre + start + "-" + end));

                buyGiftCourseItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BuyGiftDetailActivity.this, CourseDetailActivity.class);
                        intent.putExtra("intent_string_one", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        // One divider adapter instance is added twice: once after the bought courses and once
        // after the gifts.
        FixedLayoutAdapter dividerAdapter = new FixedLayoutAdapter(R.layout.home_divider);

        SingleItemAdapter descAdapter = new SingleItemAdapter<String>("", new k(), R.layout.active_desc_item) {
            @Override
            public void bindData(ViewDataBinding binding, String item, int position) {
                ActiveDescItemBinding activeDescItemBinding = (ActiveDescItemBinding) binding;
                activeDescItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                activeDescItemBinding.tvDesc.setText(form.getDescription());
            }
        };

        // The order of addAdapter calls is the order of rows on screen. The countdown's index-0
        // lookup and its cast to SingleItemAdapter are written for headAdapter being added first.
        adapter.addAdapter(headAdapter);
        adapter.addAdapter(statusAdapter);
        adapter.addAdapter(coursesAdapter);
        adapter.addAdapter(dividerAdapter);
        adapter.addAdapter(giftsAdapter);
        adapter.addAdapter(dividerAdapter);
        adapter.addAdapter(descAdapter);

        // After a publish, the intent asks for the share prompt. The flag is cleared after posting
        // the message so that it is sent once.
        if (needShowShare) {
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(message);
            needShowShare = false;
        }
    }

    /**
     * interval is the number of milliseconds left. It is used both as the timer length and, when
     * no timer exists yet, to choose the tick period.
     */
    private void startCountDown(final String text, long interval) {
        // tickInterval is chosen only when no timer exists yet: one second when less than a day
        // remains, otherwise one minute.
        if (countDownTimer == null) {
            if (interval < 86400000L) {
                tickInterval = 1000L;//剩余时间不到一天的，按秒显示
            } else {
                tickInterval = 60000L;
            }
        }
        // A new timer is created on every call. reloadDetail cancels and clears the old one first,
        // so the check above sees null again.
        countDownTimer = new CountDownTimer(interval, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts. Example: 90061000 ms gives 1 day, 1 hour,
                // 1 minute and 1 second, shown as "01天01时01分" when ticking each minute. With
                // 3723000 ms and ticks each second, it shows "01时02分03秒".
                int day = (int) (millisUntilFinished / 86400000L);
                int hour = (int) (millisUntilFinished % 86400000L) / 3600000;
                int min = (int) (millisUntilFinished % 3600000L / 60000L);
                int sec = (int) (millisUntilFinished % 60000L / 1000L);
                // Every part below 10 is padded with a leading zero to keep two digits.
                String dayString = day < 10 ? "0" + day : "" + day;
                String hourString = hour < 10 ? "0" + hour : "" + hour;
                String minuteString = min < 10 ? "0" + min : "" + min;
                String secondString = sec < 10 ? "0" + sec : "" + sec;
                // The format follows the tick period: with ticks each second the days are dropped,
                // which matches that period being chosen only when less than a day remains.
                if (tickInterval == 1000L) {
                    statusText = text + "\n" + hourString + "时" + minuteString + "分" + secondString + "秒";
                } else {
                    statusText = text + "\n" + dayString + "天" + hourString + "时" + minuteString + "分";
                }

                // Only the button's text is replaced on each tick, so the header row is not
                // rebound every second.
                if (adapter.c(0) != null) {
                    View view = ((SingleItemAdapter) adapter.e(0)).getView();
                    if (view != null) {
                        ((Button) view).setText(statusText);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the timer finishes, every part reads zero in the same format the ticks
                // used.
                if (tickInterval == 1000L) {
                    statusText = text + "\n00时00分00秒";
                } else {
                    statusText = text + "\n00天00时00分";
                }
                // Here the header row is refreshed through its adapter instead of by setting the
                // button text directly.
                if (adapter.c(0) != null) {
                    adapter.e(0).notifyDataSetChanged();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void doShare(com.umeng.socialize.bean.SHARE_MEDIA platform, Object obj) {
        // Shares the activity's type, id, cover and title, with the title used for both the
        // heading and the text.
        ShareHelper.shareToWeixin(this, platform, form.getType(), form.getId(), form.getCoverImage(), form.getTitle(), form.getTitle(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the adapter and views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Fetches the form again by id, shows a dialog from the start to the end of the request, and
     * on success rebuilds all state derived from the form.
     */
    private void reloadDetail() {
        //请求服务器，重新加载数据
        AgencyApi.getBuyAndGiftDetail(form.getId(), this, new ResultCallback() {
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
            public void onSuccessResult(JsonResult r) {
                // The new form replaces the old one, and every bindData reads it the next time it
                // binds.
                form = JsonUtils.parseObject(r.result.toString(), CourseForm.class);
                // The old timer is stopped and cleared before updateStatus; otherwise it would
                // keep writing the old countdown into statusText, and the tick period would not be
                // chosen again.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                updateStatus();
                // A full refresh rebinds the header, the statistics row and both course lists from
                // the refilled lists.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 处理从下架设置界面和编辑界面返回的事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent is ignored, so both branches below run only when the
        // returning screen sets data.
        if (data == null) {
            return;
        }
        // Once a drop-off reason has been set, this screen reports RESULT_OK to its caller and
        // closes.
        if (requestCode == Constant.REQ_FORCE_DROPOFF) {//设置下架原因
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }

        // Returning from the edit screen opened by onResultWithType reloads the detail.
        if (requestCode == Constant.REQ_UPDATE) {//编辑
            reloadDetail();
        }
    }

    /**
     * Handler for the three bottom buttons. Each instance gets its button's label, the form id and
     * the type; the overrides turn each operation result into navigation or a reload.
     */
    private class OperationCallback extends ItemActionListener {
        public OperationCallback(Activity activity, String statusText, String id, int type) {
            super(activity, statusText, id, type);
        }

        @Override
        public void onShare() {
            // Posts the same share message that initData sends after a publish.
            Message message = Message.obtain();
            message.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(message);
        }

        @Override
        public void onResult(JsonResult r) {
            // An operation that reports a plain result closes the detail screen.
            finish();
        }

        @Override
        public void onResultWithId(JsonResult r, String id, int type) {
            // After an operation that returns an id, the detail is reloaded and the share prompt
            // is shown.
            reloadDetail();
            onShare();
        }

        @Override
        public void onDropResult(boolean isInOwnerHouse, JsonResult r) {
            // If isInOwnerHouse is true, the reason screen is opened for a result, which
            // onActivityResult handles under REQ_FORCE_DROPOFF; otherwise the detail is only
            // reloaded.
            if (isInOwnerHouse) {
                Intent intent = new Intent(BuyGiftDetailActivity.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                reloadDetail();
            }
        }

        @Override
        public void onFailedResult(boolean isInOwnerHouse, JsonResult r) {
            // In the failure case the reason screen is opened without a course id and without
            // waiting for a result.
            if (isInOwnerHouse) {
                Intent intent = new Intent(BuyGiftDetailActivity.this, StopActivitySetActivity.class);
                startActivity(intent);
            } else {
                reloadDetail();
            }
        }

        @Override
        public void onResultWithType(JsonResult r, int type) {
            // The returned form is passed to the edit screen, and its result comes back under
            // REQ_UPDATE, which triggers reloadDetail.
            CourseForm f = JsonUtils.parseObject(r.result.toString(), CourseForm.class);
            Intent intent = new Intent(BuyGiftDetailActivity.this, CreateBuyGiftsActivity.class);
            intent.putExtra("intent_object", f);
            startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }
}
