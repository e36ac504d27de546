/*
 * Shows one help form, received in the intent, as a vertical stack of blocks in a single
 * RecyclerView, with three action buttons below whose labels and click handlers depend on the
 * form's status code. initView reads the form and the share flag from the intent, and initData
 * then binds the buttons and the countdown text before it adds the blocks in a fixed order. Button
 * results come back through OneYuanHelpActionListener. Depending on the result, it finishes the
 * screen, opens another screen, posts a share message to mhandler or calls loadDetail. loadDetail
 * replaces form and images, rebuilds the countdown and buttons, and rebinds every block. onDestroy
 * cancels the timer.
 */
package cn.melvorio.agency.ui.v2.active;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.adapter.ListBindingAdapter;
import cn.melvorio.agency.adapter.SingleItemAdapter;
import cn.melvorio.agency.callback.ItemActionListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.OneYuanHeipStatusItemBinding;
import cn.melvorio.agency.databinding.OneYuanHelpDetailBinding;
import cn.melvorio.agency.databinding.OneYuanHelpDetailHeadBinding;
import cn.melvorio.agency.databinding.OneYuanHelpInfoBinding;
import cn.melvorio.agency.databinding.OneYuanHelpUserInfoBinding;
import cn.melvorio.agency.databinding.OneYuanImageItemBinding;
import cn.melvorio.agency.databinding.OneYuanProveImageItemBinding;
import cn.melvorio.agency.databinding.OneYuanProveItemBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.OneYuanHelpCourse;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.model.activity.OneYuanHelpProveUser;
import cn.melvorio.agency.model.activity.OneYuanHelpUser;
import cn.melvorio.agency.ui.activity.ScanImageActivity;
import cn.melvorio.agency.ui.v2.BaseShareActivity;
import cn.melvorio.agency.ui.v2.StopActivitySetActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.ShareHelper;
import cn.melvorio.agency.util.StringUtils;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.b.i;
import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OneYuanHelpDetailActivity extends BaseShareActivity {
    private OneYuanHelpDetailBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.one_yuan_help_detail;
    }

    private DelegateAdapter adapter;
    private OneYuanHelpForm form;
    /**
     * Index into proveUsers of the witness whose text is shown and whose avatar carries the
     * marker; the prove block resets it to 0 when a reload leaves fewer witnesses.
     */
    private int selectedProveIndex = 0;
    /**
     * A timer is created only while this is null, so loadDetail and onDestroy both cancel it and
     * set it to null; the next startCountdown then builds a fresh timer with a new duration and
     * interval.
     */
    private CountDownTimer countDownTimer;
    /**
     * Text of the head block's status button, set by bindStatusButtons for statuses 0, 6 and 8 and
     * by every countdown tick for statuses 2 and 4; any other status leaves it as it was, which is
     * null on first load.
     */
    private String countdownText;
    /**
     * Read from the intent and consumed once at the end of initData, which posts the share message
     * and then clears it.
     */
    private boolean needShowShare = false;

    /**
     * Shared with the avatar adapter inside the prove block, which is refilled in place from form
     * on every bind of that block.
     */
    private List<OneYuanHelpProveUser> proveUsers = new ArrayList<>();
    /**
     * Owned by the image block's adapter; loadDetail clears and refills this same list so the
     * block shows the reloaded images without building a new adapter.
     */
    private List<String> images = new ArrayList<>();


    @Override
    public void initView(ViewDataBinding rootView) {
        binding = (OneYuanHelpDetailBinding) rootView;
        binding.titleLayout.tvTitle.setText(getString(R.string.oneyuanhelp_detail));
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        binding.recyclerView.setRecycledViewPool(pool);
        // Lets the shared pool keep up to ten spare views of view type 0.
        pool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(virtualLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Every block and button reads this form, so the screen expects the caller to always pass
        // it.
        form = getIntent().getParcelableExtra("intent_object");
        needShowShare = getIntent().getBooleanExtra("need_show_share", false);
    }

    @Override
    public void initListener() {

    }

    /**
     * bindStatusButtons runs first so countdownText and the button titles exist before any block
     * binds. Every block reads the field form, and the image block the images field, so a reload
     * only needs to replace both and rebind.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        bindStatusButtons();
        SingleItemAdapter headAdapter = new SingleItemAdapter<String>("", new k(), R.layout.one_yuan_help_detail_head) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, int position) {
                OneYuanHelpDetailHeadBinding binding = (OneYuanHelpDetailHeadBinding) rootView;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to
                // content; the same pair recurs in the other blocks.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // The background colour comes from MenuHelper.statusColors, keyed by the form's
                // status code.
                binding.buttonStatus.setBackgroundColor(ContextCompat.getColor(OneYuanHelpDetailActivity.this, MenuHelper.statusColors.get(form.getStatus())));
                // bindStatusButtons has already filled countdownText before the blocks are added,
                // so the first bind shows a value; later ticks update the button text between
                // binds.
                binding.buttonStatus.setText(countdownText);
                setView(binding.buttonStatus);
                binding.tvTitle.setText(form.getTitle());
                binding.tvAllMoney.setText("待筹金额:¥" + form.getCoursePrice());
                // The float factors avoid integer division: for example, an investment of 30
                // against a price of 200 gives 30 / 200 * 100 = 15, which is shown with two
                // decimals as the share.
                float p1 = form.getAgencyInvest() * 1f / form.getCoursePrice() * 1f * 100;
                binding.tvAgencyMoney.setText("机构出资:¥" + form.getAgencyInvest() + "(占比" + StringUtils.formatTwoDecimals(p1) + "%)");

            }
        };
        SingleItemAdapter statusAdapter = new SingleItemAdapter<String>("", new k(), R.layout.one_yuan_heip_status_item) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, int position) {
                OneYuanHeipStatusItemBinding binding = (OneYuanHeipStatusItemBinding) rootView;
                ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1, -2);
                binding.getRoot().setLayoutParams(p);
                // The extra status text is shown only for status 8 when the form's drop-off was
                // not a normal one.
                if (form.getStatus() == 8 && !form.isNormalDropOff())
                    binding.tvStatus.setVisibility(View.VISIBLE);
                // The summary block is visible only for statuses 4, 6 and 8; for every other
                // status it gets zero height and GONE so it takes up no space in the list.
                if (form.getStatus() == 4 || form.getStatus() == 6 || form.getStatus() == 8) {
                    p = new ViewGroup.LayoutParams(-1, -2);
                    binding.getRoot().setLayoutParams(p);
                    binding.getRoot().setVisibility(View.VISIBLE);
                    // The total shown is money received plus the agency's investment, so 170
                    // received with 30 invested shows 200.
                    binding.tvMoney.setText(String.valueOf(form.getReceiveMoney() + form.getAgencyInvest()));
                    // The count shown is the buyer count plus one, so 5 buyers show as 6; the
                    // status screen uses the same formula.
                    binding.tvRaiseCount.setText(String.valueOf(form.getBuyUserCount() + 1));
                    binding.tvForwardCount.setText(String.valueOf(form.getShareCount()));
                    binding.rlStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the status screen with the current form, which after a reload
                            // is the reloaded one.
                            goActivity(OneYuanHelpStatusActivity.class, form);
                        }
                    });
                } else {
                    p = new ViewGroup.LayoutParams(-1, 0);
                    binding.getRoot().setLayoutParams(p);
                    binding.getRoot().setVisibility(View.GONE);
                }

            }
        };
        SingleItemAdapter userInfoAdapter = new SingleItemAdapter<String>("", new k(), R.layout.one_yuan_help_user_info) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, int position) {
                OneYuanHelpUserInfoBinding binding = (OneYuanHelpUserInfoBinding) rootView;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Expects the form to carry a scholarship user; the image block reads its images
                // too.
                OneYuanHelpUser helpUser = form.getScholarshipUser();
                ImageLoader2.displayAvatar(OneYuanHelpDetailActivity.this, helpUser.getAvatar(), binding.head);
                binding.name.setText(helpUser.getName());
                binding.school.setText(helpUser.getSchool() + "·" + helpUser.getGrade());
                binding.difficultText.setText(helpUser.getTroubleDesc());
            }
        };
        i imageHelper = new i(4);
        imageHelper.a(false);
        imageHelper.a(ScreenUtils.dp2px(16), 0, ScreenUtils.dp2px(16), 0);
        imageHelper.i(ScreenUtils.dp2px(8));
        imageHelper.h(ScreenUtils.dp2px(8));
        // The adapter keeps the images field, which loadDetail refills from the reloaded form.
        images.addAll(form.getScholarshipUser().getImages());
        ListBindingAdapter imageAdapter = new ListBindingAdapter<String>(images, imageHelper, R.layout.one_yuan_image_item) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, final int position) {
                OneYuanImageItemBinding binding = (OneYuanImageItemBinding) rootView;
                // Each cell is square, a quarter of the screen width minus 56dp; if 56dp is 168px
                // on a 1080px-wide screen, each side is (1080 - 168) / 4 = 228px.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((ScreenUtils.screenWidth - ScreenUtils.dp2px(56)) / 4, (ScreenUtils.screenWidth - ScreenUtils.dp2px(56)) / 4));
                ImageLoader2.displayImageSimple(OneYuanHelpDetailActivity.this, data, binding.image);
                binding.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OneYuanHelpDetailActivity.this, ScanImageActivity.class);
                        // Passes the tapped position and the form's own image list, not the images
                        // field, so the viewer opens at the tapped image; the cast needs that list
                        // to be Serializable.
                        intent.putExtra("intent_string_one", position);
                        intent.putExtra("intent_object", (Serializable) form.getScholarshipUser().getImages());
                        startActivity(intent);
                        overridePendingTransition(R.anim.scal_fade_in, R.anim.anim_stay);
                    }
                });
            }
        };
        SingleItemAdapter proveAdapter = new SingleItemAdapter<String>("", new k(), R.layout.one_yuan_prove_item) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, final int position) {
                final OneYuanProveItemBinding binding = (OneYuanProveItemBinding) rootView;
                // A new horizontal layout manager and a new inner adapter are set on every bind of
                // this block.
                binding.proveRecycler.setLayoutManager(new LinearLayoutManager(OneYuanHelpDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                // The list is rebuilt from form on each bind so a reload's witnesses appear; a
                // null witness list leaves it empty and hides the block further down.
                proveUsers.clear();
                if (form.getWitnessList() != null)
                    proveUsers.addAll(form.getWitnessList());
                // Keeps the index inside the list after a reload, so an index of 3 with only 2
                // witnesses falls back to 0.
                if (selectedProveIndex >= proveUsers.size())
                    selectedProveIndex = 0;
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<OneYuanHelpProveUser>(proveUsers, R.layout.one_yuan_prove_image_item) {
                    @Override
                    public void bindData(ViewDataBinding rootView, final OneYuanHelpProveUser data, final int position) {
                        OneYuanProveImageItemBinding itemBinding = (OneYuanProveImageItemBinding) rootView;
                        // Each avatar cell is one sixth of the screen width minus 32dp, so six fit
                        // across.
                        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((ScreenUtils.screenWidth - ScreenUtils.dp2px(32)) / 6, -2));
                        // Only the selected witness shows the marker; INVISIBLE rather than GONE
                        // keeps every cell the same height.
                        if (position == selectedProveIndex) {
                            itemBinding.triangle.setVisibility(View.VISIBLE);
                        } else {
                            itemBinding.triangle.setVisibility(View.INVISIBLE);
                        }
                        ImageLoader2.displayAvatar(OneYuanHelpDetailActivity.this, data.getAvatar(), itemBinding.head);
                        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the selected witness does nothing. Tapping another one
                                // copies its text into the outer block's fields and refreshes the
                                // inner list so the marker moves.
                                if (selectedProveIndex != position) {
                                    selectedProveIndex = position;
                                    binding.contentText.setText(data.getContent());
                                    binding.nameText.setText(data.getName());
                                    binding.relationshipText.setText(data.getRelationShip());
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                };
                binding.proveRecycler.setAdapter(adapter);
                // With at least one witness, the selected witness's content, name and relationship
                // are shown, along with a count line whose number uses the primary colour.
                if (proveUsers.size() > 0) {
                    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    binding.getRoot().setVisibility(View.VISIBLE);
                    binding.contentText.setText(proveUsers.get(selectedProveIndex).getContent());
                    binding.nameText.setText(proveUsers.get(selectedProveIndex).getName());
                    binding.relationshipText.setText(proveUsers.get(selectedProveIndex).getRelationShip());
                    binding.countText.setText(new com.binaryfork.spanny.Spanny("已有")
                            .append(String.valueOf(proveUsers.size()), new ForegroundColorSpan(ContextCompat.getColor
                                    (OneYuanHelpDetailActivity.this, R.color.colorPrimary)))
                            .append("人证明"));
                } else {
                    // With no witnesses the block collapses to zero height.
                    binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
                    binding.getRoot().setVisibility(View.GONE);
                }
            }
        };
        SingleItemAdapter infoAdapter = new SingleItemAdapter<String>("", new k(), R.layout.one_yuan_help_info) {
            @Override
            public void bindData(ViewDataBinding rootView, String data, int position) {
                OneYuanHelpInfoBinding binding = (OneYuanHelpInfoBinding) rootView;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Expects the form to carry a course; its title, lesson count and intro are shown
                // with the form's description.
                OneYuanHelpCourse course = form.getScholarshipCourse();
                binding.courseName.setText(course.getTitle());
                binding.courseTimes.setText(course.getLesson() + "课时");
                binding.courseInfo.setText(course.getIntro());
                binding.activeInfo.setText(form.getDescription());
            }
        };

        // The order of these calls sets the top-to-bottom order on screen: head, status summary,
        // user, images, witnesses, course info.
        adapter.addAdapter(headAdapter);
        adapter.addAdapter(statusAdapter);
        adapter.addAdapter(userInfoAdapter);
        adapter.addAdapter(imageAdapter);
        adapter.addAdapter(proveAdapter);
        adapter.addAdapter(infoAdapter);
        // Posts the same share message that the listener's onShare posts, once per arrival with
        // the flag set.
        if (needShowShare) {
            Message m = Message.obtain();
            m.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(m);
            needShowShare = false;
        }
    }

    /**
     * Starts at one minute. startCountdown lowers it to one second when less than a day remains,
     * and sets it back to one minute otherwise.
     */
    private long countdownInterval = 1000 * 60;

    /**
     * The label text chosen for each button is passed to that button's listener, so the labels
     * must be set before the listeners are created. Statuses 2 and 4 get identical labels and a
     * countdown, and statuses 6 and 8 hide the first two buttons. A status with no case keeps the
     * current labels and countdownText.
     */
    private void bindStatusButtons() {
        switch (form.getStatus()) {
            case 0:
                countdownText = "未发布";
                binding.tvOne.setText(getString(R.string.delete));
                binding.tvTwo.setText(getString(R.string.pin_course_edite));
                binding.tvThree.setText(getString(R.string.pub_course));
                break;
            case 2:
                // The remaining time is the end date, parsed with the pattern "yyyy-MM-dd HH:mm",
                // minus the current time; an end two hours away gives 7,200,000 ms.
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
            case 6:
                countdownText = "已结束";
                binding.tvThree.setText(getString(R.string.drop_off));
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);
                break;
            case 8:
                countdownText = "已下架";
                binding.tvThree.setText(getString(R.string.delete));
                binding.tvTwo.setVisibility(View.INVISIBLE);
                binding.tvOne.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // The listeners are rebuilt on every call, so after a reload each button gets a listener
        // holding its new label.
        binding.tvOne.setOnClickListener(new OneYuanHelpActionListener(this, binding.tvOne.getText().toString(), form.getId(), form.getType()));
        binding.tvTwo.setOnClickListener(new OneYuanHelpActionListener(this, binding.tvTwo.getText().toString(), form.getId(), form.getType()));
        binding.tvThree.setOnClickListener(new OneYuanHelpActionListener(this, binding.tvThree.getText().toString(), form.getId(), form.getType()));
    }

    @Override
    public void doShare(SHARE_MEDIA media, Object o) {
        // Shares the form's type, id, cover image and title, with the title used for two of the
        // share arguments.
        ShareHelper.shareToWeixin(this, media, form.getType(), form.getId(),
                form.getCoverImage(), form.getTitle(), form.getTitle(), this);
    }

    /**
     * Maps ItemActionListener callbacks to this screen: each override either reloads the form,
     * finishes, opens another screen or posts a share message.
     */
    private class OneYuanHelpActionListener extends ItemActionListener {

        private OneYuanHelpActionListener(Activity context, String title, String courseId, int courseType) {
            super(context, title, courseId, courseType);
        }

        @Override
        public void onShare() {
            // Only posts PUBLISH_SUCCESS_SHARE_ITEM to mhandler; the sharing itself happens where
            // that message is handled.
            Message m = Message.obtain();
            m.what = Constant.PUBLISH_SUCCESS_SHARE_ITEM;
            mhandler.sendMessage(m);
        }

        @Override
        public void onResult(JsonResult result) {
            finish();
        }

        @Override
        public void onResultWithId(JsonResult result, String t, int type) {
            // The reload's result arrives through a callback, so the share message is posted
            // without waiting for the new form.
            loadDetail();
            onShare();
        }

        @Override
        public void onDropResult(boolean normal, JsonResult result) {
            // On a normal drop-off, StopActivitySetActivity opens with the course id and
            // REQ_FORCE_DROPOFF. When it returns data, onActivityResult closes this screen with
            // RESULT_OK. Otherwise the form is reloaded.
            if (normal) {
                Intent intent = new Intent(OneYuanHelpDetailActivity.this, StopActivitySetActivity.class);
                intent.putExtra("intent_string_one", getCourseId());
                startActivityForResult(intent, Constant.REQ_FORCE_DROPOFF);
            } else {
                loadDetail();
            }
        }

        @Override
        public void onFailedResult(boolean normal, JsonResult result) {
            // On a normal failure, StopActivitySetActivity opens with no extras and no result is
            // awaited; otherwise the form is reloaded.
            if (normal) {
                Intent intent1 = new Intent(OneYuanHelpDetailActivity.this, StopActivitySetActivity.class);
                startActivity(intent1);
            } else {
                loadDetail();
            }
        }

        @Override
        public void onResultWithType(JsonResult result, int type) {
            // The local form parsed from the result hides the field of the same name; it goes only
            // to the edit screen, and on return onActivityResult reloads through REQ_UPDATE.
            OneYuanHelpForm form = JsonUtils.parseObject(result.result.toString(), OneYuanHelpForm.class);
            Intent intent = new Intent(OneYuanHelpDetailActivity.this, CreateOneYuanHelpActivity.class);
            intent.putExtra("intent_object", form);
            startActivityForResult(intent, Constant.REQ_UPDATE);
        }
    }

    /**
     * Fetches the form again by its current id, showing a dialog from the request's start until
     * its finish.
     */
    private void loadDetail() {
        AgencyApi.getScholarshipDetail(form.getId(), this, new ResultCallback() {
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
                // form is replaced first, because the images, buttons and every block read it
                // below.
                form = JsonUtils.parseObject(result.result.toString(), OneYuanHelpForm.class);
                images.clear();
                images.addAll(form.getScholarshipUser().getImages());
                // Clearing the timer makes bindStatusButtons build a new one from the new end
                // date. If the old timer were kept, startCountdown would only restart it with its
                // original duration.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                bindStatusButtons();
                // Rebinds every block against the new form and the refilled images list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored whatever its request code.
        if (data != null) {
            switch (requestCode) {
                case Constant.REQ_UPDATE:
                    loadDetail();
                    break;
                case Constant.REQ_FORCE_DROPOFF:
                    // Passes RESULT_OK with an empty Intent back to the caller before closing.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The interval is picked once, when the timer is created. Less than 86,400,000 ms (one day)
     * remaining gives ticks every second showing hours, minutes and seconds. More remaining gives
     * ticks every minute showing days, hours and minutes.
     */
    private void startCountdown(final String label, long millis) {
        if (countDownTimer == null) {
            if (millis < 24 * 1000 * 60 * 60) {
                countdownInterval = 1000;
            } else {
                countdownInterval = 1000 * 60;
            }
            countDownTimer = new CountDownTimer(millis, countdownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, 93,784,000 ms splits into 1 day (86,400,000), leaving
                    // 7,384,000, which is 2 hours, 3 minutes and 4 seconds. In minute mode that
                    // shows as 01天02时03分.
                    int day = (int) (millisUntilFinished / (24 * 1000 * 60 * 60));
                    int hour = (int) (millisUntilFinished % (24 * 1000 * 60 * 60)) / (1000 * 60 * 60);
                    int minute = (int) (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                    int second = (int) (millisUntilFinished % (1000 * 60)) / 1000;
                    // Values below 10 get a leading zero; larger ones print as they are, so 120
                    // days shows as three digits.
                    String dayText = day < 10 ? "0" + day : "" + day;
                    String hourText = hour < 10 ? "0" + hour : "" + hour;
                    String minuteText = minute < 10 ? "0" + minute : "" + minute;
                    String secondText = second < 10 ? "0" + second : "" + second;
                    // The format follows countdownInterval, not the time left, so a timer started
                    // with more than a day left keeps showing days until it ends.
                    if (countdownInterval == 1000)
                        countdownText = label + "\n" + hourText + "时" + minuteText + "分" + secondText + "秒";
                    else
                        countdownText = label + "\n" + dayText + "天" + hourText + "时" + minuteText + "分";
                    // When a view is available it is cast to Button and given the new text
                    // directly; when none is available, nothing changes on this tick.
                    View view = null;
                    if (adapter.c(0) != null) {
                        view = ((SingleItemAdapter) adapter.e(0)).getView();
                        if (view != null) {
                            ((Button) view).setText(countdownText);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // The final text keeps the same format as the ticks, with every field at zero.
                    if (countdownInterval == 1000)
                        countdownText = label + "\n00时00分00秒";
                    else
                        countdownText = label + "\n00天00时00分";
                    if (adapter.c(0) != null) {
                        adapter.e(0).notifyDataSetChanged();
                    }
                }
            };
        }
        // Also runs when the timer already existed, and restarts it from its full original
        // duration.
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks from writing to views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
