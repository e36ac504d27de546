/*
 * Lets the user pick a ticket as an activity reward and hands the choice back to the caller. The
 * current selection arrives under "intent_object" and is kept in selectedTickets. It is sent to
 * TicketChooseActivity whenever the card or the placeholder is tapped, and the picker's result
 * replaces it in onActivityResult. Only the first ticket is ever drawn, by showTicket, while the
 * save button returns the whole list under the same key with RESULT_OK.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.BuyGiftRewordBinding;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.binaryfork.spanny.Spanny;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyGiftRewordActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to know a result came from the ticket picker.
     */
    private static final int TICKET_REQUEST_CODE = 198;

    private BuyGiftRewordBinding binding;

    /**
     * Tickets chosen so far, refilled in place from the launch intent and from picker results so
     * it is never null; an empty list means nothing is chosen.
     */
    private List<Ticket> selectedTickets = new ArrayList<>();

    private int sourceType;

    /**
     * Display names indexed by coupon type, used by showTicket as the default info line.
     */
    private String[] ticketTypeNames;

    @Override
    public int getLayoutId() {
        return R.layout.buy_gift_reword;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = (BuyGiftRewordBinding) viewDataBinding;
        binding.titleBar.tvTitle.setText(getString(R.string.active_reword));

        ticketTypeNames = getResources().getStringArray(R.array.ticket_types);

        if(getIntent().hasExtra("intent_object")){
            List<Ticket> list = (List<Ticket>) getIntent().getSerializableExtra("intent_object");
            selectedTickets.clear();
            selectedTickets.addAll(list);
        }

        sourceType = getIntent().getIntExtra("intent_string_one", 0);

        // sourceType defaults to 0 when the caller sends nothing; only the value 6 changes the
        // screen, swapping the footer text for a different rules string.
        if(sourceType == 6){
            binding.tvToast.setText(getString(R.string.ticket_oneyuan_rules_info));
        }
    }

    @Override
    public void initListener() {
        binding.ticketCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the card and the placeholder open the same picker with the current
                // selection, so the picker can show what is already chosen.
                goActivityForResult(TicketChooseActivity.class, TICKET_REQUEST_CODE, 1, (Serializable) selectedTickets);
            }
        });

        binding.flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(TicketChooseActivity.class, TICKET_REQUEST_CODE, 1, (Serializable) selectedTickets);
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The list is returned even when empty, so the caller also receives a cleared
                // selection.
                intent.putExtra("intent_object", (Serializable) selectedTickets);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView has already copied any incoming tickets, so a preselected ticket is drawn on
        // first show; with none, the layout's placeholder stays.
        if(selectedTickets.size() > 0){
            showTicket(selectedTickets.get(0));
        }
    }

    /**
     * The coupon type indexes the background, colour and type-name arrays, so it must lie within
     * their bounds; the type name is set as the info line first and only type 0 may replace it.
     */
    private void showTicket(Ticket bean) {

        binding.flChoose.setVisibility(View.GONE);

        binding.llTop.setBackground(ContextCompat.getDrawable(BuyGiftRewordActivity.this, MenuHelper.ticketBackgrounds[bean.getCouponType()]));
        binding.tvDesc.setTextColor(ContextCompat.getColor(BuyGiftRewordActivity.this, MenuHelper.ticketColors[bean.getCouponType()]));
        binding.tvInfo.setTextColor(ContextCompat.getColor(BuyGiftRewordActivity.this, MenuHelper.ticketColors[bean.getCouponType()]));

        binding.ivGift.setVisibility(View.GONE);
        binding.tvName.setText(bean.getCouponName());
        binding.tvGiftValue.setVisibility(View.GONE);
        binding.tvInfo.setText(ticketTypeNames[bean.getCouponType()]);
        switch (bean.getCouponType()) {
            case 0:
                binding.tvDesc.setText("");
                // coupon value has the form "threshold-amount"
                if(!TextUtils.isEmpty(bean.getCouponValue())){
                    // For a value such as "100-20", s[0] is 100 and s[1] is 20, giving a half-size
                    // superscript currency sign followed by 20 and the info line "满100使用"; a value
                    // without a dash yields one part, so the description stays empty and the type
                    // name remains.
                    String[] s = bean.getCouponValue().split("-");
                    if (s != null && s.length > 1) {
                        CharSequence desc = new Spanny(BuyGiftRewordActivity.this.getString(R.string.renmibi) + " ",
                                new SuperscriptSpan(), new RelativeSizeSpan(0.5f))
                                .append(s[1]);
                        binding.tvDesc.setText(desc);
                        binding.tvInfo.setText("满" + s[0] + "使用");
                    }
                }
                break;
            case 1:
                // Type 1 shows the value followed by a half-size "折" marker, so "8" becomes "8 折".
                CharSequence desc = new Spanny(bean.getCouponValue())
                        .append(" 折", new RelativeSizeSpan(0.5f));
                binding.tvDesc.setText(desc);
                break;
            case 2:
                // Type 2 shows the value after the same half-size superscript currency sign as
                // type 0, with no threshold line.
                CharSequence desc2 = new Spanny(BuyGiftRewordActivity.this.getString(R.string.renmibi) + " ",
                        new SuperscriptSpan(), new RelativeSizeSpan(0.5f))
                        .append(bean.getCouponValue());
                binding.tvDesc.setText(desc2);
                break;
            case 3:
                // Type 3 replaces the text amount with the gift icon and a "价值N元" line built from
                // the value.
                binding.ivGift.setVisibility(View.VISIBLE);
                binding.tvDesc.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                binding.tvGiftValue.setText("价值" + bean.getCouponValue() + "元");
                break;
        }
        // Validity type 0 treats the content as a count of days from receipt; any other type
        // treats it as a range and turns each underscore into a slash, so "start_end" shows as
        // "start/end".
        if (bean.getValidityType() == 0) {
            binding.tvDateTime.setText("自领取之日起" + bean.getValidityContent() + "天内有效");
        } else {
            binding.tvDateTime.setText("有效期: " + bean.getValidityContent().replace("_", "/"));
        }
        // Undoes the INVISIBLE state set when a picker result comes back empty.
        binding.ticketCard.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any returned data is used; a null list keeps the
        // earlier selection but still redraws it.
        if (null != data) {
            if (requestCode == TICKET_REQUEST_CODE) {
                List<Ticket> list = (List<Ticket>) data.getSerializableExtra("intent_object");
                if (null != list) {
                    selectedTickets.clear();
                    selectedTickets.addAll(list);
                }
                if (selectedTickets.size() > 0) {
                    showTicket(selectedTickets.get(0));
                } else {
                    // INVISIBLE rather than GONE keeps the card's space in the layout while the
                    // placeholder is shown again.
                    binding.ticketCard.setVisibility(View.INVISIBLE);
                    binding.flChoose.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
