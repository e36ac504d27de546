/*
 * Screen for creating or editing a group-buy (拼团) activity: it fills a CourseForm from the fields,
 * uploads a newly picked cover, then posts the form to the create or update endpoint. initView
 * picks edit mode from the "intent_object" extra, initData copies an existing form into the
 * fields, and two TextWatchers keep the discount and group size in range while the user types. The
 * intro images, award coupon and cover path come back through onActivityResult into introImages,
 * awardCoupons and coverImagePath. Saving starts in onClick and then goes through the upload
 * callback onSuccess, or straight to updateTeam. The progress dialog it opens is closed by
 * onFailure or by the request callbacks' onFinish.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CreateTeamDiscountBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.ImageIntroduce;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;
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
 * 创建拼团活动
 */
public class CreateTeamDicountActivity extends BaseActivity implements DownloadListener {
    private CreateTeamDiscountBinding binding;
    /**
     * Null while creating until Save builds one. In edit mode it is the parcel passed in, so any
     * field this screen never sets keeps its incoming value when the form is sent back.
     */
    private CourseForm courseForm;// 单个拼团详情
    /**
     * Request codes for the intro editor, the reward picker and the cover picker; onActivityResult
     * switches on them.
     */
    private static final int REQUEST_INTRODUCE = 0x79;
    private static final int REQUEST_REWARD = 0x7a;
    private static final int REQUEST_IMAGE = 0x7b;
    /**
     * Bottom bar layout params, captured on the first onResume; until then the keyboard listener
     * can only change the bar's alpha.
     */
    private LinearLayout.LayoutParams introLayoutParams;

    private AlertDialog dialog;

    /**
     * Local path of a newly picked cover. If it is non-empty, Save must upload it first. In edit
     * mode it stays null unless the cover is replaced, so the form keeps its existing cover URL.
     */
    private String coverImagePath;// 封面图片

    /**
     * Kept as a field so onDestroy can dismiss a picker that is still showing.
     */
    private TimePickerDialog mDialogYearMonthDay;

    /**
     * Filled from the reward picker or the edited form; Save writes only element 0 into the form.
     */
    private List<Ticket> awardCoupons = new ArrayList<>();

    /**
     * Shared with the intro editor and replaced by its result; Save refuses an empty list.
     */
    private ArrayList<ImageIntroduce> introImages = new ArrayList<>();

    /**
     * Bar height from before any keyboard change, restored when the keyboard hides.
     */
    private int collapsedHeight;

    private boolean editMode = false;// 是否编辑

