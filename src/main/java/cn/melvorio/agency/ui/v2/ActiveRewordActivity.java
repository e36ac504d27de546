/*
 * Lets the user attach one reward coupon to an activity and hands the choice back to the caller.
 * The ticket list comes in and goes out under the "intent_object" extra. initView copies it in,
 * and initData shows its first ticket with its count and scope. A pick from TicketChooseActivity
 * replaces the list in onActivityResult. showTicket draws the coupon card by coupon type, and the
 * three scope views act as a single-choice group whose label becomes useScope. On confirm, the
 * count, scope and usable flag are written into the first ticket before setResult. onResume
 * captures the confirm button's layout params once, so the keyboard listener can collapse and
 * restore the button.
 */
package cn.melvorio.agency.ui.v2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.databinding.ActivityRewordBinding;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.binaryfork.spanny.Spanny;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置奖励优惠券
 */
public class ActiveRewordActivity extends BaseActivity {

    /**
     * Request code used by both picker launches and matched in onActivityResult.
     */
    private static final int REQUEST_TICKET = 198;
    private ActivityRewordBinding binding;
    /**
     * Only index 0 is read or written, but the whole list is kept so it can go to the picker and
     * back in the result Intent.
     */
    private List<Ticket> selectedTickets = new ArrayList<>();
    private String[] ticketTypeNames;
    /**
     * Set together with layoutParams on the first onResume; until then layoutParams is null and
     * the keyboard listener skips resizing.
     */
    private int originalHeight;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stored into the ticket on confirm; changed only by a scope click or by initData when the
     * ticket's scope is "不限".
     */
    private String useScope = "仅限本次活动";

    @Override
    public int getLayoutId() {
        return R.layout.activity_reword;
    }

