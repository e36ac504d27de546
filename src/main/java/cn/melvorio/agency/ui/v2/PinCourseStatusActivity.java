/*
 * Shows the orders of one group-buy course form taken from the intent, in tabs whose set depends
 * on the form's status. Status 4 (running) starts a countdown to the end date and lists waiting
 * and successful orders, while 6 (ended) and 8 (dropped off) list successful and failed ones. The
 * header repeats the cover, title, price and counters. For status 8 with a non-empty drop-off
 * reason, a button opens a one-button dialog showing that reason.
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
import cn.melvorio.agency.databinding.PinCourseDetailBinding;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.PinOrderListFragment;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;

public class PinCourseStatusActivity extends BaseActivity {

    private CourseForm courseForm;
    private TabPagerAdapter pagerAdapter;
    private PinCourseDetailBinding statusBinding;
    /**
     * Holds the latest reason dialog so its cancel callback can dismiss it.
     */
    private AlertDialog dropOffDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pin_course_detail;
    }

    @Override
    public void initView(ViewDataBinding bind) {
        statusBinding = (PinCourseDetailBinding) bind;
        statusBinding.titleBar.tvTitle.setText(getString(R.string.pin_course_status));
        // Keeps up to three pages on each side of the current tab alive.
        statusBinding.viewPager.setOffscreenPageLimit(3);
        courseForm = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        statusBinding.btnDropOffReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaced on every tap, so the cancel callback always dismisses the dialog opened
                // last. Confirm does nothing.
                dropOffDialog = null;
                dropOffDialog = DialogHelper.showSingleButtonDialog(PinCourseStatusActivity.this, "异常说明", courseForm.getDropOffReason(), "知道了", new DialogHelper.TwoButtonListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        if (dropOffDialog != null) {
                            dropOffDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle mBundle) {
        // For statuses other than 4, 6 and 8, the titles stay null and the map stays empty, and
        // both are passed to the adapter as they are.
        String[] titles = null;
        SparseArray<Fragment> idArgs = new SparseArray<>();
        //状态选择
        switch (courseForm.getStatus()) {
            case 4:
                statusBinding.tvActivityStatus.setText("活动进行中...");
                statusBinding.layoutCountdown.setVisibility(View.VISIBLE);
                statusBinding.countdownView.setVisibility(View.VISIBLE);
                // The countdown length is the end date, parsed as "yyyy-MM-dd HH:mm", minus the
                // current time.
                statusBinding.countdownView.start(DateUtils.parseTimeMillis(courseForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                titles = getResources().getStringArray(R.array.sponsored_title_one);
                // Fragments are keyed by tab index and get a list kind, the form id and its cover
                // image.
                idArgs.put(0, PinOrderListFragment.newInstance("waiting", courseForm.getId(), courseForm.getCoverImage()));
                idArgs.put(1, PinOrderListFragment.newInstance("success", courseForm.getId(), courseForm.getCoverImage()));
                break;
            case 6:
                statusBinding.tvActivityStatus.setText("活动已结束");
                titles = getResources().getStringArray(R.array.sponsored_titles);
                idArgs.put(0, PinOrderListFragment.newInstance("success", courseForm.getId(), courseForm.getCoverImage()));
                idArgs.put(1, PinOrderListFragment.newInstance("fail", courseForm.getId(), courseForm.getCoverImage()));
                break;
            case 8:
                statusBinding.tvActivityStatus.setText("活动已下架");
                if (!TextUtils.isEmpty(courseForm.getDropOffReason())) {
                    statusBinding.btnDropOffReason.setVisibility(View.VISIBLE);
                }
                titles = getResources().getStringArray(R.array.sponsored_titles);
                idArgs.put(0, PinOrderListFragment.newInstance("success", courseForm.getId(), courseForm.getCoverImage()));
                idArgs.put(1, PinOrderListFragment.newInstance("fail", courseForm.getId(), courseForm.getCoverImage()));
                break;
        }

        //基本信息
        ImageLoader2.displayImageSimple(PinCourseStatusActivity.this, courseForm.getCoverImage(), statusBinding.ivCover);
        statusBinding.tvPinTitle.setText(courseForm.getTitle());
        statusBinding.tvPinPrice.setText(String.valueOf("¥" + courseForm.getPinPrice()));
        statusBinding.tvPinUserCount.setText(courseForm.getPinUserCount() + "人拼课");
        statusBinding.tvPinTimes.setText(String.valueOf(courseForm.getPinTimes()));
        // Remaining runs are the limit minus the runs used.
        statusBinding.tvRemainTimes.setText(String.valueOf(courseForm.getPinTimesLimit() - courseForm.getPinTimes()));
        statusBinding.tvSuccessCount.setText(String.valueOf(courseForm.getSuccessPinCount()));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, idArgs);
        statusBinding.viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so the tabs are built from that adapter.
        statusBinding.tabLayout.setupWithViewPager(statusBinding.viewPager);
    }
}
