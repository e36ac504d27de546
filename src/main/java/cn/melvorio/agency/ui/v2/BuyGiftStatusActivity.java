/*
 * Shows the state and figures of one buy-and-gift course campaign, taken as a CourseForm from the
 * intent extra "intent_object". initView stores that form in courseForm, and both initData and the
 * reason click read it from there, so they rely on initView having run first. initData sets the
 * status views, counts, title, price and cover, then puts two OrderCouponListFragment pages into
 * the ViewPager and ties it to the TabLayout.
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
import cn.melvorio.agency.databinding.BuyGiftStatusBinding;
import cn.melvorio.agency.model.activity.CourseForm;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.OrderCouponListFragment;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.StringUtils;

public class BuyGiftStatusActivity extends BaseActivity {
    private AlertDialog dialog;
    private BuyGiftStatusBinding binding;
    private TabPagerAdapter pagerAdapter;
    private CourseForm courseForm;

    @Override
    public int getLayoutId() {
        return R.layout.buy_gift_status;
    }

    @Override
    public void initView(ViewDataBinding db) {
        binding = (BuyGiftStatusBinding) db;
        binding.titleBar.tvTitle.setText(getString(R.string.pin_course_status));
        courseForm = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.tvDropOffReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means a callback fired while the new dialog is still being built
                // sees null, not the previous dialog.
                dialog = null;
                dialog = DialogHelper.showSingleButtonDialog(BuyGiftStatusActivity.this, "异常说明", courseForm.getDropOffReason(), "知道了", new DialogHelper.TwoButtonListener() {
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
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only statuses 4, 6 and 8 are handled; any other value leaves tvStatus with its layout
        // text and the countdown and reason views untouched.
        switch (courseForm.getStatus()) {
            case 4:
                binding.tvStatus.setText("活动进行中...");
                binding.countdownLabel.setVisibility(View.VISIBLE);
                binding.countdownView.setVisibility(View.VISIBLE);
                // The countdown runs for the end date, parsed with pattern yyyy-MM-dd HH:mm, minus
                // the current time in milliseconds; an end two hours away gives 7,200,000.
                binding.countdownView.start(DateUtils.parseTimeMillis(courseForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                break;
            case 6:
                binding.tvStatus.setText("活动已结束");
                break;
            case 8:
                binding.tvStatus.setText("活动已下架");
                // The reason link appears only when a reason exists, because its dialog shows that
                // text.
                if (!TextUtils.isEmpty(courseForm.getDropOffReason())) {
                    binding.tvDropOffReason.setVisibility(View.VISIBLE);
                }
                break;
        }
        binding.tvBuyCount.setText(String.valueOf(courseForm.getBuyUserCount()));
        binding.tvShareCount.setText(String.valueOf(courseForm.getShareCount()));
        // The bracketed prefix comes from the sizes of the course and gift lists, each converted
        // by StringUtils.intToChinese, so a form with 3 courses and 1 gift puts those two counts
        // after 买 and 赠, ahead of the title.
        binding.tvCourseTitle.setText("【买" + StringUtils.intToChinese(courseForm.getCourses().size()) + "赠" + StringUtils.intToChinese(courseForm.getGifts().size()) + "】" + courseForm.getTitle());
        binding.tvPrice.setText("¥" + courseForm.getSalePrice());
        ImageLoader2.displayImageSimple(this, courseForm.getCoverImage(), binding.ivCover);
        String couponId = courseForm.getAwardCoupon() != null ? courseForm.getAwardCoupon().getId() : "";
        SparseArray<Fragment> fragments = new SparseArray<>();
        // Positions 0 and 1 line up with the first two titles in buy_gify_status_titles; the first
        // list is type 1 with no coupon id, the second type 2 with the award coupon id, or an
        // empty id when there is no award coupon.
        fragments.put(0, OrderCouponListFragment.newInstance(1, courseForm.getId(), ""));
        fragments.put(1, OrderCouponListFragment.newInstance(2, courseForm.getId(), couponId));
        String[] titles = getResources().getStringArray(R.array.buy_gify_status_titles);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
