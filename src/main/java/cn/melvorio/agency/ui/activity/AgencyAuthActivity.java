/*
 * A form for certifying an agency: a radio group sets the certification type, a tap on the camera
 * frame picks a licence photo, and the title-bar button submits. Submit checks the short name,
 * full name and licence photo, then uploads the photo with OssUploadHelper and shows progress. On
 * success it calls certifyAgency with the names, type and the returned URL. When authStatus equals
 * 2, submit only shows a status dialog.
 */
package cn.melvorio.agency.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.AuthBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.StringUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

public class AgencyAuthActivity extends BaseActivity {
    private AuthBinding binding;
    private AlertDialog authDialog;
    /**
     * Sent as "type"; it starts at 1 and the radio group sets it to 1 or 2.
     */
    private int authType = 1;//认证类型
    /**
     * Private and only set here, so the submit listener compares 2 against this initial 4 unless
     * something in this class assigns it.
     */
    private int authStatus = 4;//认证状态
    /**
     * Set when the picker returns; an empty value blocks submit.
     */
    private String licensePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (AuthBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.agency_auth));
        binding.titleBar.tvRight.setText(getString(R.string.submit));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_one:
                        authType = 1;
                        break;
                    case R.id.radio_two:
                        authType = 2;
                        break;
                }
            }
        });
        binding.cameraFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant.TAKE_IMAGE is the request code that onActivityResult matches.
                ImagePickerHelper.startPickerForResult(AgencyAuthActivity.this, Constant.TAKE_IMAGE);
            }
        });

        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authStatus == 2) {
                    // Both dialog buttons only close the dialog; nothing is submitted in this
                    // case.
                    showStatusDialog(2, getString(R.string.auth_toast), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusDialog();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusDialog();
                        }
                    });
                } else {
                    // The first failed check shows its toast and stops; nothing is uploaded until
                    // all three pass.
                    if (TextUtils.isEmpty(binding.nicknameEdit.getText().toString())) {
                        showToast("请输入您的机构简称");
                    } else if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                        showToast("请输入您的机构全称");
                    } else if (TextUtils.isEmpty(licensePath)) {
                        showToast("请拍摄您的营业执照");
                    } else {
                        showProgressDialog(false);
                        // The upload key is Constant.UUID plus the current millis plus the licence
                        // file's extension.
                        String fileKey = Constant.UUID + System.currentTimeMillis() + StringUtils.getExtensionWithDot(licensePath);
                        OssUploadHelper.uploadFile(AgencyAuthActivity.this, fileKey, licensePath, new DownloadListener() {
                            @Override
                            public void onProgress(long currentSize, long totalSize) {
                                // Float math avoids integer division, e.g. 512 of 2048 bytes gives
                                // 0.25 × 100 = 25. With whole numbers it would stay 0 until the
                                // upload completed.
                                final int progress = (int) (currentSize * 1f / totalSize * 1f * 100);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateProgress(progress);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(final String url) {
                                // The request is built on the UI thread because it reads the
                                // EditTexts there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HttpParams params = new HttpParams();
                                        params.put("name", binding.nameEdit.getText().toString());
                                        params.put("nickName", binding.nicknameEdit.getText().toString());
                                        params.put("type", authType);
                                        params.put("bizLicence", url);
                                        // onFinish hides the progress dialog; on success the
                                        // server's message is shown and the screen closes.
                                        AgencyApi.certifyAgency(params, AgencyAuthActivity.this, new ResultCallback() {
                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void onSuccessResult(JsonResult result) {
                                                showToast(result.msg);
                                                finish();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                // A failed upload only hides the dialog and shows a toast, so the
                                // user can tap submit again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        showToast("提交失败");
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        getNetDatas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked image is kept as the licence; super is called after the result is
        // handled.
        if (data != null && requestCode == Constant.TAKE_IMAGE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images.size() > 0) {
                ImageItem imageItem = images.get(0);
                licensePath = imageItem.path;
                ImageLoader2.displayImageSimple(this, licensePath, binding.backgroundImage);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getNetDatas() {
        super.getNetDatas();
    }
}
