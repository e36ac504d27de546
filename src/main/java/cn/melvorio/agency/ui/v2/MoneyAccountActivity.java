/*
 * Manages the withdrawal account and the trade password for an Account passed in the Intent.
 * Binding is a chain of steps. requestAuthInfo first fetches a signed authorization string from
 * the server and hands it to PayManager.authAlipay with mhandler. handleMessage then reacts to
 * ALI_SDK_AUTH_FLAG messages whose obj holds the result map. On success it sends the auth code to
 * bindAliPay and shows the returned account. The password row opens SetTradePasswordActivity for a
 * result when no password is stored, or FogetPayPasswordActivity otherwise.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityMoneyAccountBinding;
import cn.melvorio.agency.model.Account;
import cn.melvorio.agency.model.AuthResult;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.activity.FogetPayPasswordActivity;
import cn.melvorio.agency.ui.activity.SetTradePasswordActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.PayManager;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Description:提现账户
 */
public class MoneyAccountActivity extends BaseActivity {
    /**
     * Request code for SetTradePasswordActivity, matched in onActivityResult.
     */
    private static final int REQUEST_SET_PASSWORD = 0xb6;
    /**
     * Null when the Intent carries no account; it is created on demand after a successful bind or
     * a password set.
     */
    private Account account;
    private ActivityMoneyAccountBinding binding;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.ALI_SDK_AUTH_FLAG://支付宝授权
                AuthResult result = new AuthResult((HashMap<String, String>) msg.obj, true);
                // Both the status and the code must match for the branch the existing comment
                // marks as success; any other pair only shows a toast.
                if (TextUtils.equals(result.getResultStatus(), "9000") && TextUtils.equals(result.getResultCode(), "200")) {// 授权成功
                    //绑定账户
                    AgencyApi.bindAliPay(result.getAuthCode(), this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showMyDialog("绑定中...",false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissMyDialog();
                        }

                        @Override
                        public void onSuccessResult(JsonResult jsonResult) {
                            // The server reply is the bound account string, which is shown, stored
                            // on the Account and enables the change button.
                            binding.tvAccount.setText(jsonResult.result.toString());
                            if (account == null)
                                account = new Account();
                            account.setReceiveAccount(jsonResult.result.toString());
                            binding.btnChangeAccount.setEnabled(true);
                        }
                    });

                } else {
                    showToast("授权失败");
                }
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_account;
    }



    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (ActivityMoneyAccountBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.money_account));
        account= getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the account text starts authorization only while no account is bound;
                // after that only the change button re-authorizes.
                if (account == null || TextUtils.isEmpty(account.getReceiveAccount()))
                    requestAuthInfo();
            }
        });
        binding.btnChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAuthInfo();
            }
        });
        binding.tvTradePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing password leads to the set-password screen, whose result
                // updates this row; otherwise the forgot-password screen opens with an empty
                // "intent_string_one".
                if (account == null || TextUtils.isEmpty(account.getPayPassword())) {
                    Intent intent = new Intent(MoneyAccountActivity.this, SetTradePasswordActivity.class);
                    startActivityForResult(intent, REQUEST_SET_PASSWORD);
                    overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                } else {
                    Intent intent = new Intent(MoneyAccountActivity.this, FogetPayPasswordActivity.class);
                    intent.putExtra("intent_string_one","");
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no account, none of the views are changed here, so they keep their layout values.
        if (account != null) {
            if (!TextUtils.isEmpty(account.getReceiveAccount())) {//提现账户
                binding.tvAccount.setText(account.getReceiveAccount());
                binding.btnChangeAccount.setEnabled(true);

            }
            if (!TextUtils.isEmpty(account.getPayPassword())) {//交易密码
                binding.tvTradePassword.setText(getString(R.string.update_trade_paw));
            } else {
                binding.tvTradePassword.setText(getString(R.string.set_trade_paw));
            }
        }
    }

    /**
     * 获取支付宝授权信息
     */
    private void requestAuthInfo() {
        // The server call must succeed before PayManager is called; on failure no authorization
        // starts.
        AgencyApi.getAliPayOauthSign(this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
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
                PayManager.authAlipay(MoneyAccountActivity.this, mhandler, jsonResult.result.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns that carry a data Intent are handled; the result code itself is not
        // checked.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_SET_PASSWORD://设置交易密码
                    if (account == null)
                        account = new Account();
                    // Only the emptiness of the password is checked in this class, so any
                    // non-empty value makes the next tap on the row open the forgot-password
                    // screen.
                    account.setPayPassword("******");
                    binding.tvTradePassword.setText(getString(R.string.update_trade_paw));
                    break;
            }
        }
    }
}
