/*
 * Builds a coupon campaign form and sends it to the server, either as a new entry or as an edit of
 * a form passed in under the "intent_object" extra. The coupon list is shown in a RecyclerView
 * through ticketAdapter, which is wrapped by wrapAdapter together with inflated head and footer
 * layouts that hold the cover, title, start and end times, use scope and description. Coupon rows
 * write their count edits straight back into the shared tickets list. On save the fields are
 * checked in a fixed order and copied into discountForm; if a new cover was picked it is uploaded
 * first, and onSuccess stores its URL before calling submitCreate or submitUpdate.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.DownloadListener;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.TicketPublishBinding;
import cn.melvorio.agency.databinding.TicketPublishFooterBinding;
import cn.melvorio.agency.databinding.TicketPublishHeadBinding;
import cn.melvorio.agency.databinding.TicketPublishItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.ticket.DiscountTicketForm;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.ImageLoader2;
import cn.melvorio.agency.util.ImagePickerHelper;
import cn.melvorio.agency.util.JsonUtils;
import cn.melvorio.agency.util.LogUtils;
import cn.melvorio.agency.util.MenuHelper;
import cn.melvorio.agency.util.OssUploadHelper;
import cn.melvorio.agency.util.ScreenUtils;
import cn.melvorio.agency.util.StringUtils;

import com.h.a.a.c.b_2;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 描述：优惠券发布
 */