    @Override
    public int getLayoutId() {
        return R.layout.create_team_discount;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        this.binding = (CreateTeamDiscountBinding) dataBinding;
        // The mere presence of the extra switches the title and turns on edit mode.
        if (getIntent().hasExtra("intent_object")) {
            courseForm = getIntent().getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText(getString(R.string.edite_team_active));
            editMode = true;
        } else {
            binding.titleBar.tvTitle.setText(getString(R.string.create_team_active));
            editMode = false;
        }
        binding.titleBar.tvRight.setText("查看示例");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // The cover frame is as high as half the screen width, giving a 2:1 box.
        binding.coverLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.SCREENWIDTH / 2));
        binding.inputTitle.setInputFilter(InputType.TYPE_CLASS_TEXT);
        // Title is capped at 30 characters.
        binding.inputTitle.setTextLength(30);
        // Allows digits and a decimal point; the 0.1–9.9 range is enforced by the watcher in
        // initListener.
        binding.inputDiscount.setInputFilter(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.inputPrice.setIndex(4);
        binding.inputPrice.initPriceInput();
        // 软键盘弹出时隐藏底部栏，收起时恢复
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // While the keyboard is up, the bar is made transparent and shrunk to 1 pixel
                // high; when it hides, both are restored.
                if (isShowing) {
                    binding.bottomLayout.setAlpha(0f);
                    if (introLayoutParams != null) {
                        introLayoutParams.height = 1;
                        binding.bottomLayout.setLayoutParams(introLayoutParams);
                    }
                } else {
                    binding.bottomLayout.setAlpha(1f);
                    if (introLayoutParams != null) {
                        introLayoutParams.height = collapsedHeight;
                        binding.bottomLayout.setLayoutParams(introLayoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured only once, so a later resume cannot record the 1-pixel height set while the
        // keyboard was showing as the height to restore.
        if (introLayoutParams == null) {
            introLayoutParams = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
            collapsedHeight = introLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchBack();
            }
        });
        binding.infoActiveIntroduce.setOnClickListener(this);
        binding.infoReword.setOnClickListener(this);
        binding.tvAddCover.setOnClickListener(this);
        binding.activeStartTime.setOnClickListener(this);
        binding.activeEndTime.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        // Trims the discount after each edit. Changes made inside afterTextChanged fire the
        // watcher again, so each pass only needs to remove one character.
        binding.inputDiscount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s2 = s.toString();
                if (!TextUtils.isEmpty(s2)) {
                    // A leading zero or point is removed; with re-entry, "0.5" becomes ".5" and
                    // then "5", so the value can never start below 1.
                    if (s2.startsWith("0") || s2.startsWith(".")) {
                        s.delete(0, 1);
                    } else {
                        // A value of 10 or more keeps only its first digit, e.g. "95" becomes "9",
                        // and the user is told the maximum is 9.9.
                        if (Float.parseFloat(s.toString()) >= 10) {
                            s.delete(1, 2);
                            showToast("最大值为9.9");
                        } else {
                            // Keeps at most one decimal: for "9.55", idx is 1 and 4 − 1 − 1 = 2 >
                            // 1, so the character at index 3 is deleted, leaving "9.5".
                            int idx = s2.indexOf(".");
                            if (idx > 0) {
                                if (s2.length() - idx - 1 > 1) {
                                    s.delete(idx + 2, idx + 3);
                                }
                            } else {
                                if (s2.length() > 2) {
                                    s.delete(2, 3);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Group size watcher, re-entered after each of its own deletions.
        binding.inputPinCount.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // A leading zero is dropped, so "05" becomes "5".
                    if (s.toString().startsWith("0")) {
                        s.delete(0, 1);
                    } else {
                        // Above 10 keeps only the first digit, so "11" becomes "1"; "10" itself is
                        // accepted. The lower bound of 2 is checked on Save.
                        if (Integer.parseInt(s.toString()) > 10) {
                            s.delete(1, 2);
                            showToast("最大值为10");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs only for an incoming form; numbers are shown through string concatenation, so a
        // double price such as 99 appears as "99.0".
        if (editMode && courseForm != null) {
            ImageLoader2.displayImageSimple(this, courseForm.getCoverImage(), binding.ivCover);
            binding.inputTitle.setTextInfo(courseForm.getTitle());
            binding.activeStartTime.setText(courseForm.getStartDate());
            binding.activeEndTime.setText(courseForm.getEndDate());
            binding.inputPinCount.setTextInfo(courseForm.getPinUserCount() + "");
            binding.inputPrice.setTextInfo(courseForm.getPrice() + "");
            binding.inputDiscount.setTextInfo(courseForm.getDiscount() + "");
            // A non-null intro list or award coupon sets the matching "already set" label and
            // seeds the list that Save reads.
            if (courseForm.getIntros() != null) {
                binding.infoActiveIntroduce.setInfo("已编写图文介绍");
                introImages.addAll(courseForm.getIntros());
            }
            if (courseForm.getAwardCoupon() != null) {
                binding.infoReword.setInfo("已选择活动奖励");
                awardCoupons.add(courseForm.getAwardCoupon());
            }
            binding.etDescription.setText(courseForm.getDescription());

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same dispatchBack as the title bar arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String title, startTime, endTime;
        int memberCount;
        double dingPrice;
        switch (v.getId()) {
            case R.id.tv_add_cover:// 封面
                // Sets up the picker for a cover crop before opening the grid; the chosen image
                // returns under REQUEST_IMAGE.
                ImagePickerHelper.openBannerCropPicker(false);
                goActivityForResult(ImageGridActivity.class, REQUEST_IMAGE);
                break;
            case R.id.active_startTime:
                showDataTimeDialog(binding.activeStartTime);
                break;
            case R.id.active_endTime:
                showDataTimeDialog(binding.activeEndTime);
                break;
            case R.id.info_reword:
                // The current selection is sent along, and the picker's result replaces it in
                // onActivityResult.
                goActivityForResult(ActiveRewordActivity.class, REQUEST_REWARD, (Serializable) awardCoupons);
                break;
            case R.id.info_active_introduce:
                Intent intent = new Intent(this, CourseInfoEditeActivity.class);
                // Passes mode 3 and the current intros; the edited list returns under
                // REQUEST_INTRODUCE.
                intent.putExtra("intent_string_one", 3);
                intent.putExtra("intent_object", introImages);
                startActivityForResult(intent, REQUEST_INTRODUCE);
                break;
            case R.id.btn_save:// 保存
                title = binding.inputTitle.getTextInfo();
                startTime = binding.activeStartTime.getText().toString();
                endTime = binding.activeEndTime.getText().toString();
                String pinUserCountStr = binding.inputPinCount.getTextInfo();
                String priceStr = binding.inputPrice.getTextInfo();
                String discountStr = binding.inputDiscount.getTextInfo();
                // Checks run in order, and the first failure shows a toast and leaves the switch.
                // A cover is only required when creating, because an edited form already has one.
                if (!editMode && TextUtils.isEmpty(coverImagePath)) {
                    showToast(getString(R.string.publish_cover_image));
                    break;
                }
                if (TextUtils.isEmpty(title)) {
                    showToast(getString(R.string.publish_discount_title_hint));
                    break;
                }
                if (TextUtils.isEmpty(startTime)) {
                    showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_start_date));
                    break;
                }
                if (TextUtils.isEmpty(endTime)) {
                    showToast(getString(R.string.please_choose) + "活动" + getString(R.string.publish_end_date));
                    break;
                }
                if (TextUtils.isEmpty(pinUserCountStr)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_count));
                    break;
                } else {
                    memberCount = Integer.parseInt(pinUserCountStr);
                    // Values of 1 or less are rejected here; the watcher already blocks values
                    // above 10, which gives the 2–10 range in the message.
                    if (memberCount <= 1) {
                        showToast("成团人数在2-10之间");
                        break;
                    }
                }
                if (TextUtils.isEmpty(priceStr)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.pin_ding_price));
                    break;
                }
                if (TextUtils.isEmpty(discountStr)) {
                    showToast(getString(R.string.please_edit) + getString(R.string.team_discount));
                    break;
                }
                if (introImages.size() == 0) {
                    showToast(getString(R.string.active_introduce_hint));
                    break;
                }
                // Only the create path builds a new form; edit mode overwrites fields on the
                // received one.
                if (courseForm == null) {
                    courseForm = new CourseForm();
                }
                courseForm.setTitle(title);
                dingPrice = Double.parseDouble(priceStr);
                courseForm.setPrice(dingPrice);
                courseForm.setStartDate(startTime);
                courseForm.setEndDate(endTime);
                courseForm.setPinUserCount(Integer.parseInt(pinUserCountStr));
                float discount = Float.parseFloat(discountStr);
                courseForm.setDiscount(discount);
                // Only the first coupon and its current-use flag are saved; an empty list clears
                // any coupon the form had.
                if (awardCoupons.size() > 0) {
                    courseForm.setAwardCoupon(awardCoupons.get(0));
                    courseForm.setAwardCanUserInCurrentAct(awardCoupons.get(0).isCurrentCanUse());
                } else {
                    courseForm.setAwardCoupon(null);
                }
                courseForm.setIntros(introImages);
                courseForm.setDescription(binding.etDescription.getText().toString());
                // The progress dialog stays open until an upload or request callback closes it.
                if (editMode) {
                    showMyDialog(getString(R.string.edite_ing), true);
                } else {
                    showMyDialog(getString(R.string.save_ing), true);
                }
                // The object key joins Constant.UUID, the current time in milliseconds and the
                // extension helper's result for the path. The upload then continues the save in
                // onSuccess or onFailure.
                if (!TextUtils.isEmpty(coverImagePath))
                    OssUploadHelper.uploadFile(this, Constant.UUID + System.currentTimeMillis() + StringUtils
                            .getExtensionWithDot(coverImagePath), coverImagePath, this);
                else {
                    // With no new cover, an edit is sent at once. A create cannot reach this
                    // branch, because the cover check above stops it first.
                    if (editMode) {
                        updateTeam();
                    }
                }
                break;
            case R.id.tv_right:
                // Opens the example page in the web screen.
                Intent intent2 = new Intent(this, JsWebActivity.class);
                intent2.putExtra("intent_string_url", AgencyApi.getTuanbaoUrl());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shows a date-time picker that writes "yyyy-MM-dd HH:mm" into the given view; that text is
     * what Save sends as the start or end date.
     */
    private void showDataTimeDialog(final TextView textView) {
        // The old reference is dropped and a fresh dialog is built on every call.
        if (mDialogYearMonthDay != null) {
            mDialogYearMonthDay = null;
        }
        // The minimum is now, so past times cannot be picked. The maximum adds 630720000000 ms,
        // which is 20 × 365 days with no leap days counted.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = DateUtils.formatTime(millseconds, "yyyy-MM-dd HH:mm");
                        textView.setText(text);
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
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .setWheelItemTextSize(12)
                .build();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "all");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result is used whatever the resultCode.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_REWARD:// 奖励
                    // A null list leaves the earlier selection; the label then reflects whatever
                    // the list holds.
                    List<Ticket> tickets = (List<Ticket>) data.getSerializableExtra("intent_object");
                    if (tickets != null) {
                        awardCoupons.clear();
                        awardCoupons.addAll(tickets);
                    }
                    if (awardCoupons.size() > 0) {
                        binding.infoReword.setInfo("已选择活动奖励");
                    } else {
                        binding.infoReword.setInfo("");
                    }
                    break;
                case REQUEST_INTRODUCE:// 编辑图片介绍
                    // Same handling as rewards: a null list keeps the old intros, and the label
                    // follows the list's size.
                    ArrayList<ImageIntroduce> introduces = (ArrayList<ImageIntroduce>) data.getSerializableExtra("intent_object");
                    if (introduces != null) {
                        introImages.clear();
                        introImages.addAll(introduces);
                    }
                    if (introImages.size() > 0) {
                        binding.infoActiveIntroduce.setInfo("已编写图文介绍");
                    } else {
                        binding.infoActiveIntroduce.setInfo("");
                    }
                    break;
                case REQUEST_IMAGE:
                    // The first selected image becomes the cover and is shown at once; it is
                    // uploaded only on Save.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images.size() > 0) {
                        coverImagePath = images.get(0).path;
                        ImageLoader2.displayImageSimple(this, coverImagePath, binding.ivCover);
                        binding.tvAddCover.setText("点击可更换图片");
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgress(long progress, long max) {

    }

    /**
     * Upload finished: the form gets the remote URL, then the save continues by mode, and the
     * progress dialog stays up until the request's onFinish.
     */
    @Override
    public void onSuccess(String imageUrl) {
        courseForm.setCoverImage(imageUrl);
        if (editMode) {
            updateTeam();
        } else {
            createTeam();
        }
    }

    /**
     * On upload failure the progress dialog is closed; the fields and form keep their values, so
     * Save can be pressed again.
     */
    @Override
    public void onFailure() {
        dismissMyDialog();
        showToast(getString(R.string.save_failed));
    }

    /**
     * Sends the form as JSON. On success it returns the server result under "intent_string_one"
     * with RESULT_OK and closes the screen.
     */
    private void updateTeam() {
        AgencyApi.updatePinJoin(JsonUtils.toJsonString(courseForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                // Closes the progress dialog opened by Save.
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                String content = result.result.toString();
                Intent intent = new Intent("action_update_pin_course");
                intent.putExtra("intent_string_one", content);
                CreateTeamDicountActivity.this.setResult(RESULT_OK, intent);
                showToast(R.string.save_success);
                finish();
            }
        });
    }

    /**
     * Sends the new form as JSON; on success it asks where to go next in a dialog that cannot be
     * dismissed.
     */
    private void createTeam() {
        AgencyApi.createPinJoin(JsonUtils.toJsonString(courseForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                final String content = result.result.toString();
                // The listeners read this field to dismiss the dialog, so it must point at the
                // dialog being shown.
                dialog = null;
                dialog = DialogHelper.showConfirmDialog(CreateTeamDicountActivity.this, "创建活动成功!", "可立即前往活动列表发布",
                        "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                            @Override
                            public void onFirstClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Intent intent = new Intent(CreateTeamDicountActivity.this, ActiveActivity.class);
                                intent.putExtra("intent_string_one", content);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onSecondClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Intent intent = new Intent("action_update_pin_course");
                                intent.putExtra("intent_string_one", content);
                                CreateTeamDicountActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onThirdClick() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Intent intent = new Intent("action_update_pin_course");
                                intent.putExtra("intent_string_one", content);
                                CreateTeamDicountActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                // Neither back nor an outside touch closes the dialog, so one of the three buttons
                // decides what happens next.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker only if it is still visible when the screen is destroyed.
        if (mDialogYearMonthDay != null && mDialogYearMonthDay.isVisible()) {
            mDialogYearMonthDay.dismiss();
            mDialogYearMonthDay = null;
        }
    }
}
