/*
 * Lets the user edit a referral reward: it reads an IntroduceAward from the launching intent,
 * shows its coupon and reward rule, and returns the edited award with RESULT_OK under the same
 * "intent_object" key. Coupon choice goes through TicketChooseActivity and comes back in
 * onActivityResult, which rewrites the shared tickets list and redraws the coupon card through
 * showTicket. The reward kind is held in type and changed from a popup list of reward_types.
 * refreshRuleInputs shows the one input matching type, and saving reads that same input. A
 * keyboard listener collapses the save bar while the soft keyboard is up, using layout params
 * captured in onResume.
 */
package cn.melvorio.agency.ui.v2.active;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.databinding.BeiIntroduceRewoedSetBinding;
import cn.melvorio.agency.databinding.PopuItemBinding;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.model.activity.IntroduceAward;
import cn.melvorio.agency.model.activity.Rules;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.ui.v2.TicketChooseActivity;

import com.i.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 转介绍奖励设置页面
 */
public class BeiIntroduceRewordSet extends BaseActivity {

    private BeiIntroduceRewoedSetBinding binding;
    /**
     * Selected coupons, handed to the chooser and replaced from its result; only the first element
     * is ever shown or saved.
     */
    private List<Ticket> tickets = new ArrayList<>();
    /**
     * Request code matched in onActivityResult to recognise the coupon chooser's reply.
     */
    private final static int ticketRequestCode = 1092;
    private String[] ticketTypes;
    /**
     * Save bar layout params and their first height, captured once in onResume so the keyboard
     * listener can collapse the bar and later restore it.
     */
    private LinearLayout.LayoutParams contentLayoutParams;
    private int originalContentHeight;
    //转介绍奖励设置
    private IntroduceAward introduceAward;