    @Override
    public void initView(ViewDataBinding viewDataBinding) {
        binding = ((ActivityRewordBinding) viewDataBinding);
        binding.title.tvTitle.setText(getString(R.string.active_reword));
        // Indexed by coupon type in showTicket, so it needs an entry for every type value a ticket
        // can carry.
        ticketTypeNames = getResources().getStringArray(R.array.ticket_types);
        // Default selection, paired with the initial useScope value.
        binding.tvScopeThisActive.setSelected(true);

        if (getIntent().hasExtra("intent_object")) {
            List<Ticket> object = (List<Ticket>) getIntent().getSerializableExtra("intent_object");
            // Clear before addAll so the list mirrors exactly what the caller passed rather than
            // appending to it.
            selectedTickets.clear();
            selectedTickets.addAll(object);
        }
        // 键盘弹出时隐藏确定按钮，收起时恢复原高度
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.btnConfirm.setAlpha(0);
                    if (layoutParams != null) {
                        // Collapses the button to a height of 1 so it stops taking space while the
                        // keyboard is up; alpha 0 hides what is left.
                        layoutParams.height = 1;
                        binding.btnConfirm.setLayoutParams(layoutParams);
                    }
                } else {
                    binding.btnConfirm.setAlpha(1);
                    if (layoutParams != null) {
                        layoutParams.height = originalHeight;
                        binding.btnConfirm.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captures the params only on the first resume, so originalHeight keeps the layout height
        // and is never overwritten by the collapsed value 1 if a later resume happens with the
        // keyboard open.
        if (layoutParams == null) {
            layoutParams = (RelativeLayout.LayoutParams) binding.btnConfirm.getLayoutParams();
            originalHeight = layoutParams.height;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        if (selectedTickets.size() > 0) {
            //优先使用上一次选择的卡券
            showTicket(selectedTickets.get(0));
            binding.etCount.setTextInfo(selectedTickets.get(0).getAllCount() + "");
            // Puts the caret after the prefilled count, e.g. after both digits of "50".
            binding.etCount.getEditText().setSelection(binding.etCount.getTextInfo().length());
            // Any scope other than "不限" (ignoring case) selects the this-activity option, and in
            // that branch useScope keeps its initial value.
            if (!selectedTickets.get(0).getUseScope().equalsIgnoreCase("不限")) {
                binding.tvScopeNoLimit.setSelected(false);
                binding.tvScopeThisActive.setSelected(true);
                binding.tvScopeCustom.setSelected(false);
            } else {
                binding.tvScopeNoLimit.setSelected(true);
                binding.tvScopeThisActive.setSelected(false);
                binding.tvScopeCustom.setSelected(false);
                useScope = binding.tvScopeNoLimit.getText().toString();
            }
        }
    }

    @Override
    public void initListener() {
        //选择卡券
        binding.ticketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current list so the picker can start from the existing choice; the
                // answer returns through onActivityResult with REQUEST_TICKET.
                goActivityForResult(TicketChooseActivity.class, REQUEST_TICKET, 1, (Serializable) selectedTickets);
            }
        });
        binding.addTicketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(TicketChooseActivity.class, REQUEST_TICKET, 1, (Serializable) selectedTickets);
            }
        });
        //确定
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ticket selected, validation is skipped and an empty list is returned.
                if (selectedTickets.size() > 0) {
                    if (TextUtils.isEmpty(binding.etCount.getTextInfo())) {
                        showToast(getString(R.string.please_edit) + "优惠券发放数量");
                        return;
                    } else {
                        // The count must be a positive integer; for example, "0" shows the
                        // must-be-greater-than-0 toast and keeps the screen open.
                        if (Integer.parseInt(binding.etCount.getTextInfo()) <= 0) {
                            showToast("优惠券发放数量必须大于0");
                            return;
                        }
                    }
                    // The text is parsed again here; it has already passed the empty and positive
                    // checks above.
                    selectedTickets.get(0).setAllCount(Integer.parseInt(binding.etCount.getTextInfo()));
                    selectedTickets.get(0).setCurrentCanUse(true);
                    selectedTickets.get(0).setUseScope(useScope);
                }
                Intent intent = new Intent();
                // Returned under the same key it arrived with, so the caller can feed it back in
                // on the next visit.
                intent.putExtra("intent_object", (Serializable) selectedTickets);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this, confirm returns an empty list; INVISIBLE keeps the card's space
                // while the add layout shows.
                selectedTickets.clear();
                binding.ticketLayout.setVisibility(View.INVISIBLE);
                binding.ivDelete.setVisibility(View.INVISIBLE);
                binding.addTicketLayout.setVisibility(View.VISIBLE);

            }
        });
        // Each scope view deselects the other two and copies its own label into useScope; only the
        // custom option shows customScopeLayout.
        binding.tvScopeNoLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvScopeNoLimit.setSelected(true);
                binding.tvScopeThisActive.setSelected(false);
                binding.tvScopeCustom.setSelected(false);
                binding.customScopeLayout.setVisibility(View.GONE);
                useScope = binding.tvScopeNoLimit.getText().toString();
            }
        });
        binding.tvScopeThisActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvScopeNoLimit.setSelected(false);
                binding.tvScopeThisActive.setSelected(true);
                binding.tvScopeCustom.setSelected(false);
                binding.customScopeLayout.setVisibility(View.GONE);
                useScope = binding.tvScopeThisActive.getText().toString();
            }
        });
        binding.tvScopeCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvScopeNoLimit.setSelected(false);
                binding.tvScopeThisActive.setSelected(false);
                binding.tvScopeCustom.setSelected(true);
                useScope = binding.tvScopeCustom.getText().toString();
                binding.customScopeLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result with no Intent leaves the current selection and card unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_TICKET) {
            List<Ticket> object = (List<Ticket>) data.getSerializableExtra("intent_object");
            // A missing extra keeps the old list, which is then redrawn below.
            if (object != null) {
                selectedTickets.clear();
                selectedTickets.addAll(object);
            }
            if (selectedTickets.size() > 0) {
                showTicket(selectedTickets.get(0));
            } else {
                binding.ticketLayout.setVisibility(View.INVISIBLE);
                binding.ivDelete.setVisibility(View.INVISIBLE);
                binding.addTicketLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * couponType indexes MenuHelper.ticketBackgrounds, MenuHelper.ticketColors and
     * ticketTypeNames, so it must be valid for all three arrays. The gift mark and gift value are
     * reset to GONE first so a previously shown gift ticket leaves nothing behind, and case 3
     * turns them back on.
     */
    private void showTicket(Ticket ticket) {
        binding.addTicketLayout.setVisibility(View.GONE);
        binding.llTop.setBackground(ContextCompat.getDrawable(this, MenuHelper.ticketBackgrounds[ticket.getCouponType()]));
        binding.tvValue.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.tvType.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.giftMark.setVisibility(View.GONE);
        binding.tvName.setText(ticket.getCouponName());
        binding.tvGiftValue.setVisibility(View.GONE);
        binding.tvType.setText(ticketTypeNames[ticket.getCouponType()]);

        switch (ticket.getCouponType()) {
            case 0:
                binding.tvValue.setText("");
                // Value has the form "threshold-amount". For example, "100-20" shows "¥ 20" with
                // the type text "满100使用". Without a dash, tvValue stays empty and tvType keeps
                // the type name.
                if (!TextUtils.isEmpty(ticket.getCouponValue())) {
                    String[] split = ticket.getCouponValue().split("-");
                    if (split != null && split.length > 1) {
                        binding.tvValue.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f))
                                .append(split[1]));
                        binding.tvType.setText("满" + split[0] + "使用");
                    }
                }
                break;
            // Discount type: the value followed by a half-size "折", e.g. "8" shows "8 折".
            case 1:
                binding.tvValue.setText(new Spanny(ticket.getCouponValue()).append
                        (" 折", new RelativeSizeSpan(0.5f)));
                break;
            // Fixed-amount type: a superscript, half-size currency symbol, then the raw value.
            case 2:
                binding.tvValue.setText(new Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                break;
            // Gift type: clears the main value and shows "价值<value>元" in the gift text view
            // instead.
            case 3:
                binding.giftMark.setVisibility(View.VISIBLE);
                binding.tvValue.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                binding.tvGiftValue.setText("价值" + ticket.getCouponValue() + "元");
                break;
        }
        // Validity type 0 counts days from claiming, e.g. content "30" gives "自领取之日起30天内有效". Other
        // types show the content as a date range with each underscore turned into a slash.
        if (ticket.getValidityType() == 0) {
            binding.tvValidity.setText("自领取之日起" + ticket.getValidityContent() + "天内有效");
        } else {
            binding.tvValidity.setText("有效期: " + ticket.getValidityContent().replace("_", "/"));
        }
        // The card is revealed only after all its fields are filled.
        binding.ivDelete.setVisibility(View.VISIBLE);
        binding.ticketLayout.setVisibility(View.VISIBLE);
    }
}
