/*
 * Shows the status summary of one help form received in the intent. It shows a status line chosen
 * by status code, the total raised, the participant count, the share count, and two tabbed
 * OneYuanHelpFragment lists for the form's id. A countdown starts only for status 4. Status 8
 * shows an info button when a drop-off reason exists, and tapping it shows the reason in a
 * single-button dialog. The title bar's right button opens IntroducerListActivity for the same id.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.databinding.OneYuanHelpStatusBinding;
import cn.melvorio.agency.model.activity.OneYuanHelpForm;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.OneYuanHelpFragment;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;

public class OneYuanHelpStatusActivity extends BaseActivity {
    private AlertDialog dialog;
    private TabPagerAdapter pagerAdapter;
    private OneYuanHelpForm form;

    @Override
    public int getLayoutId() {
        return R.layout.one_yuan_help_status;
    }

    private OneYuanHelpStatusBinding binding;

    @Override
    public void initView(ViewDataBinding rootView) {
        binding = (OneYuanHelpStatusBinding) rootView;
        binding.titleBar.tvTitle.setText("一元助学动态");
        form = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is replaced on each tap, so onCancel dismisses the most
                // recently shown dialog.
                dialog = null;
                dialog = DialogHelper.showSingleButtonDialog(OneYuanHelpStatusActivity.this, "异常说明", form.getDropOffReason(), "知道了", new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        // Taps on the title bar's right button reach this activity's onClick, which opens the
        // introducer list.
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        switch (form.getStatus()) {
            case 4:
                binding.status.setText("活动进行中...");
                binding.timeLabel.setVisibility(View.VISIBLE);
                binding.countDown.setVisibility(View.VISIBLE);
                // Remaining time is the end date, parsed with "yyyy-MM-dd HH:mm", minus now; it is
                // passed to the countdown view unchanged.
                binding.countDown.start(DateUtils.parseTimeMillis(form.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                break;
            case 6:
                binding.status.setText("活动已结束");
                break;
            case 8:
                binding.status.setText("活动已下架");
                if (!TextUtils.isEmpty(form.getDropOffReason())) {
                    binding.error.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        // Uses the same totals as the detail screen: money received plus agency investment, and
        // buyers plus one.
        binding.raiseMoney.setText(String.valueOf(form.getReceiveMoney() + form.getAgencyInvest()));
        binding.raiseCount.setText(String.valueOf(form.getBuyUserCount() + 1));
        binding.forwardCount.setText(String.valueOf(form.getShareCount()));
        SparseArray<Fragment> fragments = new SparseArray<>();
        // Both tabs show the same form id, one with mode 1 and one with mode 2, titled from the
        // oneyuanhelp_status_titles array.
        fragments.put(0, OneYuanHelpFragment.newInstance(1, form.getId()));
        fragments.put(1, OneYuanHelpFragment.newInstance(2, form.getId()));
        String[] titles = getResources().getStringArray(R.array.oneyuanhelp_status_titles);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, IntroducerListActivity.class).putExtra("intent_string_one", form.getId()));
                break;
        }
    }


}
