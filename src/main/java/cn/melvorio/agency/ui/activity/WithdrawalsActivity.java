/*
 * Lets the user withdraw part or all of the available balance to the receiving account passed in
 * through the intent. The balance and the withdrawal rules are fetched in initData, and the
 * balance is stored in the balance field. The amount field's watcher checks the input against that
 * field and limits how many digits can be typed. The submit button validates the amount, then
 * opens a password dialog, and the dialog's completion calls submitWithdraw. A successful
 * withdrawal subtracts the amount locally and closes the screen.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityWithdrawalsBinding;
import cn.melvorio.agency.model.Account;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.cashout.Money;
import cn.melvorio.agency.model.cashout.WithDrawRule;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;

/**
 * Description:提现
 */
public class WithdrawalsActivity extends BaseActivity {

    /**
     * Cast once in initView; every listener and callback below writes through this binding.
     */
    private ActivityWithdrawalsBinding binding;
    /**
     * Read from the intent; when null, submit only shows a toast and initData makes no network
     * calls.
     */
    private Account account;
    /**
     * Last balance set by getNetDatas, or reduced after a withdrawal; it stays 0 until the balance
     * request succeeds, so before then any positive input shows the insufficient tip.
     */
    private double balance;
    /**
     * Kept as a field so the dialog's own listener can dismiss it.
     */
    private AlertDialog passwordDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding  = (ActivityWithdrawalsBinding) viewDataBinding;
        String[] withdrawals = getResources().getStringArray(R.array.withdrawals);
        // The first entry of the withdrawals string array is used as the screen title.
        binding.titleLayout.tvTitle.setText(withdrawals[0]);
        // Expects a Parcelable Account under this key; it may be absent.
        account  = getIntent().getParcelableExtra("intent_object1");
        if (account != null) {
            binding.accountText.setText(account.getReceiveAccount());
        }
    }

    @Override
    public void initListener() {
        // Runs on every edit and keeps the tip and button in step with the text, so submit can
        // rely on the tip's visibility for the balance check.
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                if(!TextUtils.isEmpty(result)){//不为空
                    double value = 0.0;
                    try{
                        // Input that fails to parse, such as a lone ".", counts as 0, so it never
                        // shows the tip, yet the button is still enabled.
                        value=Double.parseDouble(s.toString());
                    }catch(Exception e){
                        value=0.0;
                    }
                    if(value>balance){
                        binding.insufficientTip.setVisibility(View.VISIBLE);
                    }else {
                        binding.insufficientTip.setVisibility(View.INVISIBLE);
                    }
                    // Any non-empty text enables submit; the amount itself is validated again on
                    // click.
                    binding.submitButton.setEnabled(true);
                }else{
                    binding.insufficientTip.setVisibility(View.INVISIBLE);
                    binding.submitButton.setEnabled(false);
                }
                // 整数部分最多5位，小数部分最多2位
                int posDot = result.indexOf(".");
                // Covers both no dot (-1) and a leading dot (0): only the first five characters
                // are kept, and the edit fires this watcher again. Typing "123456" deletes index
                // 5, leaving "12345".
                if (posDot <= 0){
                    if(result.length()>5){
                        s.delete(5,6);
                    }
                } else {
                    // Digits after the dot are counted; for "12.345", posDot is 2 and 6-2-1 = 3,
                    // so delete(5,6) removes the '5', leaving "12.34".
                    if (result.length() - posDot - 1 > 2)
                    {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        binding.withdrawAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText below fires the watcher, so the tip and button update as if the amount
                // were typed.
                binding.amountInput.requestFocus();
                if(balance==0){
                    binding.amountInput.setText("0.00");
                }else{
                    binding.amountInput.setText(StringUtils.formatTwoDecimals(balance));
                }
                // The cursor goes to the end so the user can keep editing after the filled amount.
                binding.amountInput.setSelection(binding.amountInput.getText().length());
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(account == null){
                    showToast("请绑定支付宝账号");
                    return;
                }
                // When the intent carries this extra, the empty, balance and positive-amount
                // checks are all skipped and the raw text goes straight to the password dialog.
                if(!getIntent().hasExtra("intent_string_one")) {
                    if (TextUtils.isEmpty(binding.amountInput.getText().toString())) {
                        showToast("请输入金额");
                        return;
                    }
                    // The watcher sets this tip when the amount exceeds balance, so its visibility
                    // stands in for a second comparison here.
                    if (binding.insufficientTip.getVisibility() == View.VISIBLE) {
                        showToast("可用余额不足");
                        return;
                    }
                    float amount;
                    try {
                        amount = Float.parseFloat(binding.amountInput.getText().toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    if (amount<=0) {
                        showToast("金额不正确");
                        return;
                    }
                }
                showPasswordDialog(binding.amountInput.getText().toString());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The balance and rules are fetched only when the account has both a pay password and a
        // receiving account; otherwise the screen keeps balance at 0 and shows no rules.
        if(account==null||TextUtils.isEmpty(account.getPayPassword())||TextUtils.isEmpty(account.getReceiveAccount())){
        }else {
            getNetDatas();
            AgencyApi.getWithdrawRule(this, new ResultCallback() {
                @Override
                public void onSuccessResult(JsonResult jsonResult) {
                    WithDrawRule rules= JsonUtils.parseObject(jsonResult.result.toString(),WithDrawRule.class);
                    if(rules!=null) {
                        // The format fills three placeholders in order: the daily withdrawal
                        // count, the single-withdrawal maximum and the daily total.
                        String info = String.format(getString(R.string.cash_out_rules_info),String.valueOf(rules.getMaxWithdrawTimesOfOneDay()), String.valueOf(rules.getMaxAmountOfOneTimes()) , String.valueOf(rules.getTotalAmountOfOneDay()));
                        binding.rulesText.setText(info);
                    }
                }
            });
        }
    }

    private void showPasswordDialog(String text) {

        // The second argument is passed as false; the dialog reports either a completed password
        // or a forgot-password tap.
        passwordDialog = DialogHelper.showNumberInputDialog(this, false, new DialogHelper.PasswordInputListener() {
            @Override
            public void onPasswordComplete(String passwordCipher) {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
                // The dialog is dismissed before the request starts, so the progress dialog from
                // submitWithdraw is not shown under it.
                submitWithdraw(passwordCipher,text);
            }

            @Override
            public void onForgetPassword() {
                if (passwordDialog != null) {
                    passwordDialog.dismiss();
                }
            }
        });
    }
    /**
     * 提现
     * @param passwordCipher
     * @param money
     */
    private void submitWithdraw(String passwordCipher,final String money) {
        AgencyApi.withdraw(money,passwordCipher,this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("处理中...",false);
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                binding.amountInput.setText("");
                // The local balance is reduced by the submitted text instead of being fetched
                // again; money must parse as a double here.
                balance-=Double.parseDouble(money);
                if(balance==0){
                    binding.balanceText.setText("可用余额:0.00");
                }else{
                    binding.balanceText.setText("可用余额:"+StringUtils.formatTwoDecimals(balance));
                }
                // Both buttons of the status dialog dismiss it and finish the activity, so either
                // choice leaves the screen.
                showStatusDialog(1, result.result.toString(), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissMissStatusDialog();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissMissStatusDialog();
                        finish();
                    }
                });
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress dialog from onStart, in onFinish so it closes on failure as
                // well as success.
                dismissMyDialog();
            }
        });

    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
        // isFinish is cleared in onStart and set again in onFinish, so a second call while a
        // balance request is in flight does nothing.
        if(isFinish){
            AgencyApi.getAgencyBalance(this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    isFinish=false;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isFinish=true;
                }

                @Override
                public void onSuccessResult(JsonResult result) {
                    Money money=JsonUtils.parseObject(result.result.toString(),Money.class);
                    balance=money.getMoney();
                    // Unlike the other balance updates, this shows the raw double without
                    // two-decimal formatting.
                    binding.balanceText.setText("可用余额:"+balance);
                }
            });
        }
    }
}
