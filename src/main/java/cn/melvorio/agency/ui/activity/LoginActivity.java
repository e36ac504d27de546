/*
 * Login screen that sends phone and password to AgencyApi.login and, on an HTTP 2xx reply, hands
 * the body to loginIn before moving to MainActivity. Two text watchers enable the login button
 * only while both fields hold text. The eye icon's selected state tracks whether the password is
 * shown. Other taps open the forgot-password screen for a result, dial the service number, or
 * close the screen, and the forgot-password result prefills the phone field.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityLoginBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.TokenError;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 描述：用户登录
 */

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (ActivityLoginBinding) dataBinding;
        // INVISIBLE hides the back arrow but keeps its space, and the right-hand text becomes a
        // cancel button handled in onClick.
        binding.titleBar.back.setVisibility(View.INVISIBLE);
        binding.titleBar.tvRight.setText(getString(R.string.cancel));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText(getString(R.string.login));
    }

    @Override
    public void initListener() {
        binding.btnLogin.setOnClickListener(this);
        binding.tvFogetPaw.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.ivShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected flag is the only record of visibility: selected means the
                // password is currently shown as plain text.
                if (binding.ivShowPassword.isSelected()) {
                    binding.ivShowPassword.setSelected(false);
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back after the
                    // last character.
                    binding.etPassword.setSelection(binding.etPassword.length());
                } else {
                    binding.ivShowPassword.setSelected(true);
                    // The visible branch sets the text class together with the visible-password variation.
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.etPassword.setSelection(binding.etPassword.length());
                }
            }
        });
        binding.tvContactUs.setOnClickListener(this);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule from opposite sides: the button is enabled
                // only when this field and the other one are non-empty, so clearing either
                // disables it.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.etPhone.getText().toString())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_foget_paw:
                // Started for a result so onActivityResult can receive the phone number under
                // request code Constant.FOGET_PASSWORD.
                goActivityForResult(FogetPasswordActivity.class,Constant.FOGET_PASSWORD);
                break;
            case R.id.btn_login:
                String usename = binding.etPhone.getText().toString();
                String password = binding.etPassword.getText().toString();
                // An empty phone and an empty password give separate snackbars; only when both
                // hold text does attemptLogin run.
                if (TextUtils.isEmpty(usename)) {
                    showSnackBbar(R.string.register_phone);
                } else if (TextUtils.isEmpty(password)) {
                    showSnackBbar(R.string.register_paw);
                } else {
                    attemptLogin(usename, password);
                }
                break;
            case R.id.tv_contact_us:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getString(R.string.server_phone)));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
            case R.id.tv_right:
                // The right-hand title text closes the login screen without logging in.
                finish();
                break;
        }
    }

    private void attemptLogin(String usename, final String password) {
        // The progress dialog shown in onStart is dismissed on every outcome: in onError, in both
        // loginIn callbacks and in the non-2xx branch.
        AgencyApi.login(usename, password, this, new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog(getResources().getString(R.string.logining),true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissMyDialog();
            }

            @Override
            public void onSuccess(final Response<String> response) {
                // Only values of response.code() from 200 through 299 go on to loginIn. Any other
                // value is read as a TokenError from response.body().
                if (response.code() >= 200 && response.code() < 300) {
                    // loginIn is inherited, and both of its callbacks end the same way by closing
                    // the dialog and opening MainActivity, so a failure code from it does not keep
                    // the user on this screen.
                    loginIn(response.body(), new LoginCallback() {
                        @Override
                        public void onSuccess2(LoginInfo info) {
                            dismissMyDialog();
                            goActivity(MainActivity.class);
                            finish();
                        }

                        @Override
                        public void onFailed2(int code) {
                            dismissMyDialog();
                            goActivity(MainActivity.class);
                            finish();
                        }
                    });
                } else {
                    dismissMyDialog();
                    // The body is parsed as a TokenError, and its error_description is shown when
                    // parsing yields an object; otherwise the generic server_error text is shown.
                    TokenError tokenError = JsonUtils.parseObject(response.body().toString(), TokenError.class);
                    if (tokenError != null) {
                        showSnackBbar(tokenError.error_description);
                    }else {
                        showSnackBbar(getString(R.string.server_error));
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is handled when no data Intent comes back.
        if(data!=null){
            // Returning from registration with data counts as being logged in and goes straight to
            // MainActivity.
            if (requestCode == Constant.LOGIN_TO_REGISTER) {
                goActivity(MainActivity.class);
                finish();
            }
            if(requestCode==Constant.FOGET_PASSWORD){
                // The forgot-password screen returns the phone under "intent_string_one". It fills
                // the phone field, and focus moves to the password field so only the new password
                // needs typing.
                String phoneNumber = data.getStringExtra("intent_string_one");
                binding.etPhone.setText(phoneNumber);
                binding.etPassword.requestFocus();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
