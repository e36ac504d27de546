/*
 * Form for forcibly taking an activity offline: a reason, one of two order-handling options, an
 * SMS notification switch and the message text. processType records the chosen option (0 for none,
 * 1 or 2 for an option). The save click validates the form and sends it with the activity id to
 * forceDropOffActivity, then returns RESULT_OK and closes on success. Separately, the save button
 * is collapsed while the soft keyboard is showing, using layout params captured in onResume.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.StopActivityBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.ui.activity.BaseActivity;

public class StopActivitySetActivity extends BaseActivity {

    /**
     * 0 means no option chosen and blocks saving. 1 and 2 follow whichever option view is
     * selected.
     */
    private int processType;
    private StopActivityBinding binding;
    /**
     * Button height captured in onResume and restored when the keyboard hides.
     */
    private int originalHeight;
    /**
     * Stays null until the first onResume. Until then the keyboard listener only changes the alpha
     * and does not resize the button.
     */
    private LinearLayout.LayoutParams layoutParams;
    private String activityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_activity;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (StopActivityBinding) viewBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.stop_activity_title));
        activityId = getIntent().getStringExtra("intent_string_one");
        // Collapse the save button while the soft keyboard is showing
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.btnSave.setAlpha(0.0f);
                    if (layoutParams != null) {
                        // A height of 1 together with zero alpha leaves the button practically
                        // hidden while it stays in the layout.
                        layoutParams.height = 1;
                        binding.btnSave.setLayoutParams(layoutParams);
                    }
                } else {
                    binding.btnSave.setAlpha(1.0f);
                    if (layoutParams != null) {
                        layoutParams.height = originalHeight;
                        binding.btnSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Remember the save button's original height once
        if (layoutParams == null) {
            // These are the button's own params object, so editing it and calling setLayoutParams
            // again resizes the button.
            layoutParams = (LinearLayout.LayoutParams) binding.btnSave.getLayoutParams();
            originalHeight = layoutParams.height;
        }
    }

    @Override
    public void initListener() {
        // The two options behave like radio buttons that can also be cleared. Tapping the selected
        // one resets processType to 0, and selecting one deselects the other. For example, with
        // option two selected (2), tapping option one gives processType 1 and clears option two.
        binding.tvWayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.tvWayOne.isSelected()) {
                    binding.tvWayOne.setSelected(false);
                    processType = 0;
                } else {
                    binding.tvWayOne.setSelected(true);
                    processType = 1;
                    if (binding.tvWayTwo.isSelected()) {
                        binding.tvWayTwo.setSelected(false);
                    }
                }
            }
        });
        binding.tvWayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.tvWayTwo.isSelected()) {
                    binding.tvWayTwo.setSelected(false);
                    processType = 0;
                } else {
                    binding.tvWayTwo.setSelected(true);
                    processType = 2;
                    if (binding.tvWayOne.isSelected()) {
                        binding.tvWayOne.setSelected(false);
                    }
                }
            }
        });
        // Plain toggle. Its selected state is sent as smsNotify when saving.
        binding.ivSmsSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivSmsSwitch.isSelected()) {
                    binding.ivSmsSwitch.setSelected(false);
                } else {
                    binding.ivSmsSwitch.setSelected(true);
                }
            }
        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = binding.etReason.getText().toString();
                String smsStr = binding.etSms.getText().toString();
                // The checks run in order (reason, option, message), and the first one that fails
                // shows its toast and stops the submit.
                if (TextUtils.isEmpty(reason)) {
                    showToast("请输入强制下架原因");
                } else if (processType == 0) {
                    showToast("请选择订单处理方式");
                } else if (TextUtils.isEmpty(smsStr)) {
                    showToast("请输入通知用户的消息内容");
                } else {
                    // Sends the activity id from the intent, the reason, the SMS switch state, the
                    // message text and processType, which is 1 or 2 at this point.
                    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                    params.put("id", activityId, new boolean[0]);
                    params.put("reason", reason, new boolean[0]);
                    params.put("smsNotify", binding.ivSmsSwitch.isSelected(), new boolean[0]);
                    params.put("messageContent", smsStr, new boolean[0]);
                    params.put("processType", processType, new boolean[0]);
                    // isFinish is set false when the request starts and true when it finishes, so
                    // taps made in between send nothing.
                    if (isFinish) {
                        AgencyApi.forceDropOffActivity(params, this, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                showMyDialog("处理中...", true);
                                isFinish = false;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissMyDialog();
                                isFinish = true;
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                showToast("强制下架成功");
                                Intent backIntent = new Intent();
                                // RESULT_OK with an empty intent tells the calling screen that the
                                // drop-off succeeded.
                                setResult(RESULT_OK, backIntent);
                                StopActivitySetActivity.this.finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults: option two is selected and SMS is on. processType is set to 2 at the same time
        // so that it matches the selected view.
        binding.tvWayTwo.setSelected(true);
        processType = 2;
        binding.ivSmsSwitch.setSelected(true);
    }
}