public class TicketPublishActivity extends BaseActivity implements DownloadListener {
    /**
     * Request code for TicketChooseActivity; onActivityResult matches it to replace the coupon
     * list.
     */
    private static final int REQUEST_CODE_TICKET = 190;
    /**
     * Request code for the cover picker (ImageGridActivity); onActivityResult reads the picked
     * image under it.
     */
    private static final int REQUEST_CODE_IMAGE = 0x778;
    private TicketPublishBinding binding;
    /**
     * Set on the recycler in place of ticketAdapter, so every change notification for the list
     * goes through this wrapper.
     */
    private b_2 wrapAdapter;
    private BaseRecyclerAdapter<Ticket> ticketAdapter;
    private TicketPublishHeadBinding headBinding;
    private TicketPublishFooterBinding footBinding;
    /**
     * One list instance is shared by the adapter, the save checks and discountForm.setCoupons; it
     * is refilled with clear plus addAll rather than replaced, so the adapter keeps seeing the
     * same list.
     */
    private List<Ticket> tickets = new ArrayList<>();
    /**
     * Save button params, captured once in onResume; null until then, which is why the keyboard
     * listener checks for null.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Height the save button had before any keyboard change, restored when the keyboard hides.
     */
    private int originalHeight;
    private String[] ticketTypes;
    /**
     * Start and end times as "yyyy-MM-dd HH:mm" strings, set by the time pickers or copied from
     * the form being edited; empty or null blocks saving.
     */
    private String startDate;
    private String endDate;
    /**
     * Local path of a newly picked cover; when it is non-empty, saving uploads it before
     * submitting.
     */
    private String coverImagePath;
    /**
     * Null when creating until save builds one; set from the intent when editing. An empty id
     * means the server call is a create, otherwise an update.
     */
    private DiscountTicketForm discountForm;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog resultDialog;
    private com.jzxiang.pickerview.TimePickerDialog timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.ticket_publish;
    }

    @Override
    public void initView(ViewDataBinding binding) {
        this.binding = (TicketPublishBinding) binding;
        // Edit mode is chosen by whether the extra exists; only the title text differs here, and
        // initData fills the fields later.
        if (getIntent().hasExtra("intent_object")) {
            discountForm = getIntent().getParcelableExtra("intent_object");
            this.binding.includedTitleBar.tvTitle.setText(getString(R.string.tivket_edite_s));
        } else this.binding.includedTitleBar.tvTitle.setText(getString(R.string.tivket_publish_s));
        // Indexed by a coupon's couponType, like MenuHelper.ticketBackgrounds and ticketColors, so
        // each type value must be a valid index into all three arrays.
        ticketTypes = getResources().getStringArray(R.array.ticket_types);
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.ticket_publish_head, null, false);
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cover area height is half the screen width, e.g. 1080 px wide gives 540 px, a 2:1 box.
        headBinding.coverLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        headBinding.courseName.setInputFilter(1);
        footBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.ticket_publish_footer, null, false);
        footBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        ticketAdapter = new BaseRecyclerAdapter<Ticket>(tickets, R.layout.ticket_publish_item) {
            @Override
            public void bindData(ViewDataBinding binding, final Ticket item, int position) {
                TicketPublishItemBinding ticketBinding = (TicketPublishItemBinding) binding;
                ticketBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // couponType drives background, colours, the default info text and the value
                // format chosen in the switch below.
                ticketBinding.top.setBackground(ContextCompat.getDrawable(TicketPublishActivity.this, MenuHelper.ticketBackgrounds[item.getCouponType()]));
                ticketBinding.desc.setTextColor(ContextCompat.getColor(TicketPublishActivity.this, MenuHelper.ticketColors[item.getCouponType()]));
                ticketBinding.info.setTextColor(ContextCompat.getColor(TicketPublishActivity.this, MenuHelper.ticketColors[item.getCouponType()]));
                ticketBinding.gift.setVisibility(View.GONE);
                ticketBinding.name.setText(item.getCouponName());
                ticketBinding.giftValue.setVisibility(View.GONE);
                ticketBinding.info.setText(ticketTypes[item.getCouponType()]);
                switch (item.getCouponType()) {
                    case 0:
                        // Type 0 stores the value as "threshold-amount": "100-20" splits into
                        // ["100","20"], so desc shows the currency sign plus "20" and info becomes
                        // "满100使用". A value without a dash keeps the default type label.
                        if (!TextUtils.isEmpty(item.getCouponValue())) {
                            String[] couponValue = item.getCouponValue().split("-");
                            if (couponValue != null && couponValue.length > 1) {
                                ticketBinding.desc.setText(
                                        new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(couponValue[1]));
                                ticketBinding.info.setText("满" + couponValue[0] + "使用");
                            }
                        }
                        break;
                    // Type 1 shows the raw value followed by a half-size "折", e.g. "8" becomes "8
                    // 折".
                    case 1:
                        ticketBinding.desc.setText(
                                new com.binaryfork.spanny.Spanny(item.getCouponValue()).append(" 折", new RelativeSizeSpan(0.5f)));
                        break;
                    // Type 2 shows the currency sign as a half-size superscript before the raw
                    // value.
                    case 2:
                        ticketBinding.desc.setText(
                                new com.binaryfork.spanny.Spanny(getString(R.string.renmibi) + " ", new SuperscriptSpan(), new RelativeSizeSpan(0.5f)).append(item.getCouponValue()));
                        break;
                    // Type 3 hides the desc text and instead shows the gift views with
                    // "价值<value>元".
                    case 3:
                        ticketBinding.gift.setVisibility(View.VISIBLE);
                        ticketBinding.desc.setText("");
                        ticketBinding.giftValue.setVisibility(View.VISIBLE);
                        ticketBinding.giftValue.setText("价值" + item.getCouponValue() + "元");
                        break;
                }
                // Validity type 0 holds a day count, e.g. "30" gives "自领取之日起30天内有效"; any other
                // type holds a range whose "_" separator is shown as "/".
                if (item.getValidityType() == 0)
                    ticketBinding.dateTime.setText("自领取之日起" + item.getValidityContent() + "天内有效");
                else ticketBinding.dateTime.setText("有效期: " + item.getValidityContent().replace("_", "/"));
                // A recycled row still carries the watchers of the item it showed before; they are
                // removed before the text is set, so that setting this item's counts does not
                // write them into the previous item.
                if (ticketBinding.inputAll.getEditText().getTag() != null && ticketBinding.inputAll.getEditText().getTag() instanceof TextWatcherAdapter)
                    ticketBinding.inputAll.getEditText().removeTextChangedListener((TextWatcher) ticketBinding.inputAll.getEditText().getTag());
                if (ticketBinding.inputPer.getEditText().getTag() != null && ticketBinding.inputPer.getEditText().getTag() instanceof TextWatcherAdapter)
                    ticketBinding.inputPer.getEditText().removeTextChangedListener((TextWatcher) ticketBinding.inputPer.getEditText().getTag());
                // A count of zero shows as an empty field rather than "0", so the user sees it as
                // unfilled.
                if (item.getAllCount() > 0) ticketBinding.inputAll.setTextInfo(item.getAllCount() + "");
                else ticketBinding.inputAll.setTextInfo("");
                if (item.getPerUserLimit() > 0) ticketBinding.inputPer.setTextInfo(item.getPerUserLimit() + "");
                else ticketBinding.inputPer.setTextInfo("");
                // Puts the caret after the filled-in digits.
                if (!TextUtils.isEmpty(ticketBinding.inputAll.getTextInfo())) {
                    ticketBinding.inputAll.getEditText().setSelection(ticketBinding.inputAll.getTextInfo().length());
                }
                if (!TextUtils.isEmpty(ticketBinding.inputPer.getTextInfo())) {
                    ticketBinding.inputPer.getEditText().setSelection(ticketBinding.inputPer.getTextInfo().length());
                }
                LogUtils.logWarn("inputAll a  inputPer", ticketBinding.inputAll.getTextInfo() + "/" + ticketBinding.inputPer.getTextInfo());
                // These watchers update the bound item directly, so whatever the user types is
                // already in tickets when save reads it; there is no separate collect step.
                TextWatcherAdapter listenerAll = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field stores 0, which allCouponsValid then rejects on save.
                        if (!TextUtils.isEmpty(s.toString())) item.setAllCount(Integer.parseInt(s.toString()));
                        else item.setAllCount(0);
                    }
                };
                TextWatcherAdapter listenerPer = new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(s.toString()))
                            item.setPerUserLimit(Integer.parseInt(s.toString()));
                        else item.setPerUserLimit(0);
                    }
                };
                // Each watcher is added only after the text is set and is kept in the EditText
                // tag, which the checks above use to remove it on the next bind.
                ticketBinding.inputAll.getEditText().addTextChangedListener(listenerAll);
                ticketBinding.inputAll.getEditText().setTag(listenerAll);
                ticketBinding.inputPer.getEditText().addTextChangedListener(listenerPer);
                ticketBinding.inputPer.getEditText().setTag(listenerPer);
                ticketBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is found by id in the current items rather than by the bind-time
                        // position, because earlier removals shift positions without rebinding
                        // this row. Ids are compared case-insensitively.
                        int position = 0;
                        for (int i = 0; i < getItemCount(); i++) {
                            if (getItems().get(i).getId().equalsIgnoreCase(item.getId())) {
                                position = i;
                                break;
                            }
                        }
                        getItems().remove(position);
                        // the wrapper's header shifts adapter positions by one
                        wrapAdapter.notifyItemRemoved(position + 1);
                    }
                });
            }
        };
        wrapAdapter = new b_2<>(ticketAdapter);
        wrapAdapter.a(headBinding.getRoot());
        wrapAdapter.b(footBinding.getRoot());
        this.binding.recycler.setAdapter(wrapAdapter);
        // Follows the soft keyboard: while it shows, the save button is made invisible and 1 px
        // tall, and it returns to full opacity and originalHeight when the keyboard hides.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, this.binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean flag) {
                if (flag) {
                    TicketPublishActivity.this.binding.btnSave.setAlpha(0);
                    if (layoutParams != null) {
                        layoutParams.height = 1;
                        TicketPublishActivity.this.binding.btnSave.setLayoutParams(layoutParams);
                    }
                } else {
                    TicketPublishActivity.this.binding.btnSave.setAlpha(1);
                    if (layoutParams != null) {
                        layoutParams.height = originalHeight;
                        TicketPublishActivity.this.binding.btnSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured only on the first resume, so originalHeight is the laid-out height and never
        // the 1 px set while the keyboard was showing.
        if(layoutParams == null) {
            layoutParams = (RelativeLayout.LayoutParams) binding.btnSave.getLayoutParams();
            originalHeight = layoutParams.height;
        }
    }

    @Override
    public void initListener() {
        // These clicks go to onClick below, which switches on the view id.
        headBinding.addTicket.setOnClickListener(this);
        headBinding.addCover.setOnClickListener(this);
        headBinding.startTime.setOnClickListener(this);
        headBinding.endTime.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        // The title bar back arrow shares the hardware back handling in dispatchBack.
        binding.includedTitleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchBack();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only in edit mode: fills the fields from the passed form. The existing cover URL is
        // shown but not copied into coverImagePath, so saving without a new pick keeps the old
        // URL.
        if (discountForm != null) {
            ImageLoader2.displayImageSimple(this, discountForm.getCoverImage(), headBinding.coverImage);
            headBinding.courseName.setTextInfo(discountForm.getTitle());
            // The times are copied into the fields the save checks read, so an edited form passes
            // without reopening the pickers.
            startDate = discountForm.getStartDate();
            endDate = discountForm.getEndDate();
            headBinding.startTime.setText(startDate);
            headBinding.endTime.setText(endDate);
            // Refills the shared list in place so the adapter, which holds the same instance, sees
            // the stored coupons.
            tickets.clear();
            tickets.addAll(discountForm.getCoupons());
            footBinding.area.setText(discountForm.getUseScope());
            footBinding.desc.setText(discountForm.getDescription());
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed and handled by dispatchBack instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dispatchBack();
            return true;
        } else return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; the switch then handles this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                // A cover is required only when creating; when editing, the form already carries a
                // cover URL.
                if (discountForm == null && TextUtils.isEmpty(coverImagePath)) {
                    showToast(getString(R.string.publish_cover_image));
                    break;
                }
                String title = headBinding.courseName.getTextInfo();
                if (TextUtils.isEmpty(title)) {
                    showToast(R.string.publish_discount_title_hint);
                    break;
                }
                if (TextUtils.isEmpty(startDate)) {
                    showToast(getString(R.string.please_choose) + getString(R.string.publish_start_date));
                    break;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast(getString(R.string.please_choose) + getString(R.string.publish_end_date));
                    break;
                }
                // Checks run in order and the first failure shows a toast and stops: cover, title,
                // start, end, at least one coupon, non-zero counts, then issue count not below the
                // per-user limit.
                if (tickets.size() == 0) {
                    showToast(getString(R.string.please_choose) + getString(R.string.ticket_publish_hint));
                    break;
                }
                if (!allCouponsValid()) {
                    showToast(getString(R.string.ticket_publish_info_hint));
                    break;
                }
                // Holds 1-based positions, e.g. counts (10, limit 2) then (3, limit 5) give 2 and
                // the toast names the second coupon.
                int invalidIndex = findInvalidCouponIndex();
                if (invalidIndex > 0) {
                    showToast("第" + invalidIndex + "条优惠券发放数量不能小于限领数量");
                    break;
                }
                String area = footBinding.area.getText().toString();
                String desp = footBinding.desc.getText().toString();
                // A new form object is made only when creating; editing reuses the passed one, so
                // its id survives and picks the update call later.
                if (discountForm == null) discountForm = new DiscountTicketForm();
                discountForm.setCoupons(tickets);
                discountForm.setTitle(title);
                discountForm.setStartDate(startDate);
                discountForm.setEndDate(endDate);
                discountForm.setDescription(desp);
                discountForm.setUseScope(area);
                // The progress message depends on whether this is an edit (form has an id) or a
                // new entry.
                if (!TextUtils.isEmpty(discountForm.getId())) showMyDialog(getString(R.string.edite_ing), true);
                else showMyDialog(getString(R.string.save_ing), true);
                // The uploaded file name joins a random UUID, the current millis and the picked
                // file's extension, so repeated uploads get distinct names; the result returns
                // through onSuccess or onFailure on this activity.
                if (!TextUtils.isEmpty(coverImagePath))
                    OssUploadHelper.uploadFile(this, UUID.randomUUID().toString() + System.currentTimeMillis() + StringUtils.getExtensionWithDot(coverImagePath), coverImagePath, this);
                else if (!TextUtils.isEmpty(discountForm.getId())) submitUpdate();
                break;
            case R.id.tv_add_cover:
                ImagePickerHelper.openBannerCropPicker(false);
                goActivityForResult(ImageGridActivity.class, REQUEST_CODE_IMAGE);
                break;
            case R.id.info_startTime:
                // Each tap builds a new picker; the old reference is simply dropped.
                if (null != timePicker) timePicker = null;
                timePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder().setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
                        // Rejects a start later than the chosen end and keeps the picker open; the
                        // picker only closes on an accepted value.
                        if (!TextUtils.isEmpty(endDate) && millSeconds > DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd HH:mm")) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                        startDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd HH:mm");
                        headBinding.startTime.setText(startDate);
                        timePickerView.dismiss();
                    }
                }).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.make_sure)).setTitleStringId(getString(R.string.choose_time)).setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + 3600000l * 24 * 365 * 20).setCurrentMillseconds(System.currentTimeMillis()).setType(com.jzxiang.pickerview.data.Type.ALL).b(false).setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary)).setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black)).setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d)).setWheelItemTextSize(12).build();
                timePicker.show(getSupportFragmentManager(), "all");
                break;
            case R.id.info_endTime:
                if (null != timePicker) timePicker = null;
                timePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder().setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millSeconds) {
                        // Mirror check for the end: an end earlier than the chosen start is
                        // refused and the picker stays open.
                        if (!TextUtils.isEmpty(startDate) && DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd HH:mm") > millSeconds) {
                            showToast("开始时间不能大于结束时间");
                            return;
                        }
                        endDate = DateUtils.formatTime(millSeconds, "yyyy-MM-dd HH:mm");
                        headBinding.endTime.setText(endDate);
                        timePickerView.dismiss();
                    }
                }).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.make_sure)).setTitleStringId(getString(R.string.choose_time)).setYearText("年").setMonthText("月").setDayText("日").setHourText("时").setMinuteText("分").setCyclic(false).setMinMillseconds(System.currentTimeMillis()).setMaxMillseconds(System.currentTimeMillis() + 3600000l * 24 * 365 * 20).setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(ContextCompat.getColor(this, R.color.colorPrimary)).setType(com.jzxiang.pickerview.data.Type.ALL).b(false).setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_black)).setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.colorPrimaryDark_d)).setWheelItemTextSize(12).build();
                timePicker.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_add_ticket:
                // Passes the current list so the chooser starts from the coupons already picked;
                // its result replaces the list in onActivityResult.
                goActivityForResult(TicketChooseActivity.class, REQUEST_CODE_TICKET, 5, (Serializable) tickets);
                break;
        }
    }

    /**
     * Upload progress is not shown; only the final result callbacks act.
     */
    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    /**
     * Cover upload finished: the returned URL is stored on the form before submitting, so the
     * server receives the new cover.
     */
    @Override
    public void onSuccess(String url) {
        discountForm.setCoverImage(url);
        if (TextUtils.isEmpty(discountForm.getId()))
            submitCreate();
        else submitUpdate();
    }

    /**
     * Sends the whole form as JSON; onFinish closes the progress dialog whether the call succeeds
     * or not.
     */
    private void submitCreate() {
        AgencyApi.createCouponGrant(JsonUtils.toJsonString(discountForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                // The server result is passed on as a JSON string to whichever screen follows.
                final String resultJson = result.result.toString();
                resultDialog = null;
                // First button opens ActiveActivity with the result; the second and third both
                // return RESULT_OK with the result to the caller. Each path finishes this screen.
                resultDialog = DialogHelper.showConfirmDialog(TicketPublishActivity.this, "创建活动成功!", "可立即前往活动列表发布", "查看活动列表", "返回", new DialogHelper.ThreeButtonListener() {
                    @Override
                    public void onFirstClick() {
                        if (resultDialog != null) resultDialog.dismiss();
                        Intent intent = new Intent(TicketPublishActivity.this, ActiveActivity.class);
                        intent.putExtra("intent_string_one", resultJson);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onSecondClick() {
                        if (resultDialog != null) resultDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("intent_string_one", resultJson);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onThirdClick() {
                        if (resultDialog != null) resultDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("intent_string_one", resultJson);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                // The dialog cannot be dismissed by back or an outside touch, so one of its
                // buttons decides where the user goes.
                resultDialog.setCancelable(false);
                resultDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * Update path: sends the form, which keeps its id, as JSON; on success it returns the result
     * to the caller with RESULT_OK and closes.
     */
    private void submitUpdate() {
        AgencyApi.updateCouponGrant(JsonUtils.toJsonString(discountForm), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Intent data = new Intent();
                data.putExtra("intent_string_one", result.result.toString());
                setResult(RESULT_OK, data);
                showToast(R.string.update_course_success);
                finish();
            }
        });
    }

    @Override
    public void onFailure() {
        dismissMyDialog();
        showToast(R.string.save_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts whenever data is present; the result code is not checked.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_TICKET://优惠券
                    // The chooser's list replaces the current coupons in place, dropping any
                    // counts typed for coupons that are not in it.
                    List<Ticket> result = (List<Ticket>) data.getSerializableExtra("intent_object");
                    tickets.clear();
                    tickets.addAll(result);
                    wrapAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_IMAGE://选择封面
                    // Only the first picked image is used as the cover; an empty result leaves the
                    // previous cover in place.
                    ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images.size() > 0) {
                        coverImagePath = images.get(0).path;
                        ImageLoader2.displayImageSimple(this, coverImagePath, headBinding.coverImage);
                        headBinding.addCover.setText("点击可更换图片");
                    }
                    break;
            }
        }
    }

    /**
     * Supplies empty before and during callbacks so the row watchers override only
     * afterTextChanged; bindData also checks a tag against this type before removing it as a
     * watcher.
     */
    private abstract class TextWatcherAdapter implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Every coupon needs both a non-zero issue count and a non-zero per-user limit; an empty list
     * passes here, but save rejects it earlier.
     */
    private boolean allCouponsValid() {
        for (Ticket ticket : tickets) {
            if (ticket.getAllCount() == 0 || ticket.getPerUserLimit() == 0)
                return false;
        }
        return true;
    }

    private int findInvalidCouponIndex() { //若返回值(+1)不为0，则代表不合法的索引
        // Stays 0 when every coupon's count is at least its limit; otherwise it holds the first
        // failing position plus one and the loop stops there.
        int index = 0;
        for (int i = 0; i < tickets.size(); i++) {
            Ticket ticket = tickets.get(i);
            if (ticket.getAllCount() < ticket.getPerUserLimit()) {
                index = i + 1;
                break;
            }
        }
        return index;
    }
}
