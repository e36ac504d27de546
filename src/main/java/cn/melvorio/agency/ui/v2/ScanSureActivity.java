/*
 * Confirmation screen shown after a scan, working in one of two modes picked from the launching
 * intent: redeeming a user's coupon or confirming an order. initView chooses the mode and reads
 * the scanned object. initData renders the matching card in the shared layout, and the save button
 * sends either consumeCoupon or confirmScanOrder. On success the server's message is shown and the
 * screen closes. Each request shows a progress dialog from start to finish.
 */
package cn.melvorio.agency.ui.v2;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.ScanSureLayoutBinding;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.scan.ScanOrderDto;
import cn.melvorio.agency.model.scan.ScanTicketDto;
import cn.melvorio.agency.ui.activity.BaseActivity;

import com.binaryfork.spanny.Spanny;

public class ScanSureActivity extends BaseActivity {

    /**
     * Decided once in initView and read by initData and the save click, so every later step
     * follows the same branch.
     */
    private boolean ticketMode = false;

    private ScanSureLayoutBinding binding;
    /**
     * Labels indexed by coupon type, loaded only in coupon mode.
     */
    private String[] ticketTypes;
    private ScanTicketDto ticket;
    private ScanOrderDto order;
    /**
     * Set only in order mode. It is the key sent to confirmScanOrder.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.scan_sure_layout;
    }

    @Override
    public void initView(ViewDataBinding viewBinding) {
        binding = (ScanSureLayoutBinding) viewBinding;
        binding.includeTitleBar.tvTitle.setText(getString(R.string.scan_make_sure));
        // An order scan carries an order number; otherwise the scanned object is a coupon
        if (getIntent().hasExtra("intent_string_one")) {
            orderNo = getIntent().getStringExtra("intent_string_one");
            // Order mode reads the same "intent_object" key as coupon mode, but as a ScanOrderDto.
            order = getIntent().getParcelableExtra("intent_object");
            ticketMode = false;
        } else {
            ticket = getIntent().getParcelableExtra("intent_object");
            // The type labels are loaded only here, so bindTicket's lookup relies on coupon mode.
            // The coupon type must be a valid index into this array.
            ticketTypes = getResources().getStringArray(R.array.ticket_types);
            ticketMode = true;
        }
    }

    @Override
    public void initListener() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketMode) {
                    // A request is sent only while the inherited isFinish flag is true. Nothing in
                    // this class changes that flag.
                    if (isFinish) {
                        AgencyApi.consumeCoupon(ticket.getUserCouponId(), this, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                showMyDialog("处理中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissMyDialog();
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                showToast(result.msg);
                                // A successful redemption toasts the server message and closes the
                                // screen.
                                finish();
                            }
                        });
                    }
                } else {
                    if (isFinish) {
                        AgencyApi.confirmScanOrder(orderNo, this, new ResultCallback() {
                            @Override
                            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                                super.onStart(request);
                                showMyDialog("处理中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissMyDialog();
                            }

                            @Override
                            public void onSuccessResult(JsonResult result) {
                                showToast(result.msg);
                                // A successful order confirmation behaves the same way: server
                                // message, then close.
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (ticketMode) {
            bindTicket(ticket);
        } else {
            bindOrder();
        }
    }

    /**
     * Restyles the shared layout for a coupon. It shows the coupon block and recolours the texts,
     * hides the gift views by default, and then fills the amount according to the coupon type.
     */
    private void bindTicket(ScanTicketDto ticket) {
        binding.llTicket.setVisibility(View.VISIBLE);
        binding.llTop.setBackground(ContextCompat.getDrawable(this, R.drawable.round_top_conner_two));
        binding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.ticket_two));
        binding.tvInfo.setTextColor(ContextCompat.getColor(this, R.color.ticket_two));
        binding.ivGift.setVisibility(View.GONE);
        binding.tvName.setText(ticket.getCouponName());
        binding.tvGiftValue.setVisibility(View.GONE);
        // The info line defaults to the type label, e.g. type 2 shows ticketTypes[2]. Type 0 may
        // overwrite it with the threshold.
        binding.tvInfo.setText(ticketTypes[ticket.getCouponType()]);
        switch (ticket.getCouponType()) {
            case 0:
                // Value is "threshold-amount"
                if (!TextUtils.isEmpty(ticket.getCouponValue())) {
                    // For "100-20" the split gives ["100","20"]: the description shows the
                    // currency symbol and 20, and the info line shows "满100使用". A value without
                    // "-" leaves the description unset and the type label in place.
                    String[] moneys = ticket.getCouponValue().split("-");
                    if (moneys != null && moneys.length > 1) {
                        // The currency symbol plus a space is a half-size superscript, and the
                        // amount follows at normal size.
                        Spanny spannableString = new Spanny(getString(R.string.renmibi) + " ",
                                new SuperscriptSpan(), new RelativeSizeSpan(0.5f));
                        binding.tvDesc.setText((spannableString).append(moneys[1]));
                        binding.tvInfo.setText("满" + moneys[0] + "使用");
                    }
                }
                break;
            case 1:
                // For value "8.5" this shows "8.5 折", with " 折" at half size.
                binding.tvDesc.setText(new Spanny(ticket.getCouponValue()).append(" 折",
                        new RelativeSizeSpan(0.5f)));
                break;
            case 2:
                binding.tvDesc.setText(new Spanny(getString(R.string.renmibi) + " ",
                        new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(ticket.getCouponValue()));
                break;
            case 3:
                // Gift coupons clear the description, show the gift icon and print the value, e.g.
                // "50" becomes "价值50元".
                binding.ivGift.setVisibility(View.VISIBLE);
                binding.tvDesc.setText("");
                binding.tvGiftValue.setVisibility(View.VISIBLE);
                binding.tvGiftValue.setText("价值" + ticket.getCouponValue() + "元");
                break;
            // Any other type leaves the description text untouched.
            default:
                break;
        }
        binding.tvUserName.setText(ticket.getUserName());
        binding.tvUserTime.setText(DateUtils.formatTime(ticket.getCouponReceiveTime(), "yyyy/MM/dd HH:mm"));
        // The agency name goes into tvCreateTime and the validity period into tvDateTime.
        binding.tvCreateTime.setText(ticket.getAgencyName());
        binding.tvDateTime.setText(ticket.getValidityPeriod());
    }

    /**
     * Order card: shows the activity block, hides the coupon image and loads the cover at a height
     * of half the screen width (a 1080-pixel-wide screen gives 540).
     */
    private void bindOrder() {
        binding.llActive.setVisibility(View.VISIBLE);
        binding.ivTicket.setVisibility(View.GONE);
        binding.ivBg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.screenWidth / 2));
        ImageLoader2.displayImageSimple(this, order.getTarget().getCoverImage(), binding.ivBg);
        binding.tvMoney.setText((new Spanny(getString(R.string.renmibi) + " ",
                new SuperscriptSpan(), new RelativeSizeSpan(0.5f))).append("" + order.getTotalMoney()));
        binding.tvUserTime.setText(DateUtils.formatTime(order.getPayTime(), "yyyy/MM/dd HH:mm"));
        binding.tvUserName.setText(order.getUser().getNickName());
    }
}
