/*
 * Runs a QR scanner screen on cn.bingoogolapple's QRCodeView, registering itself as the view's a_2
 * delegate so decoded text arrives in a(String) and a camera failure in a(). Each decoded code
 * gives a 200 ms vibration and, when no lookup is running, a ticket or order detail request chosen
 * by the code's first character; a parsed result opens ScanSureActivity with the DTO under
 * "intent_object". The isFinish field inherited from BaseActivity is the busy gate: each request's
 * onStart clears it and onFinish sets it again. The zxingView calls follow onStart, onResume,
 * onStop and onDestroy, and a button leads to CheckTicketActivity for typed codes.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.lzy.okgo.request.base.Request;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CaptureLayoutBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.scan.ScanOrderDto;
import cn.melvorio.agency.model.scan.ScanTicketDto;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.JsonUtils;

public class CaptureActivity extends BaseActivity implements QRCodeView.a_2 {
    private CaptureLayoutBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.capture_layout;
    }

    @Override
    public void initView(ViewDataBinding db) {
        binding = (CaptureLayoutBinding) db;
        binding.includedTitleBar.tvTitle.setText("扫码验票");
        binding.zxingView.getScanBoxView().setTipBackgroundRadius(16);
        binding.zxingView.setDelegate(this);
    }

    @Override
    public void initListener() {
        binding.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is the only record of whether j() or i() was called
                // last, so each tap flips it and makes the other call.
                if (binding.toggleButton.isSelected()) {
                    binding.toggleButton.setSelected(false);
                    binding.zxingView.j();
                } else {
                    binding.toggleButton.setSelected(true);
                    binding.zxingView.i();
                }
            }
        });
        binding.tvCheckTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the typed-code screen, which sends the same two lookups and starts
                // ScanSureActivity with the same extras.
                goActivity(CheckTicketActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.zxingView.c();
        binding.zxingView.a();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.zxingView.b(500);
    }

    @Override
    protected void onStop() {
        binding.zxingView.d();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.zxingView.k();
        binding.loadingView.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public void a(final String scanResult) {
        // Vibration happens on every decoded result, including ones dropped because a lookup is
        // still running.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // isFinish is false between a request's onStart and onFinish, so scans in that window are
        // ignored rather than sending parallel lookups.
        if (isFinish) {
            // codes starting with "1" are tickets, all others are orders
            if (scanResult.startsWith("1")) {
                AgencyApi.getScanTicketDetail(scanResult, this, new ResultCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        binding.loadingView.setVisibility(View.VISIBLE);
                        isFinish = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        binding.loadingView.setVisibility(View.GONE);
                        isFinish = true;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        // A null parse result opens nothing; onFinish still hides the loading view
                        // and reopens the gate.
                        ScanTicketDto dto = JsonUtils.parseObject(result.result.toString(), ScanTicketDto.class);
                        if (dto != null) {
                            Intent intent = new Intent(CaptureActivity.this, ScanSureActivity.class);
                            intent.putExtra("intent_object", dto);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(JsonResult result) {
                        super.onFailed(result);
                        // A failed lookup closes the scanner screen after the base callback's own
                        // failure handling.
                        finish();
                    }
                });
            } else {
                AgencyApi.getScanOrderDetail(scanResult, this, new ResultCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        binding.loadingView.setVisibility(View.VISIBLE);
                        isFinish = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        binding.loadingView.setVisibility(View.GONE);
                        isFinish = true;
                    }

                    @Override
                    public void onSuccessResult(JsonResult result) {
                        ScanOrderDto dto = JsonUtils.parseObject(result.result.toString(), ScanOrderDto.class);
                        if (dto != null) {
                            Intent intent = new Intent(CaptureActivity.this, ScanSureActivity.class);
                            intent.putExtra("intent_object", dto);
                            // Order lookups also pass the raw scanned text as "intent_string_one",
                            // which ticket lookups do not.
                            intent.putExtra("intent_string_one", scanResult);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(JsonResult result) {
                        super.onFailed(result);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void a() {
        // Called through the a_2 delegate when the scanner reports a camera problem; it only shows
        // a toast.
        showToast(getString(R.string.camera_error));
    }
}
