/*
 * Shows the wallet balance and routes to the bill, withdrawal, deposit and payout-account screens.
 * onResume fetches the balance every time the screen returns to the front, shows loadView while
 * the request runs, parses the result into money, and refreshBalance writes both amounts. The
 * cash-out and account buttons both fetch the pay account first; the requesting flag, set in
 * onStart and cleared in onFinish, keeps either button from starting another fetch while one is
 * running. Cash-out goes to WithdrawalsActivity only when both the receiving account and the pay
 * password are set; otherwise a dialog offers to open MoneyAccountActivity.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.WalletBinding;
import cn.melvorio.agency.model.Account;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.cashout.Money;
import cn.melvorio.agency.ui.v2.MoneyAccountActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;

public class WalletActivity extends BaseActivity {
    private WalletBinding binding;
    /**
     * Kept so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog accountDialog;
    /**
     * Null until the first balance response; refreshBalance is only called right after it is
     * assigned.
     */
    private Money money;
    /**
     * Shared by both account-fetching buttons; true from a request's onStart until its onFinish.
     */
    private boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (WalletBinding) viewBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.my_wallet));
    }

    @Override
    public void initListener() {
        // All four views use this activity as listener, so their clicks land in onClick below.
        binding.tvBill.setOnClickListener(this);
        binding.tvCashOut.setOnClickListener(this);
        binding.tvDeposit.setOnClickListener(this);
        binding.tvAccount.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume rather than initData so the amounts are current again after
        // returning from any screen opened here, such as deposit or withdrawal.
        AgencyApi.getAgencyBalance(this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                binding.loadView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.loadView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessResult(JsonResult jsonResult) {
                // The result field's string form is parsed as Money before the views are updated.
                money = JsonUtils.parseObject(jsonResult.result.toString(), Money.class);
                refreshBalance();
            }
        });
    }

    private void refreshBalance() {
        // Both amounts go through formatTwoDecimals; the balance gets a fixed symbol prefix and
        // today's income a fixed label.
        binding.tvMoney.setText("\u00a5" + StringUtils.formatTwoDecimals(money.getMoney()));
        binding.tvTodayMoney.setText("\u4eca\u65e5\u6536\u5165:+" + StringUtils.formatTwoDecimals(money.getTodayIncome()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_bill:
                goActivity(BillListActivity.class);
                break;
            case R.id.tv_cash_out:
                // While a fetch is running, the click is ignored without feedback.
                if (!requesting) {
                    AgencyApi.getPayAccountInfo(this, new ResultCallback() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                            requesting = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            requesting = false;
                        }

                        @Override
                        public void onSuccessResult(JsonResult jsonResult) {
                            final Account account = JsonUtils.parseObject(jsonResult.result.toString(), Account.class);
                            // An empty or null receiving account or pay password means the account
                            // is not ready, so the dialog is shown instead of the withdrawal
                            // screen.
                            if (TextUtils.isEmpty(account.getReceiveAccount()) || TextUtils.isEmpty(account.getPayPassword())) {
                                accountDialog = null;
                                accountDialog = DialogHelper.showMessageDialog(WalletActivity.this, "\u8d26\u6237\u4fe1\u606f\u63d0\u793a", getString(R.string.account_msg), "\u524d\u53bb\u8bbe\u7f6e", "\u6682\u65f6\u4e0d", new DialogHelper.TwoButtonListener() {
                                    @Override
                                    public void onConfirm() {
                                        if (accountDialog != null) {
                                            accountDialog.dismiss();
                                        }
                                        //前去设置账户
                                        Intent intent = new Intent(WalletActivity.this, MoneyAccountActivity.class);
                                        // MoneyAccountActivity receives the account under
                                        // "intent_object", while WithdrawalsActivity below
                                        // receives it under "intent_object1".
                                        intent.putExtra("intent_object", account);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (accountDialog != null) {
                                            accountDialog.dismiss();
                                        }
                                    }
                                });
                            } else {
                                Intent intent = new Intent(WalletActivity.this, WithdrawalsActivity.class);
                                intent.putExtra("intent_object1", account);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_deposit:
                goActivity(DepositActivity.class);
                break;
            case R.id.tv_account:
                // Uses the same requesting flag as cash-out, so a fetch from either button blocks
                // both.
                if (!requesting) {
                    AgencyApi.getPayAccountInfo(this, new ResultCallback() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                            requesting = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            requesting = false;
                        }

                        @Override
                        public void onSuccessResult(JsonResult jsonResult) {
                            // The account is passed on whether or not its fields are filled in, so
                            // the next screen can show or edit it.
                            Account account = JsonUtils.parseObject(jsonResult.result.toString(), Account.class);
                            Intent intent = new Intent(WalletActivity.this, MoneyAccountActivity.class);
                            intent.putExtra("intent_object", account);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

}
