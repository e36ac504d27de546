/*
 * Shows the detail of one bill: an income record when the int under intent_string_one is 1, or a
 * withdrawal record when it is 2. The bill id comes as a String under intent_string_two. initView
 * reads both extras, and initData starts the matching AgencyApi request. The shared
 * requestCallback shows the progress indicator while the request runs, then parses the result into
 * BillRecordIn or BillRecordOut and fills a title, a signed amount and two text columns that line
 * up label to value.
 */
package cn.melvorio.agency.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.BillDetailBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.cashout.BillRecordIn;
import cn.melvorio.agency.model.cashout.BillRecordOut;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.StringUtils;

/**
 * 账单详情
 */
public class BillDetailActivity extends BaseActivity {
    /**
     * Holds 0 when the extra is missing.
     */
    private int billType;
    private BillDetailBinding binding;
    private String billId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (BillDetailBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.title_bill_detail));
        billType = getIntent().getIntExtra("intent_string_one", 0);
        billId = getIntent().getStringExtra("intent_string_two");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A type of 0, or any value other than 1 or 2, starts no request, so the fields stay
        // empty.
        if (billType > 0) {
            if (billType == 1) {
                AgencyApi.getIncomeBailDetail(billId, this, requestCallback);
            } else if (billType == 2) {
                AgencyApi.getWithdrawBailDetail(billId, this, requestCallback);
            }
        }
    }

    /**
     * Created along with the activity, but its methods run only after initData, by which time
     * initView has assigned binding.
     */
    private ResultCallback requestCallback = new ResultCallback() {
        @Override
        public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
            super.onStart(request);
            binding.progressIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            binding.progressIndicator.setVisibility(View.GONE);
        }

        @Override
        public void onSuccessResult(JsonResult jsonResult) {
            if (billType == 1) {
                BillRecordIn incomeRecord = JsonUtils.parseObject(jsonResult.result.toString(), BillRecordIn.class);
                binding.titleText.setText(incomeRecord.getBailName());
                // Income amounts are shown with a + sign and withdrawals with a - sign, after
                // formatTwoDecimals.
                binding.moneyText.setText("+" + StringUtils.formatTwoDecimals(incomeRecord.getAmount()));
                // Labels and values are matched line by line. The "\n\n\n" in the values leaves
                // the same two blank lines as the label text, so the time and bill number sit
                // beside their labels.
                binding.leftInfoText.setText("账单类型:\n收款状态:\n收款方:\n缴纳方:\n\n\n收款时间:\n账单编号:\n");
                binding.rightInfoText.setText(incomeRecord.getType() + "\n" + incomeRecord.getState() + "\n" + incomeRecord.getPayeeAgencyName() + "\n" + incomeRecord.getPayUserName()
                        + "\n\n\n" + DateUtils.formatTime(incomeRecord.getReceiveTime(), "yyyy/MM/dd HH:mm") + "\n" + incomeRecord.getBailNo());
            } else if (billType == 2) {
                BillRecordOut withdrawRecord = JsonUtils.parseObject(jsonResult.result.toString(), BillRecordOut.class);
                // The withdrawal title is the record type followed by the month and day of the
                // withdrawal time in parentheses.
                binding.titleText.setText(withdrawRecord.getType() + "(" + DateUtils.formatTime(withdrawRecord.getWithdrawTime(), "MM月dd日") + ")");
                binding.moneyText.setText("-" + StringUtils.formatTwoDecimals(withdrawRecord.getAmount()));
                binding.leftInfoText.setText("账单类型:\n账单状态:\n提现至:\n\n\n提现时间:\n到账时间:\n账单编号:\n");
                binding.rightInfoText.setText(withdrawRecord.getType() + "\n" + withdrawRecord.getState() + "\n" + withdrawRecord.getAccountType()
                        + "\n\n\n" + DateUtils.formatTime(withdrawRecord.getWithdrawTime(), "yyyy/MM/dd HH:mm") + "\n" + DateUtils.formatTime(withdrawRecord.getArrivalTime(), "yyyy/MM/dd HH:mm") + "\n" + withdrawRecord.getBailNo());
            }
        }
    };
}
