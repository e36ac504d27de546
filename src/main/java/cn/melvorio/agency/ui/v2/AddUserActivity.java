/*
 * Collects a name, phone and password for a new agency account and posts them as a JSON-serialized
 * AgencyUser through AgencyApi.addAgencyUser. The fields are checked in the order name, phone,
 * password, and the first empty one stops the request with a toast. The inherited isFinish flag
 * gates sending: the callback's onStart clears it and onFinish sets it again, so taps made while
 * the request is running do nothing. On success the screen returns RESULT_OK with an empty Intent.
 */
package cn.melvorio.agency.ui.v2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.AddUserBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.agency.AgencyUser;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.lzy.okgo.request.base.Request;

/**
 * 添加账号
 */
public class AddUserActivity extends BaseActivity {

    private AddUserBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_user;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = ((AddUserBinding) viewDataBinding);
        binding.titleBar.tvTitle.setText(getString(R.string.add_contanct));
        // Filter codes belong to the custom input view; the name is also capped at 30 characters.
        binding.etName.setInputFilter(1);
        binding.etName.setTextLength(30);
        binding.etPhone.setInputFilter(3);
        binding.etPassword.setInputFilter(1);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initListener() {
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = binding.etName.getTextInfo();
                String phone = binding.etPhone.getTextInfo();
                String passwrod = binding.etPassword.getTextInfo();
                // The checks use the raw text, so input made only of spaces passes here and is
                // trimmed to an empty string before sending.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(passwrod)) {
                    showToast("请输入密码");
                    return;
                }
                if (isFinish) {
                    AgencyUser agencyUser = new AgencyUser();
                    agencyUser.setNickName(name.trim());
                    agencyUser.setPhone(phone.trim());
                    agencyUser.setPassword(passwrod.trim());
                    AgencyApi.addAgencyUser(JsonUtils.toJsonString(agencyUser), this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // The dialog shown here is dismissed in onFinish, which also reopens
                            // the isFinish gate.
                            showMyDialog(getString(R.string.add_ing), true);
                            isFinish = false;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissMyDialog();
                            isFinish = true;
                        }

                        @Override
                        public void onSuccessResult(JsonResult jsonResult) {
                            // Only the result code tells the caller an account was added; the
                            // Intent carries no extras.
                            setResult(Activity.RESULT_OK, new Intent());
                            finish();
                        }
                    });

                }
            }
        });
    }
}
