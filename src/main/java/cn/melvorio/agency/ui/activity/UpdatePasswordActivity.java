/*
 * Changes the login password by checking the old one. Three fields are checked locally in order,
 * and the first failure shows a snackbar and stops. After that, the old and new passwords are sent
 * to the server. On success the server message is shown as a toast and MainActivity is started
 * with the action "loginout_action". isFinish blocks repeat taps while a request is running.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.UpdatePasswordBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.model.JsonResult;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

public class UpdatePasswordActivity extends BaseActivity {
    private UpdatePasswordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (UpdatePasswordBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.update_login_password));
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener, and onClick routes by view id.
        binding.btnOk.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                // isFinish is false from onStart until onFinish, so taps during a request are
                // ignored.
                if (isFinish) {
                    getNetDatas();
                }
                break;
        }
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        String oldPwd = binding.tilOldPassword.getEditText().getText().toString();
        String newPwd = binding.tilNewPassword.getEditText().getText().toString();
        String newConfirmPwd = binding.tilConfirmPassword.getEditText().getText().toString();
        // Checks run in order and return on the first failure, so only one message shows per tap.
        if (TextUtils.isEmpty(oldPwd)) {
            showSnackBbar("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showSnackBbar(R.string.register_paw);
            return;
        } else if ((newPwd.length() < 6)
                || (newPwd.length() > 16)) {
            showSnackBbar(R.string.register_paw_match);
            return;
        }
        if (TextUtils.isEmpty(newConfirmPwd)) {
            showSnackBbar(R.string.register_confirm);
            return;
        }
        // An exact, case-sensitive comparison. After it passes, newConfirmPwd equals newPwd.
        if (!newPwd.equals(newConfirmPwd)) {
            showSnackBbar(R.string.register_paw_same);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        params.put("confirmPwd", newConfirmPwd);

        // newConfirmPwd is sent as the new password; the check above makes it the same as newPwd.
        AgencyApi.modifyPasswordByOldPassword(oldPwd, newConfirmPwd, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isFinish = false;
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                showToast(result.msg);
                Intent intent = new Intent(UpdatePasswordActivity.this, MainActivity.class);
                intent.setAction("loginout_action");
                startActivity(intent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is reset in onFinish rather than only in onSuccessResult, so the button
                // can be used again after a request that did not succeed.
                isFinish = true;
            }

        });

    }
}
