/*
 * Resets the password using a phone number, an SMS code and a new password. The get-code button
 * checks the phone and starts a 60-second CountDownTimer with the button disabled, then calls
 * AgencyApi.sendSmsCode. A failed send stops the timer early and re-enables the button. Three
 * TextWatchers keep btnOk enabled only while all three fields hold text. btn_ok checks the fields
 * again before AgencyApi.modifyPassword; on success the phone is reported through
 * setActivityResult and the screen finishes. The timer is created in initData and cancelled in
 * onDestroy.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ForgetPasswordBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.StringUtils;

public class FogetPasswordActivity extends BaseActivity {
    private ForgetPasswordBinding binding;
    /**
     * Created in initData and used by onClick and onDestroy. Its ticks write into binding, so it
     * has to stop before the views go away.
     */
    private CountDownTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foget_password;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (ForgetPasswordBinding) view;
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.find_password));
    }

    @Override
    public void initListener() {
        binding.tvGetvalidate.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.ivShowP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the password is shown in plain text. Changing the input type can
                // move the cursor, so each branch puts it back at the end of the text.
                if (binding.ivShowP.isSelected()) {
                    binding.ivShowP.setSelected(false);
                    binding.etNewPaw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.etNewPaw.setSelection(binding.etNewPaw.length());
                } else {
                    binding.ivShowP.setSelected(true);
                    binding.etNewPaw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.etNewPaw.setSelection(binding.etNewPaw.length());
                }
            }
        });

        binding.etUserphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three watchers applies the same rule from its own field: btnOk is
                // enabled only when this field and the other two are non-empty. Example: clearing
                // the code field disables the button even if phone and password stay filled.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.etValidate.getText().toString()) && !TextUtils.isEmpty(binding.etNewPaw.getText().toString())) {
                    binding.btnOk.setEnabled(true);
                } else {
                    binding.btnOk.setEnabled(false);
                }
            }
        });

        binding.etValidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.etUserphone.getText().toString()) && !TextUtils.isEmpty(binding.etNewPaw.getText().toString())) {
                    binding.btnOk.setEnabled(true);
                } else {
                    binding.btnOk.setEnabled(false);
                }
            }
        });
        binding.etNewPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.etValidate.getText().toString()) && !TextUtils.isEmpty(binding.etUserphone.getText().toString())) {
                    binding.btnOk.setEnabled(true);
                } else {
                    binding.btnOk.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 验证码
        codeTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; 45300 ms remaining displays 45s后可获取.
                binding.tvGetvalidate.setText(millisUntilFinished / 1000 + "s后可获取");
            }

            @Override
            public void onFinish() {
                // Runs after the full minute and restores the label and the button.
                binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetvalidate.setEnabled(true);
            }
        };
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_getvalidate:
                final String phone = binding.etUserphone.getText().toString();
                // An empty or badly formed number stops here with a snackbar, before the timer
                // starts.
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                    return;
                }

                //启动定时器
                codeTimer.start();
                binding.tvGetvalidate.setEnabled(false);
                AgencyApi.sendSmsCode(phone, this, new ResultCallback() {
                    @Override
                    public void onSuccessResult(JsonResult result) {
                    }

                    @Override
                    public void onFailed(JsonResult result) {
                        // A failed send cancels the countdown. cancel does not call onFinish, so
                        // the label and enabled state are restored here by hand.
                        showSnackBbar(result.msg);
                        codeTimer.cancel();
                        binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                        binding.tvGetvalidate.setEnabled(true);
                    }
                });
                break;

            case R.id.btn_ok:
                final String phone1 = binding.etUserphone.getText().toString();
                String code = binding.etValidate.getText().toString();
                String newPassword = binding.etNewPaw.getText().toString();
                // Repeats the emptiness checks and adds the phone format check, since an enabled
                // button only means the three fields are non-empty.
                if (TextUtils.isEmpty(phone1)) {
                    showSnackBbar(R.string.register_phone);
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone1)) {
                    showSnackBbar(R.string.register_phone_match);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showSnackBbar(R.string.register_validate);
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showSnackBbar(R.string.input_new_password);
                    return;
                }
                AgencyApi.modifyPassword(phone1, code, newPassword, this, new ResultCallback() {
                    @Override
                    public void onSuccessResult(JsonResult result) {
                        // The phone number and an empty string are handed to setActivityResult
                        // before closing.
                        setActivityResult(phone1, "");
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from updating the views of a destroyed activity. The null
        // check covers a destroy that comes before initData has run.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }
}
