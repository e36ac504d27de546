/*
 * Screen for resetting the trade password with an SMS code. initView picks the title from whether
 * the launching intent carries "intent_string_one" and sets up the inputs. initData prefills the
 * phone from the cached Constant.baseInfo and builds a 60-second resend timer. Tapping the code
 * label checks the phone, requests a code and starts the timer, while the submit button checks the
 * three fields locally before calling AgencyApi.modifyPayPassword. The timer is shared by the
 * click handler, the failed-send callback and onDestroy.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ForgetTradePasswordBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.StringUtils;

/**
 * 描述：重置支付密码
 */

public class FogetPayPasswordActivity extends BaseActivity {


    /**
     * Built in initData, started on each code request, and cancelled when sending fails or the
     * screen is destroyed.
     */
    private CountDownTimer codeTimer;
    private ForgetTradePasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.foget_tradepassword;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (ForgetTradePasswordBinding) dataBinding;
        // The extra's presence, not its value, decides the title: "modify trade password" when it
        // is present, "recover trade password" otherwise.
        if(getIntent().hasExtra("intent_string_one")){
            binding.titleBar.tvTitle.setText("修改交易密码");
        }else {
            binding.titleBar.tvTitle.setText("找回交易密码");
        }
        binding.validateCodeInput.setInputFilter(1);
        // Both password inputs get the same length setting of 6 and masked text, so the
        // confirmation field behaves like the first.
        binding.passwordInput.setTextLength(6);
        binding.confirmPasswordInput.setTextLength(6);
        binding.passwordInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.confirmPasswordInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
        // The code label is routed to this activity's own onClick below, which first passes every
        // click to super.onClick.
        binding.tvGetvalidate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                String phoneNumber = binding.phoneInput.getInfo();
                // An empty phone and a malformed phone get different snackbar messages; only a
                // phone that passes StringUtils.isPhoneNumber sends a code.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showSnackBbar(R.string.register_phone);
                } else if (!StringUtils.isPhoneNumber(phoneNumber)) {
                    showSnackBbar(R.string.register_phone_match);
                } else {
                    sendValidateCode(phoneNumber);
                    // The timer starts and the label is disabled as soon as the request is sent,
                    // without waiting for the reply; codeTimer must already exist, which initData
                    // ensures.
                    codeTimer.start();
                    binding.tvGetvalidate.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Constant.baseInfo != null) {
            binding.phoneInput.setInfo(Constant.baseInfo.getPhone());
        }
        // The timer runs 60000 ms with a tick every 1000 ms, and the label shows whole seconds,
        // e.g. 45300 ms left shows "45s后可获取".
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //倒计时触发方法，毫秒级
                binding.tvGetvalidate.setText((millisUntilFinished / 1000) + "s后可获取");

            }

            @Override
            public void onFinish() {
                //倒计时结束后触发的方法
                binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                // Re-enabling the label here is what allows another code request once the minute
                // is over.
                binding.tvGetvalidate.setEnabled(true);
            }
        };
    }

    /**
     * 发送短信验证码.
     */
    private void sendValidateCode(String phoneNumber) {
        AgencyApi.sendSmsCode(phoneNumber, this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult jsonResult) {

                // Only a reply that is not ok is handled: the server message is shown and the
                // countdown is undone so the user can ask again at once. An ok reply leaves the
                // running timer alone.
                if (!jsonResult.isOk()) {
                    showSnackBbar(jsonResult.msg);
                    codeTimer.cancel();
                    binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetvalidate.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // codeTimer is null if the activity is destroyed before initData ran; cancelling stops
        // later onTick and onFinish calls from touching the binding.
        if(codeTimer!=null){
            codeTimer.cancel();
        }
    }


    /**
     * 提交密码更新.
     */
    private void submitPassword() {
        String smsCode = binding.validateCodeInput.getTextInfo();
        String password = binding.passwordInput.getTextInfo();
        String confimePassword = binding.confirmPasswordInput.getTextInfo();
        // Checks run in order and stop at the first failure (code, password, confirmation, then
        // equality), so only one message is shown per tap.
        if (TextUtils.isEmpty(smsCode)) {
            showSnackBbar(R.string.register_validate);
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else if (TextUtils.isEmpty(confimePassword)) {
            showToast("请再次输入密码");
        } else if (!password.equals(confimePassword)) {
            showToast("两次密码输入不一致");
        } else {
            AgencyApi.modifyPayPassword(password, smsCode, this, new ResultCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    // A progress dialog covers the request from onStart until onFinish dismisses
                    // it.
                    showMyDialog("更新中...",false);
                }

                @Override
                public void onSuccessResult(JsonResult jsonResult) {
                    showToast("更新成功");
                    // After success the screen closes with the slide-out animation from the finish
                    // override.
                    finish();
                }
                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissMyDialog();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default transition for this
        // closing activity.
        overridePendingTransition(R.anim.anim_stay,R.anim.bottom_sheet_out);
    }
}
