/*
 * A form screen that creates a new referral campaign or edits an existing one, depending on
 * whether the launching intent carries an "intent_object" parcel. initView picks the mode, and
 * initData then uses that mode and the parcel to fill the inputs. Two reward objects and the
 * teacher list are edited in child screens, which return their values through onActivityResult.
 * Tapping the save bar checks every input in turn, copies the values into one IntroduceForm, and
 * sends it as JSON to either the create or the update call on AgencyApi.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityCreateIntroduceBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.IntroduceAward;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.model.activity.IntroduceInitAward;
import cn.melvorio.agency.model.course.CourseTeacher;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.TeacherChooseActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;

import com.jzxiang.pickerview.TimePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建介绍人活动
 */
public class CreateIntroduceActivity extends BaseActivity {


    /**
     * These request codes tell onActivityResult which child screen answered: the teacher chooser,
     * the initAward editor or the award editor.
     */
    private final static int REQUEST_CODE_TEACHER = 127;
    private final static int REQUEST_CODE_INTRODUCER_REWARD = 128;
    private final static int REQUEST_CODE_BEI_INTRODUCER_REWARD = 129;
    /**
     * Layout params of the save bar (flSave), despite the field name; captured once in onResume,
     * then resized by the keyboard listener.
     */
    private LinearLayout.LayoutParams avatarLayoutParams;
    /**
     * Height of the save bar before any collapse; the keyboard listener restores it when the
     * keyboard hides.
     */
    private int originalAvatarHeight;
    /**
     * The teacher chooser receives this list as the current selection and returns a new one; save
     * writes only the first entry into the form.
     */
    private List<CourseTeacher> teachers = new ArrayList<>();
    /**
     * These start as non-null defaults so the save checks can call getRules() before the user
     * opens a reward screen. Returned or edit-mode objects later replace them.
     */
    private IntroduceInitAward initAward = new IntroduceInitAward();
    private IntroduceAward award = new IntroduceAward();
    /**
     * Stays null in create mode until the first save builds it. In edit mode it holds the incoming
     * parcel, and save updates that same instance field by field.
     */
    private IntroduceForm form;
    private TimePickerDialog timePicker;
    private ActivityCreateIntroduceBinding binding;
    /**
     * Kept in a field so the success dialog's button callbacks can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Set in initView. It decides whether initData fills the inputs and whether save calls update
     * or create.
     */
    private boolean isEditMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_introduce;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ActivityCreateIntroduceBinding) viewBinding;
        // The extra's presence alone picks edit mode. Its value is read as a Parcelable
        // IntroduceForm.
        if (getIntent().hasExtra("intent_object")) {
            //编辑介绍人活动
            form = getIntent().getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText(getString(R.string.edite_introduce));
            isEditMode = true;
        } else {
            //创建介绍人活动
            binding.titleBar.tvTitle.setText(getString(R.string.create_introduce));
            isEditMode = false;
        }
        binding.titleBar.tvRight.setText("查看示例");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // Width -1 is MATCH_PARENT and height is half the screen width, giving a 2:1 banner; a
        // 1080 px wide screen gets a 540 px tall banner.
        binding.banner.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.screenWidth / 2));
        binding.titleInput.setInputFilter(1);
        binding.titleInput.setTextLength(30);
        // 键盘弹出时隐藏保存按钮，收起时恢复
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // While the keyboard shows, the save bar is fully transparent and shrunk to 1 px.
                // If params were not captured yet, only the alpha changes.
                if (isShowing) {
                    binding.flSave.setAlpha(0.f);
                    if (null != avatarLayoutParams) {
                        avatarLayoutParams.height = 1;
                        binding.flSave.setLayoutParams(avatarLayoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1.f);
                    if (null != avatarLayoutParams) {
                        avatarLayoutParams.height = originalAvatarHeight;
                        binding.flSave.setLayoutParams(avatarLayoutParams);
                    }
                }
            }
        });
    }

    /**
     * Reading the params here instead of in initView waits for the bar to have its layout params.
     * The null guard captures them only once, so a later resume with the bar collapsed cannot
     * record 1 as the original height.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null == avatarLayoutParams) {
            avatarLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            originalAvatarHeight = avatarLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description length over 200; for example, 57 characters display as
                // "57/200" and an empty box as "0/200".
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvCount.setText(s.toString().length() + "/200");
                } else {
                    binding.tvCount.setText("0/200");
                }
            }
        });

        binding.ivHead.setOnClickListener(this);
        binding.introducerReword.setOnClickListener(this);
        binding.beiIntroducerReword.setOnClickListener(this);
        binding.flSave.setOnClickListener(this);
        binding.introduceEndTime.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        // The title-bar back arrow and the hardware back key (see onKeyUp) both go through
        // dispatchBack.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchBack();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key on release, so super.onKeyUp never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the inputs only in edit mode with a non-null form. A parcel without a teacher
        // leaves the list empty, so save will ask for one.
        if (isEditMode && null != form) {
            //需要编辑填充
            if (null != form.getTeacher()) {
                teachers.add(form.getTeacher());
                ImageLoader2.displayAvatar(this, form.getTeacher().getTeacherAvatar(), binding.ivHead);
            }
            binding.titleInput.setTextInfo(form.getTitle());
            binding.introduceEndTime.setText(form.getEndDate());
            initAward = form.getIntroduceInitAward();
            // The rules list taken from the parcel must be non-null here, because size() is called
            // on it directly.
            if (initAward.getRules().size() > 0) {
                binding.introducerReword.setInfo("已设置介绍人奖励");
            }
            award = form.getIntroduceAward();
            // The second reward counts as set only when it has an invite coupon and at least one
            // rule. Save and onActivityResult use the same test.
            if (null != award.getInviteCoupon()
                    && award.getRules().size() > 0) {
                binding.beiIntroducerReword.setInfo("已设置介绍人奖励");
            }
            binding.etDescription.setText(form.getDescription());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The right title-bar button opens the page from AgencyApi.getZjsUrl() in
            // JsWebActivity.
            case R.id.tv_right:
                Intent intent = new Intent(this, JsWebActivity.class);
                intent.putExtra("intent_string_url", AgencyApi.getZjsUrl());
                startActivity(intent);
                break;
            case R.id.iv_head:
                // The current list is passed as a Serializable, so the chooser opens with the
                // existing selection.
                goActivityForResult(TeacherChooseActivity.class, REQUEST_CODE_TEACHER, 1, (Serializable) teachers);
                break;
            case R.id.fl_save:
                // Checks run in a fixed order: teacher, title, end date, first reward, second
                // reward. The first failure shows a toast and returns before the form is touched.
                if (teachers.size() == 0) {
                    showToast(getString(R.string.please_choose) + "转介绍的老师");
                    return;
                }
                // The end date is whatever text the time picker wrote into the field; it is never
                // typed directly.
                String title = binding.titleInput.getTextInfo();
                String endDate = binding.introduceEndTime.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showToast(R.string.publish_discount_title_hint);
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast(R.string.choose_end_date_hint);
                    return;
                }
                if (initAward.getRules().size() == 0) {
                    showToast(getString(R.string.please_set) + "介绍人奖励");
                    return;
                }
                // The second reward needs both its rule list and its invite coupon; either one
                // missing blocks saving.
                if (award.getRules().size() == 0
                        || null == award.getInviteCoupon()) {
                    showToast(getString(R.string.please_set) + "介绍人奖励");
                    return;
                }
                String description = binding.etDescription.getText().toString();
                // Create mode builds the form on the first valid save; a later save reuses it.
                if (null == form) {
                    form = new IntroduceForm();
                }
                form.setTeacher(teachers.get(0));
                form.setTitle(title);
                form.setEndDate(endDate);
                form.setIntroduceInitAward(initAward);
                form.setIntroduceAward(award);
                form.setDescription(description);
                // The progress dialog opened here is closed in the request callback's onFinish.
                if (isEditMode) {
                    showMyDialog(getString(R.string.edite_ing), true);
                    updateIntroduce();

                } else {
                    showMyDialog(getString(R.string.save_ing), true);
                    submitIntroduce();
                }
                break;
            case R.id.introduce_endTime:
                showTimePicker(binding.introduceEndTime);
                break;
            case R.id.introducer_reword:
                // Each reward screen receives its current object so it can show existing values.
                // Its result replaces the object wholesale.
                goActivityForResult(IntroduceRewordSet.class, REQUEST_CODE_INTRODUCER_REWARD, initAward);
                break;
            case R.id.bei_introducer_reword:
                goActivityForResult(BeiIntroduceRewordSet.class, REQUEST_CODE_BEI_INTRODUCER_REWARD, award);
                break;
            default:
                break;
        }
    }

    /**
     * Results without data are ignored. resultCode is not checked, so any returned intent with
     * data is applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_TEACHER:
                    // Unchecked cast of the returned list. A null list keeps the current
                    // selection; an empty list clears it and shows the default avatar.
                    List<CourseTeacher> t = (List<CourseTeacher>) data.getSerializableExtra("intent_object");
                    if (t != null) {
                        teachers.clear();
                        teachers.addAll(t);
                        if (teachers.size() > 0) {
                            ImageLoader2.displayAvatar(this, teachers.get(0).getTeacherAvatar(), binding.ivHead);
                        } else {
                            binding.ivHead.setImageResource(R.drawable.default_circle_head);
                        }
                    }
                    break;
                case REQUEST_CODE_INTRODUCER_REWARD:
                    initAward = data.getParcelableExtra("intent_object");
                    // A returned reward with null or empty rules clears the summary label;
                    // otherwise the label marks the reward as set.
                    if (initAward.getRules() == null || initAward.getRules().size() <= 0) {
                        binding.introducerReword.setInfo("");
                    } else {
                        binding.introducerReword.setInfo("已设置介绍人奖励");
                    }
                    break;
                case REQUEST_CODE_BEI_INTRODUCER_REWARD:
                    award = data.getParcelableExtra("intent_object");
                    // Uses the same coupon-plus-rules test as initData and save to decide the
                    // label text.
                    if (null == award.getInviteCoupon() || award.getRules().size() <= 0) {
                        binding.beiIntroducerReword.setInfo("");
                    } else {
                        binding.beiIntroducerReword.setInfo("已设置介绍人奖励");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker(final TextView textView) {
        // Drops any earlier picker and builds a fresh dialog on each tap, so the range is always
        // measured from the current time.
        if (null != timePicker) {
            timePicker = null;
        }
        // Only times from now up to now + 86400L * 1000 * 365 * 20 ms can be picked; that is
        // 630,720,000,000 ms, about twenty years without leap days. The L suffix makes the product
        // a long, because the same product in int arithmetic would overflow. The wheels start at
        // the current time.
        timePicker = new TimePickerDialog.Builder(
        ).setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                // The chosen time is written as "yyyy-MM-dd HH:mm", for example "2030-05-01
                // 09:30", and save sends this string as the end date.
                String text = DateUtils.formatTime(millSeconds, "yyyy-MM-dd HH:mm");
                textView.setText(text);
            }
        }).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.make_sure))
                .setTitleStringId(getString(R.string.choose_time)).setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分")
                .setCyclic(false).setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + 86400L * 1000 * 365 * 20)
                .setCurrentMillseconds(System.currentTimeMillis()).setType(com.jzxiang.pickerview.data.Type.ALL)
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary)).setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d)).setWheelItemTextSize(12).build();
        timePicker.show(getSupportFragmentManager(), "all");
    }


    /**
     * 创建活动 提交表单
     */
    private void submitIntroduce() {
        // Sends the whole form as a JSON string. onFinish closes the saving dialog opened in
        // onClick.
        AgencyApi.createIntroduce(JsonUtils.toJsonString(form), this, new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult t) {
                // The server's result is turned into a string and attached to whichever intent the
                // user's choice produces.
                final String resultString = t.result.toString();
                dialog = null;
                // The first button opens ActiveActivity with the result and closes this screen.
                // The second and third set RESULT_OK with an "action_update_pin_course" intent
                // carrying the result, then finish.
                dialog = DialogHelper.showConfirmDialog(CreateIntroduceActivity.this, "创建活动成功!", "可立即前往活动列表发布",
                        "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                            @Override
                            public void onFirstClick() {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                Intent toSchedule = new Intent(CreateIntroduceActivity.this, ActiveActivity.class);
                                toSchedule.putExtra("intent_string_one", resultString);
                                startActivity(toSchedule);
                                finish();
                            }

                            @Override
                            public void onSecondClick() {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                Intent break_intent = new Intent("action_update_pin_course");
                                break_intent.putExtra("intent_string_one", resultString);
                                CreateIntroduceActivity.this.setResult(RESULT_OK, break_intent);
                                finish();
                            }

                            @Override
                            public void onThirdClick() {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                Intent break_intent = new Intent("action_update_pin_course");
                                break_intent.putExtra("intent_string_one", resultString);
                                CreateIntroduceActivity.this.setResult(RESULT_OK, break_intent);
                                finish();
                            }
                        });
                // The dialog cannot be dismissed by back or by an outside touch, so the user must
                // choose a button.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }


    /**
     * 更新活动
     */
    private void updateIntroduce() {
        AgencyApi.updateIntroduce(JsonUtils.toJsonString(form), this, new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult t) {
                // After a successful update there is no dialog: the result goes back to the caller
                // with RESULT_OK, a toast confirms the save, and the screen finishes.
                final String resultString = t.result.toString();
                Intent break_intent = new Intent("action_update_pin_course");
                break_intent.putExtra("intent_string_one", resultString);
                setResult(RESULT_OK, break_intent);
                showToast(R.string.save_success);
                finish();
            }
        });
    }


}
