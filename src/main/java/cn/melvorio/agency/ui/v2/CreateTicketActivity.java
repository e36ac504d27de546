/*
 * Screen for creating a new coupon or editing one passed in the intent; a null ticket means create
 * mode, otherwise edit mode. initView picks the mode and the starting coupon type, initData and
 * refreshForm rebuild the form for the selected type, and the save listener checks the input and
 * builds HttpParams. createTicket or updateTicket then sends them and returns the resulting Ticket
 * through setResult. couponType, ticket, startDate and endDate are shared by the listeners, the
 * form refresh and the save path. The save bar's original height is captured in onResume so the
 * keyboard listener can shrink and restore it.
 */
package cn.melvorio.agency.ui.v2;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.melvorio.agency.R;
import cn.melvorio.agency.adapter.BaseRecyclerAdapter;
import cn.melvorio.agency.callback.ResultCallback;
import cn.melvorio.agency.databinding.CreateTicketBinding;
import cn.melvorio.agency.databinding.PopuItemBinding;
import cn.melvorio.agency.model.JsonResult;
import cn.melvorio.agency.model.ticket.Ticket;
import cn.melvorio.agency.ui.activity.BaseActivity;
import cn.melvorio.agency.util.AgencyApi;
import cn.melvorio.agency.util.DateUtils;
import cn.melvorio.agency.util.DialogHelper;
import cn.melvorio.agency.util.JsonUtils;

import com.i.a.c_2;

import java.util.Arrays;
import java.util.List;

/**
 * Fields hold form state across the listeners; initData must run after initView, because it reads
 * binding and couponTypes, which initView assigns.
 */
public class CreateTicketActivity extends BaseActivity {

