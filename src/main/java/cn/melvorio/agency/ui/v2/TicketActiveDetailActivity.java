/*
 * Shows one coupon campaign: its status, the issued, received, remaining and used counts, a coupon
 * card and two tabs of coupon lists. initView reads the campaign and the ticket from the intent.
 * initData fills the header, renders the card through showCoupon and builds the two list
 * fragments. It also ties vertical scrolling of the outer layout to the current tab's fragment,
 * then fetches the used count asynchronously.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.SparseArray;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.TabPagerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TicketActiveDetailBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.fragment.ScrollableFragment;
import cn.melvorio.agency.ui.list.TicketDetailListFragment;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.MenuHelper;

import com.binaryfork.spanny.Spanny;
import com.lzy.imagepicker.d.d;

import ru.noties.scrollable.b_2;
import ru.noties.scrollable.k;

/**
 * 现金券、优惠券活动详情
 */
public class TicketActiveDetailActivity extends BaseActivity {

    private TicketActiveDetailBinding binding;
    private DiscountTicketForm discountForm;
    private Ticket ticket;
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab fragments by position; the scroll callbacks also read this to find the current page.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Type labels indexed by coupon type, read by showCoupon.
     */
    private String[] ticketTypes;
    /**
     * Title bar height handed to the fragments as their top offset; 0 means not yet measured.
     */
    private int scrollOffset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ticket_active_detail;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (TicketActiveDetailBinding) binding;
        d.b(this);
        if (fragments == null)
            fragments = new SparseArray<>();
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        ticket = getIntent().getParcelableExtra("intent_object1");
        discountForm = getIntent().getParcelableExtra("intent_object");
        // The campaign's use scope is copied onto the ticket, so the detail screen opened from
        // tvTicketDetail receives it.
        ticket.setUseScope(discountForm.getUseScope());
        this.binding.includedTitleBar.tvTitle.setText(getString(R.string.active_detail));

    }

    @Override
    public void initListener() {
        binding.tvTicketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(TicketDetailActivity.class, ticket);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only status 4 starts a countdown. Statuses 6 and 8 just set text, and any other value
        // leaves the status view untouched.
        switch (discountForm.getStatus()) {
            case 4:
                binding.tvStatus.setText("活动进行中...");
                binding.layoutCountdown.setVisibility(View.VISIBLE);
                binding.countdownView.setVisibility(View.VISIBLE);
                binding.countdownView.start(DateUtils.parseTimeMillis(discountForm.getEndDate(), "yyyy-MM-dd HH:mm") - System.currentTimeMillis());
                break;
            case 6:
                binding.tvStatus.setText("活动已结束");
                break;
            case 8:
                binding.tvStatus.setText("活动已下架");
                break;
        }
        binding.tvAllCount.setText(String.valueOf(ticket.getAllCount()));
        binding.tvReceiveCount.setText(String.valueOf(ticket.getReceiveCount()));
        // Remaining is issued minus received; for example, 100 issued and 30 received shows 70.
        binding.tvRemainCount.setText(String.valueOf(ticket.getAllCount() - ticket.getReceiveCount()));
        showCoupon(ticket);
        // Both tabs list the same campaign and coupon; the boolean flag is the only difference
        // between them.
        fragments.put(0, TicketDetailListFragment.newInstance(discountForm.getId(), ticket.getId(), false));
        fragments.put(1, TicketDetailListFragment.newInstance(discountForm.getId(), ticket.getId(), true));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.ticket_detail_titles), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.scrollableLayout.setCanScrollVerticallyDelegate(new b_2() {
            @Override
            public boolean b(int direction) {
                // The outer layout may scroll only when the current page's fragment can scroll in
                // that direction. A missing fragment returns false.
                ScrollableFragment fragment = (ScrollableFragment) fragments.get(binding.viewPager.getCurrentItem());
                return fragment != null && fragment.canScrollVertically(direction);
            }
        });
        binding.scrollableLayout.a(new k() {
            @Override
            public void a(int y, int dy, int maxY) {
                // the title bar height is only known once laid out
                if (scrollOffset == 0) {
                    scrollOffset = binding.includedTitleBar.getRoot().getHeight();
                    for (int i = 0; i < fragments.size(); i++) {
                        ScrollableFragment fragment = (ScrollableFragment) fragments.get(i);
                        if (fragment != null) {
                            fragment.setTopOffset(scrollOffset);
                        }
                    }
                }
            }
        });
        // The used count arrives asynchronously and is written into tvUsedCount only on success.
        AgencyApi.countActivityUsedCouponNum(discountForm.getId(), ticket.getId(), this, new ResultCallback() {
            @Override
            public void onSuccessResult(JsonResult result) {
                binding.tvUsedCount.setText(result.result.toString());
            }
        });
    }

    /**
     * Card background, text colours and type label are picked by using couponType as an index into
     * parallel arrays, so the type must be a valid index into each. The gift icon and gift value
     * are hidden first and shown again only for type 3.
     */
    private void showCoupon(Ticket coupon) {
        binding.llTop.setBackground(ContextCompat.getDrawable(this, MenuHelper.ticketBackgrounds[coupon.getCouponType()]));
        binding.tvDesc.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[coupon.getCouponType()]));
        binding.tvInfo.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[coupon.getCouponType()]));
        binding.ivGift.setVisibility(View.GONE);
        binding.tvName.setText(coupon.getCouponName());
        binding.tvGiftValue.setVisibility(View.GONE);
        binding.tvInfo.setText(ticketTypes[coupon.getCouponType()]);
        switch (coupon.getCouponType()) {
            case 0:
                if (!TextUtils.isEmpty(coupon.getCouponValue())) {
                    // Type 0 values are threshold-amount pairs: "100-20" shows 20 after the
                    // currency prefix and puts the threshold 100 in the info line. A value without
                    // "-" keeps the type label and leaves tvDesc unchanged.
                    String[] values = coupon.getCouponValue().split("-");
                    if (values != null && values.length > 1) {
                        binding.tvDesc.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(values[1]));
                        binding.tvInfo.setText("满" + values[0] + "使用");
                    }
                }
                break;
            case 1:
                // The discount value is shown as is, followed by a half-size unit.
                binding.tvDesc.setText(new Spanny(coupon.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                break;
            case 2:
                binding.tvDesc.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(coupon.getCouponValue()));
                break;
            case 3:
                binding.ivGift.setVisibility(View.VISIBLE);
                binding.tvDesc.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                binding.tvGiftValue.setText("价值" + coupon.getCouponValue() + "元");
                break;
        }
        // For validity type 0, the content is a number of days counted from receipt. Otherwise it
        // is shown after a prefix with underscores replaced by slashes, so "a_b" shows as "a/b".
        if (coupon.getValidityType() == 0)
            binding.tvDateTime.setText("自领取之日起" + coupon.getValidityContent() + "天内有效");
        else
            binding.tvDateTime.setText("有效期: " + coupon.getValidityContent().replace("_", "/"));
    }
}
