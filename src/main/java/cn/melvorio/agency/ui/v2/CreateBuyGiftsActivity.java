/*
 * Edit mode depends on whether an "intent_object" extra is present; in edit mode initData fills
 * the form from the CourseForm it carries. Three sub-screens return their choices through
 * onActivityResult: the cover path, the award coupons and the buy and gift course lists. save
 * checks the fields, writes them into courseForm and shows a progress dialog. A newly picked cover
 * is uploaded first, with this activity as the listener, and onSuccess stores the URL before
 * calling create or update. An edit without a new cover goes straight to update. Success hands
 * back a result with the "action_update_pin_course" action carrying the server's JSON text.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CreateBuyGiftBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.Course;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建/编辑买赠活动
 */
public class CreateBuyGiftsActivity extends BaseActivity implements DownloadListener {
    private CreateBuyGiftBinding binding;
    /**
     * Comes from the intent in edit mode and is created in save otherwise; the same object is
     * reused and overwritten by later saves, for example a retry after a failed upload.
     */
    private CourseForm courseForm;// 买赠活动表单
    /**
     * Each request code routes its result to one branch of onActivityResult.
     */
    private static final int REQUEST_COVER = 0x79;//选择封面
    private static final int REQUEST_AWARD = 0x7a;//选择活动奖励
    private static final int REQUEST_SETTING = 0x7b;//买赠设置

    private boolean editMode = false;// 是否编辑

    /**
     * Set only by a cover pick; while it is empty, an edit keeps the existing cover and skips the
     * upload.
     */
    private String coverImagePath;// 封面图片

    /**
     * Sent to BuyGiftSetActivity and replaced as a whole from its result; save requires both lists
     * to be non-empty.
     */
    private List<Course> buyCourses = new ArrayList<>();
    private List<Course> giftCourses = new ArrayList<>();
    /**
     * A list, but save uses only its first entry.
     */
    private List<Ticket> awardCoupons = new ArrayList<>();

    /**
     * Kept so that onDestroy can dismiss a picker that is still showing.
     */
    private TimePickerDialog timePicker;
    private AlertDialog dialog;

    /**
     * Captured in the first onResume; until then the keyboard listener changes only the save bar's
     * alpha.
     */
    private LinearLayout.LayoutParams saveLayoutParams;
    private int saveHeight;