    private CreateTicketBinding binding;
    /**
     * Labels from the ticket_types array; couponType is used directly as an index into this list,
     * so the array order must match the type codes 0 to 3.
     */
    private List<String> couponTypes;
    /**
     * Built on the first tap of the type field in create mode and reused on every later tap.
     */
    private c_2 popupWindow;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<String> adapter;
    /**
     * Coupon type code sent as couponType: 0 full-reduction, 1 discount, 2 voucher, 3 gift, as
     * refreshForm's labels show. It stays 0 unless the intent or the type list sets it.
     */
    private int couponType;
    /**
     * Ticket being edited; null means a new coupon is being created, which also turns on the type
     * picker and the post-create dialog.
     */
    private Ticket ticket;
    /**
     * Save bar's layout params and original height, captured once in onResume; the keyboard
     * listener does nothing to the height while these are still unset.
     */
    private LinearLayout.LayoutParams layoutParams;
    private int layoutHeight;
    /**
     * Validity range as yyyy-MM-dd strings from the date pickers; empty or null means not chosen
     * yet.
     */
    private String startDate,endDate;
    private AlertDialog resultDialog;
    /**
     * Replaced with a new dialog on every start or end time tap, so only the last one shown is
     * tracked for onDestroy.
     */
    private com.jzxiang.pickerview.TimePickerDialog datePicker;
    /**
     * When false, a successful create returns its result right away without the three-button
     * dialog.
     */
    private boolean showResultDialog = true;
    /**
     * Length-limit watcher currently attached to etInfo, kept so it can be removed before a new
     * one is added.
     */
    private DecimalLimitWatcher infoWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_ticket;
    }

    @Override
    public void initView(ViewDataBinding dataBinding) {
        binding = (CreateTicketBinding)dataBinding;
        couponTypes = Arrays.asList(getResources().getStringArray(R.array.ticket_types));

        // Defaults to true, so the result dialog is shown unless the caller sends false under this
        // key.
        showResultDialog = getIntent().getBooleanExtra("intent_string_one",true);
        // Edit mode: the type comes from the stored ticket and the drawable on the type field is
        // cleared; the type click listener ignores taps while ticket is set, so the type cannot
        // change.
        if(getIntent().hasExtra("intent_object")){
            ticket = getIntent().getParcelableExtra("intent_object");
            couponType = ticket.getCouponType();
            binding.titleBar.tvTitle.setText(getString(R.string.edite_ticket));
            binding.tvType.setCompoundDrawables(null,null,null,null);
        }else{
            binding.titleBar.tvTitle.setText(getString(R.string.creat_ticket));
            // Create mode maps the extra's values 1 to 4 onto type codes 0 to 3; for example 3
            // gives couponType 2. Any other value leaves couponType at its default of 0.
            switch (getIntent().getIntExtra("intent_string_one",0)){
                case 1:
                    couponType = 0;
                    break;
                case 2:
                    couponType = 1;
                    break;
                case 3:
                    couponType = 2;
                    break;
                case 4:
                    couponType = 3;
                    break;
            }
        }


        // While the keyboard is shown, the save bar is made transparent and squeezed to a height
        // of 1. When it hides, the alpha and the height saved in onResume come back. Before
        // onResume has run, layoutParams is null and only the alpha changes.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, binding.panelRoot, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if(isShowing){
                    binding.flSave.setAlpha(0);
                    if(layoutParams != null){
                        layoutParams.height = 1;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                }else{
                    binding.flSave.setAlpha(1);
                    if(layoutParams != null){
                        layoutParams.height = layoutHeight;
                        binding.flSave.setLayoutParams(layoutParams);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured only once. If this ran again after the keyboard had set the height to 1,
        // layoutHeight would become 1 and the bar could never be restored.
        if(layoutParams == null){
            layoutParams = ((LinearLayout.LayoutParams)binding.flSave.getLayoutParams());
            layoutHeight = layoutParams.height;
        }
    }

    @Override
    public void initListener() {
        // The day and arrange options act as a pair where checking one unchecks and hides the
        // other. Unchecking the active one leaves both unchecked, which the save listener rejects
        // with a prompt to pick a validity type.
        binding.flDayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.checkboxDay.isChecked()){
                    binding.checkboxDay.setChecked(false);
                    binding.llDayTime.setVisibility(View.GONE);
                }else{
                    binding.checkboxDay.setChecked(true);
                    binding.llDayTime.setVisibility(View.VISIBLE);
                    if(binding.checkboxArrange.isChecked()){
                        binding.checkboxArrange.setChecked(false);
                        binding.llArrangeTime.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Mirror of the day option: checking arrange hides the day-count row and shows the
        // date-range row.
        binding.flArrangeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.checkboxArrange.isChecked()){
                    binding.checkboxArrange.setChecked(false);
                    binding.llArrangeTime.setVisibility(View.GONE);
                }else{
                    binding.checkboxArrange.setChecked(true);
                    binding.llArrangeTime.setVisibility(View.VISIBLE);

                    if(binding.checkboxDay.isChecked()){
                        binding.checkboxDay.setChecked(false);
                        binding.llDayTime.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Type selection is only possible in create mode; in edit mode a tap does nothing.
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ticket == null){
                    // The popup and its list are set up lazily on the first tap, because the popup
                    // is sized from tvType's width, which is only known once the view has been
                    // laid out.
                    if(popupWindow == null){
                        popupWindow = new c_2(CreateTicketActivity.this)
                                .d(binding.tvType)
                                .a(R.layout.popu_layout)
                                .b(binding.tvType.getWidth())
                                .c(true)
                                .d();
                        // The RecyclerView with id recycler_popu needs a layout manager before it
                        // can lay out the adapter's rows.
                        recyclerView = (RecyclerView) popupWindow.j(R.id.recycler_popu);
                        recyclerView.setLayoutManager(new LinearLayoutManager(CreateTicketActivity.this));

                        binding.tvType.setText(couponTypes.get(couponType));
                        // One row per label. Tapping a row stores its position as the new
                        // couponType and calls refreshForm, so the visible value fields and
                        // defaults switch to that type.
                        adapter = new BaseRecyclerAdapter<String>(couponTypes,R.layout.popu_item) {
                            @Override
                            public void bindData(ViewDataBinding dataBinding, final String item, final int position) {
                                PopuItemBinding itemBinding = (PopuItemBinding) dataBinding;
                                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                itemBinding.tvText.setText(item);
                                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        binding.tvType.setText(item);
                                        popupWindow.j();
                                        couponType = position;
                                        refreshForm();
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(adapter);
                        // Clears tvType's selected flag when the popup closes by any route, so the
                        // next tap takes the opening branch below.
                        popupWindow.a(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                binding.tvType.setSelected(false);
                            }
                        });
                    }
                    // tvType's selected flag tracks whether the popup is open: a tap on a selected
                    // field closes it, otherwise the field is marked selected and the popup is
                    // shown.
                    if(binding.tvType.isSelected()){
                        binding.tvType.setSelected(false);
                        popupWindow.j();
                    }else{
                        binding.tvType.setSelected(true);
                        popupWindow.e(binding.tvType);
                    }
                }
            }
        });

        // Keeps the discount between 1 and 9.9 with at most one decimal. Each branch removes one
        // character and returns, and that edit calls afterTextChanged again, so the text is
        // trimmed step by step until no rule applies.
        binding.etZhekou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if(!TextUtils.isEmpty(content)){
                    // A leading 0 or dot is removed, so the first character is always 1 to 9 and
                    // the index of any dot is at least 1.
                    if(content.startsWith("0") || content.startsWith(".")){
                        s.delete(0,1);
                        return;
                    }else{
                        // A value of 10 or more loses its second character: typing "12" parses to
                        // 12, so it becomes "1" and a toast says the maximum is 9.9.
                        if(Float.parseFloat(s.toString()) >= 10){
                            s.delete(1,2);
                            showToast("最大值为9.9");
                            return;
                        }
                    }

                    // With no dot, anything past two characters is cut. With a dot, more than one
                    // decimal cuts the character after the first decimal: "9.55" has a dot at
                    // index 1, so the character at index 3 is removed, giving "9.5".
                    int index = content.indexOf(".");
                    if(index <= 0){
                        if(content.length() > 2){
                            s.delete(2,3);
                            return;
                        }

                    }else{
                        if(content.length() - index -1 > 1){
                            s.delete(index+2,index+3);
                            return;
                        }
                    }
                }
            }
        });

        // Validation stops at the first empty or invalid field and shows a toast; the request is
        // sent only when every check for the chosen type and validity mode passes.
        binding.flSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etName.getText().toString();
                if(TextUtils.isEmpty(name)){
                    showToast(getString(R.string.please_edit) + "名称");
                }else{
                    com.lzy.okgo.model.HttpParams param = new com.lzy.okgo.model.HttpParams();
                    param.put("couponName",name);
                    // Full-reduction values are sent as "threshold-reduction"; for example 100 and
                    // 20 become "100-20". A reduction equal to the threshold passes, and only a
                    // larger one is rejected.
                    if(couponType== 0){
                        String manjianOne = binding.etManOne.getText().toString();
                        String manjianTwo = binding.etManTwo.getText().toString();
                        if(TextUtils.isEmpty(manjianOne) || TextUtils.isEmpty(manjianTwo)){
                            showToast(getString(R.string.please_edit) + "满减面值");
                            return;
                        }else{
                            if(Integer.parseInt(manjianOne) < Integer.parseInt(manjianTwo)){
                                showToast("减扣金额应该小于满金额");
                                return;
                            }
                            param.put("couponValue",manjianOne + "-" + manjianTwo);
                        }
                    }else if(couponType == 1){
                        String zhekou = binding.etZhekou.getText().toString();
                        if(TextUtils.isEmpty(zhekou)){
                            showToast(getString(R.string.please_edit) + "折扣值");
                            return;
                        }else{
                            param.put("couponValue",zhekou);
                        }
                    }else if(couponType == 2){
                        // Types 2 and 3 share the etInfo field; only the prompt text differs.
                        String face = binding.etInfo.getText().toString();
                        if(TextUtils.isEmpty(face)){
                            showToast(getString(R.string.please_edit) + "抵用券面值");
                            return;
                        }else{
                            param.put("couponValue",face);
                        }
                    }else if(couponType == 3){
                        String price = binding.etInfo.getText().toString();
                        if(TextUtils.isEmpty(price)){
                            showToast(getString(R.string.please_edit) + "礼品券价值");
                            return;
                        }else{
                            param.put("couponValue",price);
                        }
                    }
                    param.put("couponType",couponType);
                    //- 有效期类型 （0.增加有效天数  1.安排时间）
                    //- 有效期内容 （对应前面类型   0.天数   1.开始时间_结束时间）
                    if(binding.checkboxDay.isChecked()){
                        String day = binding.etDay.getText().toString();
                        if(TextUtils.isEmpty(day)){
                            showToast(getString(R.string.please_edit) + "有效天数");
                            return;
                        }else{
                            param.put("validityType",0);
                            param.put("validityContent",day);
                        }
                    }else if(binding.checkboxArrange.isChecked()){
                        if(TextUtils.isEmpty(startDate)){
                            showToast(getString(R.string.please_edit) + "开始时间");
                            return;
                        }else{
                            if(TextUtils.isEmpty(endDate)){
                                showToast(getString(R.string.please_edit) + "结束时间");
                                return;
                            }else{
                                param.put("validityType",1);
                                param.put("validityContent",startDate + "_" + endDate);
                            }
                        }
                    }else{
                        showToast(getString(R.string.please_choose)+"有效期类型");
                        return;
                    }

                    // A known ticket adds its id and goes to update, otherwise to create. The
                    // progress dialog opened here is closed in each callback's onFinish.
                    if(ticket != null){
                        param.put("id",ticket.getId());
                        showMyDialog(getString(R.string.edite_ing),true);
                        updateTicket(param);
                    }else{
                        showMyDialog(getString(R.string.save_ing),true);
                        createTicket(param);
                    }

                }
            }
        });

        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh picker is built on each tap, so its callback always compares against the
                // current endDate.
                if(datePicker != null){
                    datePicker = null;
                }
                datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                        .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                        .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                                // A start date later than endDate is rejected with a toast and the
                                // picker stays open, because the return comes before dismiss. The
                                // same day as endDate is allowed, since the check is strictly
                                // greater.
                                String date = DateUtils.formatTime(millseconds, "yyyy-MM-dd");
                                if(!TextUtils.isEmpty(endDate)){
                                    if(DateUtils.parseTimeMillis(date, "yyyy-MM-dd") > DateUtils.parseTimeMillis(endDate, "yyyy-MM-dd")){
                                        showToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                }
                                startDate = date;
                                timePickerView.dismiss();
                                binding.tvStartTime.setText(startDate);
                            }
                        })
                        .setCancelStringId(getString(R.string.cancel))
                        .setSureStringId(getString(R.string.make_sure))
                        .setTitleStringId(getString(R.string.choose_time))
                        .setCyclic(false)
                        .b(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(7300*24*3600*1000L + System.currentTimeMillis())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.colorPrimary))
                        .setWheelItemTextNormalColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.text_black))
                        .setWheelItemTextSelectorColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.colorPrimaryDark_d))
                        .build();
                datePicker.show(getSupportFragmentManager(), "year_month_day");

            }
        });

        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker as the start time, but the chosen date is checked as an end date
                // against startDate.
                if(datePicker != null){
                    datePicker = null;
                }
                datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                        .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                        .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                                String date = DateUtils.formatTime(millseconds, "yyyy-MM-dd");
                                if(!TextUtils.isEmpty(startDate)){

                                    // An end date before startDate is rejected and the picker
                                    // stays open; an equal date is accepted.
                                    if(DateUtils.parseTimeMillis(startDate, "yyyy-MM-dd") > DateUtils.parseTimeMillis(date, "yyyy-MM-dd")){
                                        showToast("开始时间不能大于结束时间");

                                        return;
                                    }
                                }
                                endDate = date;
                                timePickerView.dismiss();
                                binding.tvEndTime.setText(endDate);
                            }
                        })
                        .setCancelStringId(getString(R.string.cancel))
                        .setSureStringId(getString(R.string.make_sure))
                        .setTitleStringId(getString(R.string.choose_time))
                        .setCyclic(false)
                        .b(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(7300*24*3600*1000L + System.currentTimeMillis())
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.colorPrimary))
                        .setWheelItemTextNormalColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.text_black))
                        .setWheelItemTextSelectorColor(ContextCompat.getColor(CreateTicketActivity.this,R.color.colorPrimaryDark_d))
                        .build();
                datePicker.show(getSupportFragmentManager(), "year_month_day");
            }
        });
    }


    /**
     * Sends the create request. onFinish closes the progress dialog whatever the outcome, and
     * onSuccessResult either offers the three choices or returns the new ticket at once.
     */
    private void createTicket(com.lzy.okgo.model.HttpParams params){
        AgencyApi.createCoupon(params, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(final JsonResult result) {
                if(showResultDialog){
                    // Each success shows a new dialog, and the field is reassigned so the button
                    // handlers dismiss the dialog that is on screen.
                    resultDialog = null;
                    resultDialog = DialogHelper.showThreeButtonDialog(CreateTicketActivity.this, "优惠券创建成功!", "可立即前往发放优惠券", "立即前往", "继续创建", new DialogHelper.ThreeButtonListener() {
                        @Override
                        public void onFirstClick() {
                            if(resultDialog != null){
                                resultDialog.dismiss();
                            }
                            // The publish screen is started and this screen also finishes with the
                            // new ticket as its result, so the caller receives it either way.
                            goActivity(TicketPublishActivity.class);
                            Intent intent = new Intent();
                            intent.putExtra("intent_object",(Parcelable) JsonUtils.parseObject(result.result.toString(),Ticket.class));
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                        @Override
                        public void onSecondClick() {
                            if(resultDialog != null){
                                resultDialog.dismiss();
                            }

                            // Resets the form for another coupon of the same type: initData
                            // rebuilds the type defaults, the value and date fields and stored
                            // dates are cleared, and the validity mode goes back to days.
                            initData(null);
                            binding.etManOne.setText("");
                            binding.etManTwo.setText("");
                            binding.etZhekou.setText("");
                            binding.etInfo.setText("");
                            binding.etDay.setText("");
                            binding.tvStartTime.setText("");
                            binding.tvEndTime.setText("");
                            startDate = "";
                            endDate = "";
                            binding.checkboxDay.setChecked(true);
                            binding.checkboxArrange.setChecked(false);
                            binding.llDayTime.setVisibility(View.VISIBLE);
                            binding.llArrangeTime.setVisibility(View.GONE);
                        }

                        @Override
                        public void onThirdClick() {
                            if(resultDialog != null){
                                resultDialog.dismiss();
                            }

                            // Returns the created ticket, parsed from the response body, to the
                            // caller and closes the screen.
                            Intent intent = new Intent();
                            intent.putExtra("intent_object",(Parcelable) JsonUtils.parseObject(result.result.toString(),Ticket.class));
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                    // Neither the back key nor an outside touch can close the dialog, so the user
                    // must pick one of the three buttons.
                    resultDialog.setCancelable(false);
                    resultDialog.setCanceledOnTouchOutside(false);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("intent_object",(Parcelable) JsonUtils.parseObject(result.result.toString(),Ticket.class));
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
    }

    /**
     * Sends the edit request and, on success, returns the server's version of the ticket to the
     * caller and closes the screen; the progress dialog is closed in onFinish.
     */
    private void updateTicket(com.lzy.okgo.model.HttpParams params){
        AgencyApi.updateCoupon(params, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onSuccessResult(JsonResult result) {
                Intent intent = new Intent();
                intent.putExtra("intent_object",(Parcelable) JsonUtils.parseObject(result.result.toString(),Ticket.class));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    /**
     * Shows the label for the current couponType and fills the form; it is also called with null
     * to reset the form after a successful create.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvType.setText(couponTypes.get(couponType));
        refreshForm();
    }


    /**
     * Sets up the form for couponType. Each case sets the value label, a default name and which
     * value fields are visible, then overwrites name and value from the ticket in edit mode. The
     * validity section is restored afterwards.
     */
    private void refreshForm(){
        binding.etName.requestFocus();
        switch (couponType){
            case 0:
                binding.typeLabValue.setText("满减券面值:");
                binding.etName.setText("满减券");
                binding.etInfo.setVisibility(View.INVISIBLE);
                binding.llManjian.setVisibility(View.VISIBLE);
                binding.llZhekou.setVisibility(View.INVISIBLE);

                if(ticket != null){
                    binding.etName.setText(ticket.getCouponName());
                    String manjian = ticket.getCouponValue();
                    // The stored full-reduction value is split on the dash; a value with fewer
                    // than two parts leaves both amount fields as they were.
                    String[] array = manjian.split("-");
                    if(array.length > 1){
                        binding.etManOne.setText(array[0]);
                        binding.etManTwo.setText(array[1]);
                    }
                }
                break;
            case 1:
                binding.typeLabValue.setText("折扣:");
                binding.etName.setText("折扣券");
                binding.etInfo.setVisibility(View.INVISIBLE);
                binding.llManjian.setVisibility(View.INVISIBLE);
                binding.llZhekou.setVisibility(View.VISIBLE);
                if(ticket != null){
                    binding.etName.setText(ticket.getCouponName());
                    binding.etZhekou.setText(ticket.getCouponValue());
                }

                break;
            case 2:
                binding.etName.setText("抵用券");
                binding.typeLabValue.setText("面值:");
                binding.etInfo.setVisibility(View.VISIBLE);
                binding.etInfo.setHint("请填写抵用券面值");
                binding.llManjian.setVisibility(View.INVISIBLE);
                binding.llZhekou.setVisibility(View.INVISIBLE);

                if(ticket != null){
                    binding.etName.setText(ticket.getCouponName());
                    binding.etInfo.setText(ticket.getCouponValue());
                }

                // replace the limit of the previously chosen type instead of stacking limits
                if(infoWatcher != null){
                    binding.etInfo.removeTextChangedListener(infoWatcher);
                }
                // Vouchers allow up to 4 integer digits and 2 decimals in etInfo.
                infoWatcher = new DecimalLimitWatcher(4);
                binding.etInfo.addTextChangedListener(infoWatcher);
                break;
            case 3:
                // Unlike the other types, gifts start with an empty name and a sample hint.
                binding.etName.setText("");
                binding.etName.setHint("示例 精美学习用品");
                binding.typeLabValue.setText("礼品价值:");
                binding.etInfo.setHint("请填写礼品价值");
                binding.etInfo.setVisibility(View.VISIBLE);
                binding.llManjian.setVisibility(View.INVISIBLE);
                binding.llZhekou.setVisibility(View.INVISIBLE);

                if(ticket != null){
                    binding.etName.setText(ticket.getCouponName());
                    binding.etInfo.setText(ticket.getCouponValue());
                }

                if(infoWatcher != null){
                    binding.etInfo.removeTextChangedListener(infoWatcher);
                }
                // Gift values allow up to 6 integer digits and 2 decimals.
                infoWatcher = new DecimalLimitWatcher(6);
                binding.etInfo.addTextChangedListener(infoWatcher);
                break;
        }
        // Puts the cursor at the end of whatever name was just set.
        binding.etName.setSelection(binding.etName.getText().length());

        if(ticket != null){
            //- 有效期类型 （0.增加有效天数  1.安排时间）
            //- 有效期内容 （对应前面类型   0.天数   1.开始时间_结束时间）
            if(ticket.getValidityType() == 0){
                // The click toggles the day option through its listener; the lines after it then
                // force the day option on and the range off, whatever state the toggle left.
                binding.flDayCheck.performClick();
                binding.etDay.setText(ticket.getValidityContent());
                binding.checkboxDay.setChecked(true);
                binding.llDayTime.setVisibility(View.VISIBLE);
                if(binding.checkboxArrange.isChecked()){
                    binding.checkboxArrange.setChecked(false);
                    binding.llArrangeTime.setVisibility(View.GONE);
                }
            }else{
                binding.checkboxArrange.setChecked(true);
                binding.llArrangeTime.setVisibility(View.VISIBLE);

                if(binding.checkboxDay.isChecked()){
                    binding.checkboxDay.setChecked(false);
                    binding.llDayTime.setVisibility(View.GONE);
                }
                // A range is stored as "start_end", so the first part becomes startDate and the
                // second endDate; the pickers then compare new choices against these.
                String[] array = ticket.getValidityContent().split("_");
                startDate = array[0];
                endDate = array[1];
                binding.tvStartTime.setText(startDate);
                binding.tvEndTime.setText(endDate);
            }

        }

    }

    /**
     * 保留两位小数
     */
    private class DecimalLimitWatcher implements TextWatcher{

        /**
         * Maximum number of characters allowed while the text has no dot.
         */
        private int maxLength;

        public DecimalLimitWatcher(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without a dot, a text longer than maxLength loses the character at index maxLength;
            // with a limit of 4, "12345" becomes "1234". With a dot past index 0, a third decimal
            // is removed: "3.456" becomes "3.45". A leading dot has index 0 and is counted under
            // the no-dot length rule. Each deletion runs this method again on the shorter text.
            String content = s.toString();
            int index = content.indexOf(".");
            if(index <= 0){
                if(content.length() > maxLength){
                    s.delete(maxLength,maxLength+1);
                }

            }else{
                if(content.length() - index -1 > 2){
                    s.delete(index+3,index+4);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A picker still on screen is dismissed when the activity is destroyed, and the reference
        // is dropped.
        if(datePicker != null && datePicker.isVisible()){
            datePicker.dismiss();
            datePicker = null;
        }
    }
}
