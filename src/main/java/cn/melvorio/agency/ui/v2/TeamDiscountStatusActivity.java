/*
 * Shows a group-buy course's state, its counters and a two-tab pager of group lists. initView
 * takes the course from the intent, and initListener wires the drop-off reason dialog. initData
 * picks the status text, tab titles and the two list fragments from the course status, then
 * attaches the pager to the tab layout.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.databinding.TeamDiscountStatusDetailBinding;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.TeamDiscountListFragment;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;

/**
 * 拼课状态详情
 */
public class TeamDiscountStatusActivity extends BaseActivity {

    private TeamDiscountStatusDetailBinding binding;
    private CourseForm course;
    private TabPagerAdapter pagerAdapter;
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.team_discount_status_detail;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (TeamDiscountStatusDetailBinding) binding;
        this.binding.titleBar.tvTitle.setText(getString(R.string.pin_course_status));
        // Keeps up to three pages on each side alive, so both tabs keep their fragments while the
        // user switches between them.
        this.binding.viewPager.setOffscreenPageLimit(3);
        course = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.tvException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is reset before the new dialog is stored, so onCancel dismisses the
                // dialog opened by the latest click.
                dialog = null;
                // Shows the course's drop-off reason in a dialog with a single button.
                dialog = DialogHelper.showSingleButtonDialog(TeamDiscountStatusActivity.this, "异常说明", course.getDropOffReason(), "知道了", new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SparseArray<Fragment> fragments = new SparseArray<>();
        String[] titles = null;
        // Status 8 and 4 list waiting and success groups, while 6 lists success and fail groups.
        // Any other status leaves titles null and fragments empty.
        switch (course.getStatus()) {
            case 8:
                binding.tvStatus.setText("活动已下架");
                // The reason link appears only when a drop-off reason exists.
                if (!TextUtils.isEmpty(course.getDropOffReason()))
                    binding.tvException.setVisibility(View.VISIBLE);
                titles = getResources().getStringArray(R.array.team_status_titles);
                fragments.put(0, TeamDiscountListFragment.newInstance("waiting", course.getId(), course.getCoverImage()));
                fragments.put(1, TeamDiscountListFragment.newInstance("success", course.getId(), course.getCoverImage()));
                break;
            case 4:
                binding.tvStatus.setText("活动进行中...");
                binding.layoutCountdown.setVisibility(View.VISIBLE);
                binding.countdownView.setVisibility(View.VISIBLE);
                // Countdown length is the end time minus now, in milliseconds; for example, an end
                // ten minutes away gives 600000. The end date must parse with the "yyyy-MM-dd
                // HH:mm" pattern.
                binding.countdownView.start(DateUtils.parseTimeMillis(course.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                titles = getResources().getStringArray(R.array.team_status_titles_progress);
                fragments.put(0, TeamDiscountListFragment.newInstance("waiting", course.getId(), course.getCoverImage()));
                fragments.put(1, TeamDiscountListFragment.newInstance("success", course.getId(), course.getCoverImage()));
                break;
            case 6:
                binding.tvStatus.setText("活动已结束");
                titles = getResources().getStringArray(R.array.team_status_titles_one);
                fragments.put(0, TeamDiscountListFragment.newInstance("success", course.getId(), course.getCoverImage()));
                fragments.put(1, TeamDiscountListFragment.newInstance("fail", course.getId(), course.getCoverImage()));
                break;
        }
        binding.tvPinTimes.setText(String.valueOf(course.getPinTimes()));
        binding.tvBuyUserCount.setText(String.valueOf(course.getBuyUserCount()));
        binding.tvSuccessPinCount.setText(String.valueOf(course.getSuccessPinCount()));
        // The title array and fragment keys 0 and 1 line up by index to form the tabs.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

}