    private List<String> rewordTypes;
    /**
     * Reward kind as an index into rewordTypes: 0 uses the free-text field, 1 a money amount in 元,
     * 2 a percentage, as laid out by refreshRuleInputs.
     */
    private int type;
    /**
     * Created on the first tap of tvType and reused for every later tap.
     */
    private c_2 popupWindow;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.bei_introduce_rewoed_set;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        this.binding = (BeiIntroduceRewoedSetBinding) dataBinding;
        this.binding.titleBar.tvTitle.setText("转介绍奖励");
        // Indexed by a coupon's couponType in showTicket, so the array needs an entry for every
        // type a coupon can carry.
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        // Position in this list becomes type when an item is picked, so its order must match the
        // 0/1/2 cases used for the inputs and for saving.
        rewordTypes = Arrays.asList(getResources().getStringArray(R.array.reword_types));
        //获取设置的奖励信息
        introduceAward = getIntent().getParcelableExtra("intent_object");
        // Used as an index into rewordTypes in initData, so the incoming award's type must lie
        // inside that list.
        type = introduceAward.getType();
        // The award holds at most one coupon, so the list starts with zero or one entry.
        if (introduceAward.getInviteCoupon() != null) {
            tickets.clear();
            tickets.add(introduceAward.getInviteCoupon());
        }
        //弹出软键盘的时候，ScrollView向上的缩放，同时隐藏ContentView部分
        KeyboardUtil.attach(this, this.binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    binding.flSave.setAlpha(0);
                    // The params stay null until the first onResume, so a keyboard shown before
                    // then only fades the bar.
                    if (contentLayoutParams != null) {
                        //让ScrollView滚动到底端
                        binding.scrollView.scrollTo(0, binding.scrollView.getBottom());
                        // Collapsing the bar to one pixel and making it transparent leaves the
                        // scroll area the room freed by the keyboard.
                        contentLayoutParams.height = 1;
                        binding.flSave.setLayoutParams(contentLayoutParams);
                    }
                } else {
                    binding.flSave.setAlpha(1);
                    if (contentLayoutParams != null) {
                        // Puts back the height recorded in onResume, undoing the collapse.
                        contentLayoutParams.height = originalContentHeight;
                        binding.flSave.setLayoutParams(contentLayoutParams);
                    }
                }


            }
        });
    }

    @Override
    public void initListener() {
        //点击选择优惠券
        binding.ticketCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card and the empty placeholder both open the chooser with the current list,
                // so an existing choice can be replaced as well as made.
                goActivityForResult(TicketChooseActivity.class, ticketRequestCode, 1, (Serializable) tickets);
            }
        });
        //点击未选择优惠券
        binding.flChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(TicketChooseActivity.class, ticketRequestCode, 1, (Serializable) tickets);
            }
        });
        //点击完成
        binding.flSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A coupon is required before any rule value is checked.
                if (tickets.size() <= 0) {
                    showToast("请选择优惠券");
                    return;
                }
                // The condition text is always this fixed phrase; only the value changes with the
                // reward kind.
                String condition = "每成功介绍一人";
                String value;
                Rules rules = new Rules();
                rules.setCondition(condition);
                // Reads only the field that refreshRuleInputs shows for the current type; values
                // typed into a hidden field are ignored.
                if (type == 0) {
                    value = binding.etCustom.getText().toString();
                    rules.setValue(value);
                } else if (type == 1) {
                    value = binding.etMoney.getText().toString();
                    rules.setValue(value);
                } else if (type == 2) {
                    value = binding.etScale.getText().toString();
                    rules.setValue(value);
                }
                // An empty field blocks saving and leaves the award untouched.
                if (TextUtils.isEmpty(rules.getValue())) {
                    showToast("请填写减免信息");
                } else {
                    // Only the first selected coupon is stored on the award.
                    introduceAward.setInviteCoupon(tickets.get(0));
                    introduceAward.setType(type);
                    // Any earlier rules are replaced by a list holding just this one rule.
                    List<Rules> rulesList = new ArrayList<>();
                    rulesList.add(rules);
                    introduceAward.setRules(rulesList);
                    Intent intent = new Intent();
                    // Returns the same award object under the key it arrived with, so the caller
                    // reads it back the same way it sent it.
                    intent.putExtra("intent_object", introduceAward);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //奖励方式点击
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = new c_2(BeiIntroduceRewordSet.this).d(binding.tvType)
                            .a(R.layout.popu_layout)
                            .b(binding.tvType.getWidth())
                            .c(true)
                            .d();
                    // The list view comes from the popup's layout and gets a vertical layout
                    // manager before its adapter is set.
                    recyclerView = (RecyclerView) popupWindow.j(R.id.recycler_popu);
                    recyclerView.setLayoutManager(new LinearLayoutManager(BeiIntroduceRewordSet.this));
                    adapter = new BaseRecyclerAdapter<String>(rewordTypes, R.layout.popu_item) {
                        @Override
                        public void bindData(ViewDataBinding binding, final String item, final int position) {
                            PopuItemBinding itemBinding = (PopuItemBinding) binding;
                            // Row params are set here so each item spans the popup's width, which
                            // was set to the width of tvType.
                            itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            itemBinding.tvText.setText(item);
                            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BeiIntroduceRewordSet.this.binding.tvType.setText(item);
                                    popupWindow.j();
                                    // The tapped row's position is the new type, and
                                    // refreshRuleInputs then swaps in the input field for that
                                    // kind.
                                    type = position;
                                    refreshRuleInputs();
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    // Clears the selected flag whenever the window is dismissed, so the next tap
                    // on tvType opens it again.
                    popupWindow.a(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            binding.tvType.setSelected(false);
                        }
                    });
                }

                // The selected state of tvType tracks whether the popup is showing, so each tap
                // toggles it.
                if (binding.tvType.isSelected()) {
                    binding.tvType.setSelected(false);
                    popupWindow.j();
                } else {
                    binding.tvType.setSelected(true);
                    popupWindow.e(binding.tvType);
                }
            }
        });
        //监听输入字数
        binding.etCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, for example "37/200" after 37 characters.
                if (TextUtils.isEmpty(s)) {
                    binding.tvCustomCount.setText("0/200");
                } else {
                    binding.tvCustomCount.setText(s.length() + "/200");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured once because the keyboard listener later changes this same params object's
        // height; reading it again would record the collapsed height.
        if (contentLayoutParams == null) {
            contentLayoutParams = (LinearLayout.LayoutParams) binding.flSave.getLayoutParams();
            originalContentHeight = contentLayoutParams.height;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Labels the reward kind from the award's type before the matching input is shown and
        // filled.
        binding.tvType.setText(rewordTypes.get(type));
        if (tickets.size() > 0) {
            showTicket(tickets.get(0));
        }
        refreshRuleInputs();
        // Only the first stored rule is restored, into the field for the current type, with the
        // cursor moved to the end of the text.
        if (introduceAward.getRules() != null && introduceAward.getRules().size() > 0) {
            Rules rules = introduceAward.getRules().get(0);
            if (type == 0) {
                binding.etCustom.setText(rules.getValue());
                if (!TextUtils.isEmpty(rules.getValue())) {
                    binding.etCustom.setSelection(rules.getValue().length());
                }
            } else if (type == 1) {
                binding.etMoney.setText(rules.getValue());
                if (!TextUtils.isEmpty(rules.getValue())) {
                    binding.etMoney.setSelection(rules.getValue().length());
                }
            } else if (type == 2) {
                binding.etScale.setText(rules.getValue());
                if (!TextUtils.isEmpty(rules.getValue())) {
                    binding.etScale.setSelection(rules.getValue().length());
                }
            }
        }
    }

    /**
     * 显示已选优惠券
     */
    private void showTicket(Ticket ticket) {
        // Hides the empty placeholder and fills the card from the coupon; couponType indexes
        // MenuHelper's backgrounds and colours and ticketTypes alike.
        binding.flChoose.setVisibility(View.GONE);
        //设置背景图
        binding.llTop.setBackground(ContextCompat.getDrawable(this, MenuHelper.ticketBackgrounds[ticket.getCouponType()]));
        binding.tvDesc.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.tvInfo.setTextColor(ContextCompat.getColor(this, MenuHelper.ticketColors[ticket.getCouponType()]));
        binding.ivGift.setVisibility(View.GONE);
        binding.tvName.setText(ticket.getCouponName());
        // The gift icon and gift value start hidden and are shown again only for type 3, so the
        // card can be redrawn for a different coupon.
        binding.tvGiftValue.setVisibility(View.GONE);
        // The type label is the default info text; type 0 overrides it with the threshold when its
        // value holds a dash.
        binding.tvInfo.setText(ticketTypes[ticket.getCouponType()]);
        switch (ticket.getCouponType()) {
            case 0: {
                binding.tvDesc.setText("");
                if (!TextUtils.isEmpty(ticket.getCouponValue())) {
                    // A type 0 value is "threshold-amount". For example, "100-20" shows ¥ 20 and
                    // "满100使用". Without a dash, the value stays empty and the label from
                    // ticketTypes is kept.
                    String[] moneys = ticket.getCouponValue().split("-");
                    if (moneys != null && moneys.length > 1) {
                        binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f))
                                .append(moneys[1]));
                        binding.tvInfo.setText("满" + moneys[0] + "使用");
                    }

                }
                break;
            }
            case 1: {
                // Type 1 shows the value followed by a half-size "折", for example "8 折".
                binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(ticket.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                break;
            }
            case 2: {
                // Type 2 shows the currency sign raised and at half size, then the value.
                binding.tvDesc.setText(new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f))
                        .append(ticket.getCouponValue()));
                break;
            }
            case 3: {
                binding.ivGift.setVisibility(View.VISIBLE);
                binding.tvDesc.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                // Type 3 shows the gift icon and "价值X元" in place of the main value text.
                binding.tvGiftValue.setText("价值" + ticket.getCouponValue() + "元");
            }
        }
        //设置有效期
        if (ticket.getValidityType() == 0) {
            // Validity type 0 means a day count from when the coupon is claimed; any other type
            // shows the content with every underscore turned into a slash.
            binding.tvDateTime.setText("自领取之日起" + ticket.getValidityContent() + "天内有效");
        } else {
            binding.tvDateTime.setText("有效期: " + ticket.getValidityContent().replace("_", "/"));
        }

        binding.ticketCard.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes, so the earlier selection and card stay as they
        // were.
        if (data != null) {
            if (requestCode == ticketRequestCode) {
                //获取选择的优惠券信息
                List<Ticket> nowSelectedTickets = (List<Ticket>) data.getSerializableExtra("intent_object");
                // A missing list keeps the old selection; an empty list clears it.
                if (nowSelectedTickets != null) {
                    tickets.clear();
                    tickets.addAll(nowSelectedTickets);
                }
                if (tickets.size() > 0) {
                    showTicket(tickets.get(0));
                } else {
                    // INVISIBLE keeps the card's space in the layout while the placeholder is
                    // shown again.
                    binding.ticketCard.setVisibility(View.INVISIBLE);
                    binding.flChoose.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 根据选择的type来确定显示对应的输入框
     */
    private void refreshRuleInputs() {
        // Exactly one of flCoustom and llInfo is shown for types 0 to 2; any other value leaves
        // the views as they were.
        switch (type) {
            case 0: {
                binding.flCoustom.setVisibility(View.VISIBLE);
                binding.llInfo.setVisibility(View.GONE);
                break;
            }
            case 1: {
                binding.llInfo.setVisibility(View.VISIBLE);
                binding.flCoustom.setVisibility(View.GONE);
                binding.etMoney.setVisibility(View.VISIBLE);
                binding.etScale.setVisibility(View.GONE);
                binding.tvDanwei.setText("元");
                break;
            }
            case 2: {
                binding.llInfo.setVisibility(View.VISIBLE);
                binding.flCoustom.setVisibility(View.GONE);
                binding.etMoney.setVisibility(View.GONE);
                binding.etScale.setVisibility(View.VISIBLE);
                // Focus goes to the percentage field only for type 2; type 1 does not request
                // focus for the money field.
                binding.etScale.requestFocus();
                binding.tvDanwei.setText("%");
                break;
            }

        }
    }
}