    @Override
    public int getLayoutId() {
        return R.layout.create_buy_gift;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (CreateBuyGiftBinding) dataBinding;
        // Edit mode depends on the extra being present, not on its value; initData still checks
        // that courseForm is not null.
        if (getIntent().hasExtra("intent_object")) {
            courseForm = getIntent().getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText("编辑买赠活动");
            editMode = true;
        } else {
            binding.titleBar.tvTitle.setText("创建买赠活动");
            editMode = false;
        }
        // 封面高度为屏幕宽度的一半
        binding.flCover.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.screenWidth / 2));
        binding.infoCourseName.setInputFilter(InputType.TYPE_CLASS_TEXT);
        // Limits the title to 30 characters.
        binding.infoCourseName.setTextLength(30);
        binding.infoCuxiaoPrice.initPriceInput();
        binding.infoPinDingPrice.setIndex(4);
        binding.infoPinDingPrice.initPriceInput();
        binding.tvLab.setText(getString(R.string.buy_gift_set));
        // 软键盘弹出时隐藏底部保存栏，收起时恢复
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                binding.flSave.setAlpha(isShowing ? 0f : 1f);
                if (saveLayoutParams != null) {
                    // While the keyboard shows, the bar shrinks to 1 pixel and is transparent;
                    // afterwards it gets back the height recorded in onResume.
                    saveLayoutParams.height = isShowing ? 1 : saveHeight;
                    binding.flSave.setLayoutParams(saveLayoutParams);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded only once, so a later resume while the bar is shrunk cannot overwrite the real
        // height.
        if (saveLayoutParams == null) {
            saveLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            saveHeight = saveLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's back arrow and the hardware back key both go through
                // dispatchBack.
                dispatchBack();
            }
        });
        // All of these clicks go to this activity's onClick switch.
        binding.flCover.setOnClickListener(this);
        binding.activeStartTime.setOnClickListener(this);
        binding.activeEndTime.setOnClickListener(this);
        binding.infoSetting.setOnClickListener(this);
        binding.infoReword.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (editMode && courseForm != null) {
            ImageLoader2.displayImageSimple(this, courseForm.getCoverImage(), binding.ivCover);
            binding.infoCourseName.setTextInfo(courseForm.getTitle());
            binding.activeStartTime.setText(courseForm.getStartDate());
            binding.activeEndTime.setText(courseForm.getEndDate());
            // Null course or gift lists from the form are skipped, leaving the lists empty.
            if (courseForm.getCourses() != null) {
                buyCourses.addAll(courseForm.getCourses());
            }
            if (courseForm.getGifts() != null) {
                giftCourses.addAll(courseForm.getGifts());
            }
            binding.infoCuxiaoPrice.setTextInfo(courseForm.getSalePrice() + "");
            binding.infoPinDingPrice.setTextInfo(courseForm.getPrice() + "");
            if (courseForm.getAwardCoupon() != null) {
                binding.infoReword.setInfo("已选择活动奖励");
                // The form holds one coupon, which becomes the only entry in awardCoupons.
                awardCoupons.add(courseForm.getAwardCoupon());
            }
            binding.etDesc.setText(courseForm.getDescription());
        }
        // Runs in both modes, so the summary is hidden when no courses are set.
        refreshCourseInfo();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true keeps the default back handling from also running.
            dispatchBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fl_cover:// 封面
                // Sets up the shared picker for a cover crop before the grid screen opens.
                ImagePickerHelper.openBannerCropPicker(false);
                goActivityForResult(ImageGridActivity.class, REQUEST_COVER);
                break;
            case R.id.active_startTime:
                showDateTimePicker(binding.activeStartTime);
                break;
            case R.id.active_endTime:
                showDateTimePicker(binding.activeEndTime);
                break;
            case R.id.info_setting:// 买赠设置：购买课程和赠送课程
                Intent intent = new Intent(this, BuyGiftSetActivity.class);
                // The lists are ArrayLists sent as Serializable; the end time goes along as text
                // and is empty if none has been picked yet.
                intent.putExtra("intent_object", (Serializable) buyCourses);
                intent.putExtra("intent_object1", (Serializable) giftCourses);
                intent.putExtra("intent_string_one", binding.activeEndTime.getText().toString());
                startActivityForResult(intent, REQUEST_SETTING);
                break;
            case R.id.info_reword:
                // The current coupons are passed so the award screen opens with them.
                goActivityForResult(ActiveRewordActivity.class, REQUEST_AWARD, (Serializable) awardCoupons);
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * Checks run in on-screen order and the first failure is shown. A new cover is required only
     * when creating.
     */
    private void save() {
        String title = binding.infoCourseName.getTextInfo();
        String startDate = binding.activeStartTime.getText().toString();
        String endDate = binding.activeEndTime.getText().toString();
        String salePrice = binding.infoCuxiaoPrice.getTextInfo();
        String price = binding.infoPinDingPrice.getTextInfo();
        // The checks stop at the first failure; creating with no cover but a filled title, for
        // example, reports only the cover.
        if (!editMode && TextUtils.isEmpty(coverImagePath)) {
            showToast(getString(R.string.publish_cover_image));
        } else if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.publish_discount_title_hint));
        } else if (TextUtils.isEmpty(startDate)) {
            showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_start_date));
        } else if (TextUtils.isEmpty(endDate)) {
            showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_end_date));
        } else if (buyCourses.size() == 0 || giftCourses.size() == 0) {
            showToast(getString(R.string.please_set) + "购买课程和赠送课程");
        } else if (!coursesStartAfter(endDate, buyCourses) || !coursesStartAfter(endDate, giftCourses)) {
            showToast("活动结束时间必须在课程上课时间之前");
        } else if (TextUtils.isEmpty(salePrice)) {
            showToast(getString(R.string.please_edit) + "促销价");
        } else if (TextUtils.isEmpty(price)) {
            showToast(getString(R.string.please_edit) + "订金");
        } else {
            if (courseForm == null) {
                courseForm = new CourseForm();
            }
            courseForm.setTitle(title);
            courseForm.setStartDate(startDate);
            courseForm.setEndDate(endDate);
            courseForm.setCourses(buyCourses);
            courseForm.setGifts(giftCourses);
            courseForm.setSalePrice(Double.parseDouble(salePrice));
            courseForm.setPrice(Double.parseDouble(price));
            // Only the first coupon is saved, with its current-use flag copied onto the form.
            if (awardCoupons.size() > 0) {
                courseForm.setAwardCoupon(awardCoupons.get(0));
                courseForm.setAwardCanUserInCurrentAct(awardCoupons.get(0).isCurrentCanUse());
            } else {
                // Cleared explicitly, so an edit can remove an award that was saved earlier.
                courseForm.setAwardCoupon(null);
            }
            courseForm.setDescription(binding.etDesc.getText().toString());
            // The dialog stays up until onFailure or a request's onFinish dismisses it.
            showMyDialog(getString(editMode ? R.string.edite_ing : R.string.save_ing), true);
            // 新选的封面先上传，上传成功后再创建或更新活动
            if (!TextUtils.isEmpty(coverImagePath)) {
                // The object name is Constant.UUID, then the current millis, then the local file's
                // extension, so repeated uploads get different names.
                OssUploadHelper.uploadFile(this, Constant.UUID + System.currentTimeMillis()
                        + StringUtils.getExtensionWithDot(coverImagePath), coverImagePath, this);
            } else if (editMode) {
                updateBuyGift();
            }
        }
    }

    /**
     * Every course must start (yyyy-MM-dd) no earlier than the activity's end (yyyy-MM-dd HH:mm).
     */
    private boolean coursesStartAfter(String endDate, List<Course> courses) {
        for (Course course : courses) {
            // The comparison is strict, so an end time exactly equal to a course's parsed start
            // passes, and any later end time fails.
            if (DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd HH:mm") > DateUtils.parseTimeMillis(course.getCourseStartDate(), "yyyy-MM-dd")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 买赠设置的摘要：买几赠几及两边课程的总价值
     */
    private void refreshCourseInfo() {
        // The summary shows when either list has entries; otherwise the text is cleared and the
        // value row hidden.
        if (buyCourses.size() > 0 || giftCourses.size() > 0) {
            binding.tvInfo.setText("买" + StringUtils.intToChinese(buyCourses.size()) + "赠" + StringUtils.intToChinese(giftCourses.size()));
            // Prices are summed as doubles and printed with default double formatting after the ¥
            // sign.
            double buyValue = 0;
            for (Course course : buyCourses) {
                buyValue += course.getPrice();
            }
            double giftValue = 0;
            for (Course course : giftCourses) {
                giftValue += course.getPrice();
            }
            binding.tvBuyValue.setText(getString(R.string.buy_courses) + "总价值¥" + buyValue);
            binding.tvGiftValue.setText(getString(R.string.gift_courses) + "总价值¥" + giftValue);
            binding.rlValue.setVisibility(View.VISIBLE);
        } else {
            binding.tvInfo.setText("");
            binding.rlValue.setVisibility(View.GONE);
        }
    }

    private void showDateTimePicker(final TextView textView) {
        // A new dialog is built on each tap; its minimum is the current time, so past times cannot
        // be chosen.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // This is the same pattern that coursesStartAfter parses the end time
                        // with.
                        textView.setText(DateUtils.formatTime(millseconds, "yyyy-MM-dd HH:mm"));
                    }
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.make_sure))
                .setTitleStringId(getString(R.string.choose_time))
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                // 最多可选 20 年后
                .setMaxMillseconds(630720000000L + System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(Type.ALL)
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .setWheelItemTextSize(12)
                .build();
        timePicker.show(getSupportFragmentManager(), "all");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-screen that returns no data changes nothing; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_COVER:
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && images.size() > 0) {
                        // Only the first picked image becomes the cover; it is uploaded on the
                        // next save.
                        coverImagePath = images.get(0).path;
                        ImageLoader2.displayImageSimple(this, coverImagePath, binding.ivCover);
                        binding.tvAddCover.setText("点击可更换图片");
                    }
                    break;
                case REQUEST_AWARD:
                    List<Ticket> tickets = (List<Ticket>) data.getSerializableExtra("intent_object");
                    // A null list keeps the old coupons, but the label is recomputed from the list
                    // either way.
                    if (tickets != null) {
                        awardCoupons.clear();
                        awardCoupons.addAll(tickets);
                    }
                    binding.infoReword.setInfo(awardCoupons.size() > 0 ? "已选择活动奖励" : "");
                    break;
                case REQUEST_SETTING:
                    List<Course> buys = (List<Course>) data.getSerializableExtra("intent_object");
                    List<Course> gifts = (List<Course>) data.getSerializableExtra("intent_object1");
                    // Both lists must be present to replace the current ones; the summary
                    // refreshes in either case.
                    if (buys != null && gifts != null) {
                        buyCourses.clear();
                        buyCourses.addAll(buys);
                        giftCourses.clear();
                        giftCourses.addAll(gifts);
                    }
                    refreshCourseInfo();
                    break;
            }
        }
    }

    @Override
    public void onProgress(long progress, long max) {

    }

    @Override
    public void onSuccess(String imageUrl) {
        // courseForm is always set here, because save fills it before starting the upload.
        courseForm.setCoverImage(imageUrl);
        if (editMode) {
            updateBuyGift();
        } else {
            createBuyGift();
        }
    }

    @Override
    public void onFailure() {
        // The dialog closes and the form keeps its values, so a later save uploads the cover
        // again.
        dismissMyDialog();
        showToast(getString(R.string.save_failed));
    }

    private void updateBuyGift() {
        // The whole form is sent as a JSON string; this same request follows both an upload and a
        // save without a new cover.
        AgencyApi.updateBuyAndGift(JsonUtils.toJsonString(courseForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissed after any outcome, success or failure.
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Intent intent = new Intent("action_update_pin_course");
                // The server's result is passed back as raw JSON text under "intent_string_one".
                intent.putExtra("intent_string_one", result.result.toString());
                setResult(RESULT_OK, intent);
                showToast(R.string.save_success);
                finish();
            }
        });
    }

    private void createBuyGift() {
        AgencyApi.createBuyAndGift(JsonUtils.toJsonString(courseForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                final String content = result.result.toString();
                // 不可取消：只能选择前往活动列表或返回
                dialog = DialogHelper.showConfirmDialog(CreateBuyGiftsActivity.this, "创建活动成功!", "可立即前往活动列表发布",
                        "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                            @Override
                            public void onFirstClick() {
                                // Opens the activity list with the new activity's JSON and
                                // finishes without setting a result for the caller.
                                dialog.dismiss();
                                Intent intent = new Intent(CreateBuyGiftsActivity.this, ActiveActivity.class);
                                intent.putExtra("intent_string_one", content);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onSecondClick() {
                                // The second and third buttons both close the dialog and return
                                // the result to the caller.
                                backWithResult();
                            }

                            @Override
                            public void onThirdClick() {
                                backWithResult();
                            }

                            private void backWithResult() {
                                dialog.dismiss();
                                Intent intent = new Intent("action_update_pin_course");
                                intent.putExtra("intent_string_one", content);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                // Back and outside taps cannot close the dialog, so one of its buttons must decide
                // where to go.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a picker still showing is dismissed and cleared.
        if (timePicker != null && timePicker.isVisible()) {
            timePicker.dismiss();
            timePicker = null;
        }
    }
}
