/*
 * Coupon and voucher manager with five TicketListFragment pages in a ViewPager tied to a
 * TabLayout; page 0 is built with -11 and pages 1–4 with coupon types 0–3. Created, changed or
 * removed tickets are pushed into page 0 and into the page at couponType + 1, so one ticket
 * appears in both the combined list and its type's list. The create and publish actions show a
 * dialog instead when the agency is marked expired.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.databinding.DiscountOrCashCouponManagerBinding;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.list.TicketListFragment;
import cn.melvorio.agency.util.LogUtils;

import com.lzy.imagepicker.d.d;
import com.lzy.imagepicker.d.e;

/**
 * 优惠券 ，代金券管理
 */
public class DiscountManagerActivity extends BaseActivity {
    private DiscountOrCashCouponManagerBinding binding;
    private TabPagerAdapter pagerAdapter;
    private static final int REQUEST_CREATE_TICKET = 1980;

    @Override
    public int getLayoutId() {
        // Sets the inherited showStatus flag to false as a side effect before the layout is
        // returned.
        showStatus = false;
        return R.layout.discount_or_cash_coupon_manager;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        this.binding = (DiscountOrCashCouponManagerBinding) dataBinding;
        d.b(this);
        e.a(this, ContextCompat.getColor(this, R.color.white), 0);
        binding.titleBar.tvTitle.setText(getString(R.string.discount_manager));
        binding.titleBar.tvRight.setText(getString(R.string.tivket_publish));
        binding.titleBar.tvRight.setTextColor(ContextCompat.getColor(this, R.color.text_colorprimary_c_sel));
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // With five pages, a limit of 5 keeps every page's fragment attached, so the notify
        // methods can reach lists that are off screen.
        binding.viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initListener() {
        binding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expired agency gets the dialog; otherwise the current tab index is passed to
                // the create screen.
                if (Constant.baseAgencyInfo.agencyExpired) {
                    intertructDialog();
                } else
                    goActivityForResult(CreateTicketActivity.class, REQUEST_CREATE_TICKET, binding.viewPager.getCurrentItem());
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.baseAgencyInfo.agencyExpired) {
                    intertructDialog();
                } else {
                    goActivity(TicketPublishActivity.class);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keys are page positions, and the title array must list tabs in the same order.
        SparseArray<Fragment> array = new SparseArray<>();
        array.put(0, TicketListFragment.newInstance(-11));
        array.put(1, TicketListFragment.newInstance(0));
        array.put(2, TicketListFragment.newInstance(1));
        array.put(3, TicketListFragment.newInstance(2));
        array.put(4, TicketListFragment.newInstance(3));
        String[] titles = getResources().getStringArray(R.array.discount_cash_coupon_titles);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, array);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Updates page 0 and the page at couponType + 1; for example, couponType 2 maps to page 3,
     * which was built with 2.
     */
    public void notifyTicketChanged(Ticket ticket) {
        if (pagerAdapter.getItem(0) != null)
            ((TicketListFragment) pagerAdapter.getItem(0)).removeTicket(ticket);
        if (pagerAdapter.getItem(ticket.getCouponType() + 1) != null) {
            ((TicketListFragment) pagerAdapter.getItem(ticket.getCouponType() + 1)).removeTicket(ticket);
        }
    }

    /**
     * Uses the same page mapping as notifyTicketChanged: page 0, then the page at couponType + 1.
     */
    public void notifyTicketRemoved(Ticket ticket) {
        if (pagerAdapter.getItem(0) != null)
            ((TicketListFragment) pagerAdapter.getItem(0)).updateTicket(ticket);
        if (pagerAdapter.getItem(ticket.getCouponType() + 1) != null) {
            ((TicketListFragment) pagerAdapter.getItem(ticket.getCouponType() + 1)).updateTicket(ticket);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logWarn("onActivityResult", "activity");
        // Only results from the create screen are used; the new ticket goes into page 0 and into
        // its type's page.
        if (data != null && requestCode == REQUEST_CREATE_TICKET) {
            Ticket ticket = data.getParcelableExtra("intent_object");
            if (ticket != null) {
                if (pagerAdapter.getItem(0) != null)
                    ((TicketListFragment) pagerAdapter.getItem(0)).addTicket(ticket);
                if (pagerAdapter.getItem(ticket.getCouponType() + 1) != null) {
                    ((TicketListFragment) pagerAdapter.getItem(ticket.getCouponType() + 1)).addTicket(ticket);
                }
            }
        }
    }
}
