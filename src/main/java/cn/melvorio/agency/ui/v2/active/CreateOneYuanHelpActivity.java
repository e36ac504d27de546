/*
 * Collects the fields of a one-yuan scholarship activity, validates them and sends them to the
 * server as JSON, either creating a new activity or updating one passed in through the intent. The
 * beneficiary, the course and the reward coupons are chosen on separate screens whose results come
 * back through onActivityResult and are kept in fields until save. On save, onClick copies every
 * input into a single OneYuanHelpForm, and submitCreate or submitEdit serializes it. Two text
 * watchers keep a percentage label in sync with the two money fields, and a keyboard listener
 * hides the save button while the soft keyboard is open.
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
import cn.melvorio.agency.databinding.ActivityCreateOneYuanBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.activity.OneYuanHelpCourse;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.model.activity.OneYuanHelpUser;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.v2.ActiveActivity;
import cn.melvorio.agency.ui.v2.BuyGiftRewordActivity;
import cn.melvorio.agency.ui.web.JsWebActivity;

import com.jzxiang.pickerview.TimePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建1元助学活动
 */

public class CreateOneYuanHelpActivity extends BaseActivity {


    /**
     * Typed binding for the layout returned by getLayoutId, cast and stored in initView before any
     * listener or data method touches the views.
     */
    private ActivityCreateOneYuanBinding binding;

    /**
     * Replaced by a newly built dialog on every showTimePicker call, so each opening starts from
     * the current time.
     */
    private TimePickerDialog timePicker;

    /**
     * These request codes tell onActivityResult which picker screen the returned data came from,
     * so each value must stay distinct.
     */
    private static final int REQUEST_AWARD_COUPON = 122;
    private static final int REQUEST_HELP_USER = 123;
    private static final int REQUEST_HELP_COURSE = 124;


    /**
     * 活动的奖励
     */
    private List<Ticket> awardCoupons = new ArrayList<>();

    /**
     * Null in create mode until the first valid save builds one; in edit mode it comes from the
     * intent and is updated in place, so fields the screen does not edit keep their received
     * values when serialized.
     */
    private OneYuanHelpForm form;
    /**
     * Chooses the screen title, whether initData prefills the inputs, and whether save calls
     * submitEdit or submitCreate.
     */
    private boolean editMode = false;

    /**
     * Kept in a field so the button callbacks can dismiss the dialog that showConfirmDialog
     * returned.
     */
    private AlertDialog resultDialog;
    private OneYuanHelpUser helpUser;

