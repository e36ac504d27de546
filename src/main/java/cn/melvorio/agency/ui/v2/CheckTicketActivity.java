/*
 * Looks up a typed verification code with the same two AgencyApi calls the scanner uses: codes
 * starting with "1" go to getScanTicketDetail, all others to getScanOrderDetail. While a request
 * runs a progress dialog is shown, and onFinish removes it. A parsed result clears the input and
 * opens ScanSureActivity with the DTO under "intent_object", and the order path also adds the
 * typed code as "intent_string_one".
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.request.base.Request;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ActivityCheckTicketBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.scan.ScanOrderDto;
import cn.melvorio.agency.model.scan.ScanTicketDto;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

public class CheckTicketActivity extends BaseActivity {
    private ActivityCheckTicketBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_ticket;
    }

    @Override
    public void initView(ViewDataBinding db) {
        binding = (ActivityCheckTicketBinding) db;
        binding.titleBar.tvTitle.setText("验票码验票");
    }

    @Override
    public void initListener() {
        binding.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the anonymous callbacks below can read it when they put the
                // typed code into the intent.
                final String ticketCode = binding.etTicketCode.getText().toString();
                // Only a zero-length entry is rejected; the text is not trimmed, so an entry made
                // only of spaces passes on to the order lookup.
                if (TextUtils.isEmpty(ticketCode)) {
                    showToast("请输入验票码");
                } else if (ticketCode.startsWith("1")) {
                    // Neither callback overrides onFailed, so failures go to ResultCallback's own
                    // handling, and this screen does not call finish() as the scanner does.
                    AgencyApi.getScanTicketDetail(ticketCode, this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // Each tap starts its own request; nothing here plays the part of the
                            // isFinish gate in CaptureActivity.
                            showMyDialog("获取信息中...", false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissMyDialog();
                        }

                        @Override
                        public void onSuccessResult(JsonResult result) {
                            ScanTicketDto dto = JsonUtils.parseObject(result.result.toString(), ScanTicketDto.class);
                            if (dto != null) {
                                // The field is cleared only once a result parses, so a failed or
                                // unparsable lookup leaves the typed code in place to correct.
                                binding.etTicketCode.setText("");
                                Intent intent = new Intent(CheckTicketActivity.this, ScanSureActivity.class);
                                intent.putExtra("intent_object", dto);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    AgencyApi.getScanOrderDetail(ticketCode, this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showMyDialog("获取信息中...", false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissMyDialog();
                        }

                        @Override
                        public void onSuccessResult(JsonResult result) {
                            ScanOrderDto dto = JsonUtils.parseObject(result.result.toString(), ScanOrderDto.class);
                            if (dto != null) {
                                binding.etTicketCode.setText("");
                                Intent intent = new Intent(CheckTicketActivity.this, ScanSureActivity.class);
                                intent.putExtra("intent_object", dto);
                                // As in the scanner, only order lookups pass the raw code onward.
                                intent.putExtra("intent_string_one", ticketCode);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
