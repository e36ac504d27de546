/*
 * Shows one coupon ticket passed in through the intent, using the same type-based layout as the
 * rows of the ticket chooser, plus its use scope and the current agency's name. initView stores
 * the binding, the type names and the ticket. initData then draws them, so it has to run after
 * initView.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.TicketDetailBinding;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.model.Constant;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.binaryfork.spanny.Spanny;

public class TicketDetailActivity extends BaseActivity {

    private TicketDetailBinding binding;

    private Ticket ticket;

    private String[] ticketTypes;

    @Override
    public int getLayoutId() {
        return R.layout.ticket_detail;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (TicketDetailBinding) viewDataBinding;
        binding.includedTitleBar.tvTitle.setText(getString(R.string.ticket_detail));
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        // The ticket comes in as a Parcelable under the shared object key, and initData reads its
        // fields directly.
        ticket = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindTicket(ticket);
        // Appends the use scope to the label text already in the layout, so this runs once per
        // screen.
        binding.tvScrop.setText(binding.tvScrop.getText().toString() + ticket.getUseScope());
    }

    private void bindTicket(Ticket ticket) {
        // couponType indexes the background, colour and type-name arrays, so each type value needs
        // an entry in all three.
        binding.llTop.setBackground(ContextCompat.getDrawable(this, MenuHelper.ticketBackgrounds[ticket.getCouponType()]));
        binding.tvDesc.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.tvInfo.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.ivGift.setVisibility(View.GONE);
        binding.tvName.setText(ticket.getCouponName());
        binding.tvGiftValue.setVisibility(View.GONE);
        binding.tvInfo.setText(ticketTypes[ticket.getCouponType()]);
        switch (ticket.getCouponType()) {
            case 0:
                // Unlike the list row, an empty type-0 value is skipped here, leaving the type
                // name as the info text.
                if (!TextUtils.isEmpty(ticket.getCouponValue())) {
                    // A value such as "100-20" shows 20 after the currency string and "满100使用";
                    // with no dash only the type name shows.
                    String[] couponValue = ticket.getCouponValue().split("-");
                    if (couponValue != null && couponValue.length > 1) {
                        binding.tvDesc.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(couponValue[1]));
                        binding.tvInfo.setText(new StringBuilder().append("满").append(couponValue[0]).append("使用").toString());
                    }
                }
                break;
            case 1:
                binding.tvDesc.setText(new Spanny(ticket.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                break;
            case 2:
                binding.tvDesc.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                break;
            case 3:
                binding.ivGift.setVisibility(View.VISIBLE);
                binding.tvDesc.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                binding.tvGiftValue.setText(new StringBuilder().append("价值").append(ticket.getCouponValue()).append("元").toString());
                break;
        }
        // Type 0 shows the number of valid days after receipt; other types show the content with
        // underscores replaced by slashes.
        if (ticket.getValidityType() == 0) {
            binding.tvDateTime.setText(new StringBuilder().append("自领取之日起").append(ticket.getValidityContent()).append("天内有效").toString());
        } else {
            binding.tvDateTime.setText(new StringBuilder().append("有效期: ").append(ticket.getValidityContent().replace("_", "/")).toString());
        }
        // The issuer line shows the agency name held in the shared Constant state, not a field of
        // the ticket.
        binding.tvMaster.setText(Constant.baseAgencyInfo.agencyName);
    }
}