    private OneYuanHelpCourse helpCourse;
    /**
     * Layout params and original height of the save button, captured once in onResume and used to
     * collapse and then restore it around the soft keyboard.
     */
    private LinearLayout.LayoutParams contentLayoutParams;
    private int contentHeight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_one_yuan;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityCreateOneYuanBinding) viewDataBinding;
        this.binding.infoActiveName.setInputFilter(1);
        this.binding.infoActiveName.setTextLength(30);

        this.binding.infoThanksWorld.setInputFilter(1);
        this.binding.infoThanksWorld.setTextLength(30);


        // Edit mode depends only on whether the "intent_object" extra exists, and the form is read
        // from that same extra.
        if (getIntent().hasExtra("intent_object")) {
            form = getIntent().getParcelableExtra("intent_object");
            this.binding.titleBar.tvTitle.setText(getString(R.string.edit_oneyuan));
            editMode = true;
        } else {
            this.binding.titleBar.tvTitle.setText(getString(R.string.create_oneyuan));
            editMode = false;
        }

        this.binding.titleBar.tvRight.setText("查看示例");
        this.binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // While the keyboard is showing, the save button becomes invisible and shrinks to 1px;
        // when it closes, opacity and the height stored in onResume come back. Before the first
        // onResume the params are still null, so only the alpha changes.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, this.binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.flSave.setAlpha(0);
                    if (contentLayoutParams != null) {
                        contentLayoutParams.height = 1;
                        binding.flSave.setLayoutParams(contentLayoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1);
                    if (contentLayoutParams != null) {
                        contentLayoutParams.height = contentHeight;
                        binding.flSave.setLayoutParams(contentLayoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check makes the capture happen only once, so the restored height stays the
        // original one and never picks up the collapsed 1px value.
        if (contentLayoutParams == null) {
            contentLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            contentHeight = contentLayoutParams.height;
        }
    }

    @Override
    public void initListener() {
        // These views share the activity as their listener and are told apart by id in onClick;
        // back is handled separately so it goes through dispatchBack, just like the hardware key.
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.helpUser.setOnClickListener(this);
        binding.helpCourse.setOnClickListener(this);
        binding.infoHelpReward.setOnClickListener(this);
        binding.flSave.setOnClickListener(this);
        binding.onyuanEndTime.setOnClickListener(this);

        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchBack();
            }
        });

        // Recomputes the agency share as agency / course * 100 whenever the amount to raise
        // changes. For example, course 200 and agency 50 give 25, which is then formatted by
        // StringUtils.formatTwoDecimals. If either field is empty, the label falls back to the
        // placeholder.
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(binding.etAgencyMoney.getText())) {
                    binding.tvRatio.setText("(占*%)");
                } else {
                    if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(binding.etAgencyMoney.getText().toString())) {
                        float courseMoney = Float.parseFloat(s.toString());
                        float agencyMoney = Float.parseFloat(binding.etAgencyMoney.getText().toString());
                        // Any agency amount at or above the course amount shows 100%; e.g. agency
                        // 300 with course 200 shows 100% rather than 150.
                        if (agencyMoney >= courseMoney) {
                            binding.tvRatio.setText("(占100%)");
                        } else {
                            String ratio = StringUtils.formatTwoDecimals(agencyMoney / courseMoney * 100);
                            binding.tvRatio.setText("(占" + ratio + "%)");
                        }
                    }
                }
            }
        });

        // Same calculation as the watcher on etMoney, so editing either field refreshes the label.
        binding.etAgencyMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                    binding.tvRatio.setText("(占*%)");
                } else {
                    float agencyMoney = Float.parseFloat(s.toString());
                    float courseMoney = Float.parseFloat(binding.etMoney.getText().toString());
                    if (agencyMoney >= courseMoney) {
                        binding.tvRatio.setText("(占100%)");
                    } else {
                        String ratio = StringUtils.formatTwoDecimals(agencyMoney / courseMoney * 100);
                        binding.tvRatio.setText("(占" + ratio + "%)");
                    }
                }
            }
        });

        // Updates the length counter shown against a limit of 200 for the description.
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvTextCount.setText("0/200");
                } else {
                    binding.tvTextCount.setText(s.length() + "/200");
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Prefills every input from the received form only in edit mode, so the later save sends
        // back the existing values unless the user changes them.
        if (editMode && form != null) {

            binding.infoActiveName.setTextInfo(form.getTitle());

            binding.onyuanEndTime.setText(form.getEndDate());

            if (form.getScholarshipUser() != null) {
                binding.helpUser.setInfo("已设置助学对象");
                helpUser = form.getScholarshipUser();
            }

            if (form.getScholarshipCourse() != null) {
                binding.helpCourse.setInfo("已设置助学课程");
                helpCourse = form.getScholarshipCourse();
            }

            
            // Setting these texts fires the two money watchers, so the ratio label is also filled
            // in when editing.
            binding.etMoney.setText(String.valueOf(form.getCoursePrice()));
            binding.etAgencyMoney.setText(String.valueOf(form.getAgencyInvest()));


            binding.infoThanksWorld.setTextInfo(form.getThanksContent());

            if (form.getAwardCoupon() != null) {
                binding.infoHelpReward.setInfo("已设置助学奖励");
                // Appends to the reward list, which the same activity instance starts out empty.
                awardCoupons.add(form.getAwardCoupon());
            }

            binding.etDesc.setText(form.getDescription());

        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.fl_save:
                String name = binding.infoActiveName.getTextInfo();
                String endDate = binding.onyuanEndTime.getText().toString();
                // Validation runs in a fixed order and stops at the first missing field, showing
                // one toast per save tap.
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.publish_discount_title_hint);
                } else if (TextUtils.isEmpty(endDate)) {
                    showToast(R.string.choose_end_date_hint);
                } else if (helpUser == null) {
                    showToast(getString(R.string.please_set) + "助学对象");
                } else if (helpCourse == null) {
                    showToast(getString(R.string.please_set) + "助学课程");
                } else {

                    String money = binding.etMoney.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        showToast(getString(R.string.please_edit) + "待筹金额");
                        // break leaves the switch, so nothing is built or submitted while a
                        // required field is empty.
                        break;
                    }
                    String agencyMoney = binding.etAgencyMoney.getText().toString();
                    if (TextUtils.isEmpty(agencyMoney)) {
                        showToast(getString(R.string.please_edit) + "机构出资");
                        break;
                    }

                    String thxWord = binding.infoThanksWorld.getTextInfo();
                    if (TextUtils.isEmpty(thxWord)) {
                        showToast(getString(R.string.please_edit) + "答谢语");
                        break;
                    }

                    String desc = binding.etDesc.getText().toString();

                    // Reusing the received form in edit mode keeps any values not shown on this
                    // screen, such as an identifier, for the update request.
                    if (form == null) {
                        form = new OneYuanHelpForm();
                    }

                    form.setTitle(name);
                    form.setEndDate(endDate);
                    form.setScholarshipUser(helpUser);
                    form.setScholarshipCourse(helpCourse);
                    // The two amounts are parsed as whole numbers before they go into the form.
                    form.setCoursePrice(Integer.parseInt(money));
                    form.setAgencyInvest(Integer.parseInt(agencyMoney));
                    form.setThanksContent(thxWord);
                    // Only the first selected coupon is submitted. With an empty selection the
                    // award coupon is cleared.
                    if (awardCoupons.size() > 0) {
                        form.setAwardCoupon(awardCoupons.get(0));
                    } else {
                        form.setAwardCoupon(null);
                    }
                    form.setDescription(desc);

                    // A progress dialog is shown first; the ResultCallback's onFinish in each
                    // submit method dismisses it.
                    if (editMode) {
                        showMyDialog(getString(R.string.edite_ing), true);
                        submitEdit();
                    } else {
                        showMyDialog(getString(R.string.save_ing), true);
                        submitCreate();
                    }


                }
                break;
            case R.id.onyuan_endTime:
                showTimePicker(binding.onyuanEndTime);
                break;
            case R.id.help_user:
                goActivityForResult(OneYuanHelpUserActivity.class, REQUEST_HELP_USER, helpUser);
                break;
            case R.id.help_course:
                goActivityForResult(OneYuanHelpCourseActivity.class, REQUEST_HELP_COURSE, helpCourse);
                break;

            case R.id.info_help_reword:
                // Sends the current selection to the coupon screen, so it can start from what was
                // already chosen.
                goActivityForResult(BuyGiftRewordActivity.class, REQUEST_AWARD_COUPON, 6, (Serializable) awardCoupons);
                break;
            case R.id.tv_right:
                // Opens the example page URL from AgencyApi in the web view screen.
                Intent intent = new Intent(this, JsWebActivity.class);
                intent.putExtra("intent_string_url", AgencyApi.getYyzxUrl());
                startActivity(intent);
                break;
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Handling the back key on key-up and returning true means the default finish does not
        // run; dispatchBack decides what happens.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dispatchBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked here; any returned intent is applied, and a null intent
        // leaves the current choices as they are.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_AWARD_COUPON:
                    List<Ticket> tickets = (List<Ticket>) data.getSerializableExtra("intent_object");


                    // A missing list leaves the previous selection untouched, while an empty list
                    // clears it and blanks the info text.
                    if (tickets != null) {
                        awardCoupons.clear();
                        awardCoupons.addAll(tickets);
                    }

                    if (awardCoupons.size() > 0) {
                        binding.infoHelpReward.setInfo("已选择活动奖励");
                    } else {
                        binding.infoHelpReward.setInfo("");
                    }
                    break;
                case REQUEST_HELP_USER:
                    // Assigned even when the extra is absent, so a result without a user clears
                    // the choice and save will then ask for it again.
                    helpUser = data.getParcelableExtra("intent_object");
                    if (helpUser != null) {
                        binding.helpUser.setInfo("已设置助学对象");
                    } else {
                        binding.helpUser.setInfo("");
                    }
                    break;
                case REQUEST_HELP_COURSE:
                    // Same rule as the help user: a returned intent without a course clears the
                    // current course.
                    helpCourse = data.getParcelableExtra("intent_object");
                    if (helpCourse != null) {
                        binding.helpCourse.setInfo("已设置助学课程");
                    } else {
                        binding.helpCourse.setInfo("");
                    }
                    break;
            }
        }
    }


    private void showTimePicker(final TextView textView) {

        if (timePicker != null) {
            timePicker = null;
        }
        // The earliest selectable time is the moment of opening and the latest is a fixed offset
        // after it, so past dates cannot be picked.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen time is only written into the TextView in this format;
                        // onClick later reads that same text as the end date.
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
                .setMaxMillseconds(System.currentTimeMillis() + 630720000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(com.jzxiang.pickerview.data.Type.ALL)
                .setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d))
                .setWheelItemTextSize(12)
                .build();

        timePicker.show(getSupportFragmentManager(), "all");
    }


    /**
     * 提交创建
     */
    private void submitCreate() {
        // Sends the form as JSON. On success it shows a dialog that cannot be dismissed by tapping
        // outside or cancelling, so the user must pick an action before the screen closes.
        AgencyApi.createScholarship(JsonUtils.toJsonString(form), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // The server result is turned into a string once here and handed on to whichever
                // screen or caller comes next.
                final String resultJson = result.result.toString();

                resultDialog = null;
                resultDialog = DialogHelper.showConfirmDialog(CreateOneYuanHelpActivity.this, "创建活动成功!", "可立即前往活动列表发布", "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onFirstClick() {
                        if (resultDialog != null) {
                            resultDialog.dismiss();
                        }

                        // Opens the activity list with the created activity's JSON and closes this
                        // screen.
                        Intent intent = new Intent(CreateOneYuanHelpActivity.this, ActiveActivity.class);
                        intent.putExtra("intent_string_one", resultJson);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onSecondClick() {
                        if (resultDialog != null) {
                            resultDialog.dismiss();
                        }
                        // Returns RESULT_OK with the created activity's JSON to the caller and
                        // closes; the third button does the same.
                        Intent intent = new Intent("action_update_pin_course");
                        intent.putExtra("intent_string_one", resultJson);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onThirdClick() {
                        if (resultDialog != null) {
                            resultDialog.dismiss();
                        }
                        Intent intent = new Intent("action_update_pin_course");
                        intent.putExtra("intent_string_one", resultJson);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                resultDialog.setCancelable(false);
                resultDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * 提交编辑修改
     */
    private void submitEdit() {
        // Sends the edited form as JSON; on success it returns RESULT_OK with the server result to
        // the caller and closes without showing a dialog.
        AgencyApi.updateScholarship(JsonUtils.toJsonString(form), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                final String resultJson = result.result.toString();
                Intent intent = new Intent("action_update_pin_course");
                intent.putExtra("intent_string_one", resultJson);
                setResult(RESULT_OK, intent);
                showToast(R.string.save_success);
                finish();
            }
        });

    }
}
