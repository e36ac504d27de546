/*
 * Sets a trade password that the user types twice into two masked fields. On confirm, the code
 * checks that both fields are filled and equal. It then sends the password through
 * AgencyApi.setPayPassword, shows a non-cancelable dialog while the request runs, and returns
 * RESULT_OK to the caller once success is reported. Every close uses the bottom_sheet_out exit
 * animation.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.SetTradepasswordBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.util.AgencyApi;

public class SetTradePasswordActivity extends BaseActivity {

    private SetTradepasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.set_tradepassword;
    }

    @Override
    public void initView(ViewDataBinding view) {
        binding = (SetTradepasswordBinding)view;
        binding.includeTitleBar.tvTitle.setText(getString(R.string.set_trade_paw));
        // Both fields get the same length setting and masked input, so the two entries behave
        // identically.
        binding.infoPaw.setTextLength(6);
        binding.infoConfirmPaw.setTextLength(6);
        binding.infoPaw.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.infoConfirmPaw.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initListener() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = binding.infoPaw.getTextInfo();
                String confirmPwd = binding.infoConfirmPaw.getTextInfo();
                // The checks run in order and stop at the first failure: empty first entry, then
                // empty second entry, then mismatch. Only a matching pair reaches the request.
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                } else if (TextUtils.isEmpty(confirmPwd)) {
                    showToast("请再次输入密码");
                } else if (!pwd.equals(confirmPwd)) {
                    showToast("两次密码输入不一致");
                } else {
                    // The request is sent only while the inherited isFinish flag is true;
                    // otherwise the click does nothing.
                    if (isFinish) {
                        AgencyApi.setPayPassword(pwd, this, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                // The false argument makes the dialog non-cancelable; it is
                                // dismissed in onFinish.
                                showMyDialog("处理中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissMyDialog();
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                // The empty intent carries only RESULT_OK, so the caller learns
                                // that the password was set but not what it is.
                                Intent mIntent = new Intent();
                                setResult(RESULT_OK, mIntent);
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied on every finish, including after success.
        overridePendingTransition(R.anim.anim_stay, R.anim.bottom_sheet_out);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
