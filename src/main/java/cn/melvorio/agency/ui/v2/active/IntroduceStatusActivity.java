/*
 * Shows the state of one referral activity passed in the "intent_object" extra: a status text, an
 * optional countdown, three counters and a three-tab pager of record lists. initView reads the
 * IntroduceForm, and initData fills the views from it according to its status code. The right
 * title-bar button opens IntroducerListActivity for the same activity id.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.databinding.IntroduceStatusBinding;
import cn.melvorio.agency.model.activity.IntroduceForm;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.IntroduceRecordFragment;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;

public class IntroduceStatusActivity extends BaseActivity {
    private IntroduceStatusBinding binding;
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept in a field so the dialog's own cancel callback can reach it and dismiss it.
     */
    private AlertDialog dialog;

    /**
     * 从上个页面传过来的活动
     */
    private IntroduceForm introduceForm;

    @Override
    public int getLayoutId() {
        return R.layout.introduce_status;
    }

    @Override
    public void initView(ViewDataBinding v) {
        binding = (IntroduceStatusBinding) v;
        binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_colorprimary_c_sel));
        binding.titleBar.tvRight.setText("介绍人");
        binding.titleBar.tvTitle.setText("转介绍动态");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        introduceForm = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.tvAbnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows a new dialog with the drop-off reason and stores it, replacing
                // the earlier reference, for onCancel to use.
                dialog = null;
                dialog = DialogHelper.showSingleButtonDialog(IntroduceStatusActivity.this, "异常说明", introduceForm.getDropOffReason(),
                        "知道了", new DialogHelper.TwoButtonListener() {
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
        // Routes the right title button through onClick below, which matches it by the tv_right
        // id.
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles = null;
        // Status 4 shows a running activity with a countdown, 6 an ended one and 8 one taken down.
        // Only 8 uses the other tab titles and shows the abnormal-reason link, and only when a
        // reason exists. Other codes leave the status views as they are and titles null.
        switch (introduceForm.getStatus()) {
            case 4:
                titles = getResources().getStringArray(R.array.introduce_status_titles);
                binding.tvStatus.setText("活动进行中...");
                binding.tvCountdownLabel.setVisibility(View.VISIBLE);
                binding.countdownView.setVisibility(View.VISIBLE);
                // Milliseconds left until the end date, which is parsed in the yyyy-MM-dd HH:mm
                // format; for example, an end one hour away gives 3,600,000.
                long differTime = DateUtils.parseTimeMillis(introduceForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis();
                binding.countdownView.start(differTime);
                break;
            case 6:
                titles = getResources().getStringArray(R.array.introduce_status_titles);
                binding.tvStatus.setText("活动已结束");
                break;
            case 8:
                titles = getResources().getStringArray(R.array.introduce_status_titles_other);
                binding.tvState.setText("已失效");
                binding.tvStatus.setText("活动已下架");
                if (!TextUtils.isEmpty(introduceForm.getDropOffReason())) {
                    binding.tvAbnormal.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
        binding.tvIntroduceCount.setText(String.valueOf(introduceForm.getIntroduceCount()));
        binding.tvBuyCount.setText(String.valueOf(introduceForm.getBuyUserCount()));
        binding.tvScanCount.setText(String.valueOf(introduceForm.getScanUserCount()));
        SparseArray<Fragment> fragments = new SparseArray<>();
        // The three tabs share the activity id and differ only in their first argument, 1, 2 and 3
        // in tab order.
        fragments.put(0, IntroduceRecordFragment.newInstance(1, introduceForm.getId()));
        fragments.put(1, IntroduceRecordFragment.newInstance(2, introduceForm.getId()));
        fragments.put(2, IntroduceRecordFragment.newInstance(3, introduceForm.getId()));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab labels are the titles picked above, passed through the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                //跳到查看介绍人界面
                Intent intent = new Intent(this, IntroducerListActivity.class);
                // The id is sent under "intent_string_one", the key IntroducerListActivity reads
                // as its activity id.
                intent.putExtra("intent_string_one", introduceForm.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
