/*
 * Binds the activity_create_ticket layout to typed view fields and one included title-bar binding,
 * and keeps that child's rebinding in step with its own. The static tables tell mapBindings which
 * slot each view lands in. The constructor casts those 25 slots into fields, marks everything
 * dirty and requests a rebind. After that, a change reported by the title bar sets a bit in sz,
 * hasPendingBindings reads sz, and executeBindings clears it and runs the title bar's bindings.
 * The static inflateView and bind methods are the ways in, and bind accepts only a root view whose
 * tag matches this layout's expected tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;

public class CreateTicketBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the array mapBindings returns. The constructor reads
     * the same numbers back, so an id and its cast must change together; for example,
     * R.id.btn_save is put at slot 23 and read back as bindings[23].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnSave;
    public final CheckBox checkboxArrange;
    public final CheckBox checkboxDay;
    public final EditText etDay;
    public final EditText etInfo;
    public final EditText etManOne;
    public final EditText etManTwo;
    public final EditText etName;
    public final EditText etZhekou;
    public final FrameLayout flArrangeCheck;
    public final FrameLayout flDayCheck;
    public final FrameLayout flSave;
    public final LinearLayout llArrangeTime;
    public final LinearLayout llDayTime;
    public final LinearLayout llManjian;
    public final LinearLayout llZhekou;
    public final KPSwitchPanelLinearLayout panelRoot;
    private final KPSwitchRootLinearLayout rootLayout;
    /**
     * Holds -1 (every bit set) until the constructor's first invalidateAll. After that,
     * invalidateAll sets it to 2, the title bar's field 0 ORs in 1, and executeBindings resets it
     * to 0.
     */
    private long sz;
    public final TitleBarBinding titleBar;
    public final TextView tvEndTime;
    public final TextView tvLab;
    public final TextView tvStartTime;
    public final TextView tvType;
    public final TextView typeLabValue;
    public final View viewDivider;

    static {
        // The table has 25 slots. Slot 0, the root, holds one include named title_bar, which
        // mapBindings places in slot 1 using R.layout.title_bar; slots 2 to 24 come from
        // sViewsWithIds.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.tv_lab, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.type_lab_value, 6);
        sViewsWithIds.put(R.id.et_info, 7);
        sViewsWithIds.put(R.id.ll_manjian, 8);
        sViewsWithIds.put(R.id.et_man_one, 9);
        sViewsWithIds.put(R.id.et_man_two, 10);
        sViewsWithIds.put(R.id.ll_zhekou, 11);
        sViewsWithIds.put(R.id.et_zhekou, 12);
        sViewsWithIds.put(R.id.fl_day_check, 13);
        sViewsWithIds.put(R.id.checkbox_day, 14);
        sViewsWithIds.put(R.id.ll_day_time, 15);
        sViewsWithIds.put(R.id.et_day, 16);
        sViewsWithIds.put(R.id.fl_araange_check, 17);
        sViewsWithIds.put(R.id.checkbox_arrange, 18);
        sViewsWithIds.put(R.id.ll_arrange_time, 19);
        sViewsWithIds.put(R.id.tv_start_time, 20);
        sViewsWithIds.put(R.id.tv_end_time, 21);
        sViewsWithIds.put(R.id.fl_save, 22);
        sViewsWithIds.put(R.id.btn_save, 23);
        sViewsWithIds.put(R.id.panel_root, 24);
    }

    public CreateTicketBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed local fields; onFieldChange routes only
        // local field 0, the title bar.
        super(bindingComponent, root, 1);
        this.sz = -1;
        // Walks the view tree once and returns 25 entries indexed as set up in the static block:
        // slot 0 is the root, slot 1 is the title bar binding, and slots 2 to 24 are the views
        // with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        btnSave = (TextView) bindings[23];
        checkboxArrange = (CheckBox) bindings[18];
        checkboxDay = (CheckBox) bindings[14];
        etDay = (EditText) bindings[16];
        etInfo = (EditText) bindings[7];
        etManOne = (EditText) bindings[9];
        etManTwo = (EditText) bindings[10];
        etName = (EditText) bindings[4];
        etZhekou = (EditText) bindings[12];
        flArrangeCheck = (FrameLayout) bindings[17];
        flDayCheck = (FrameLayout) bindings[13];
        flSave = (FrameLayout) bindings[22];
        llArrangeTime = (LinearLayout) bindings[19];
        llDayTime = (LinearLayout) bindings[15];
        llManjian = (LinearLayout) bindings[8];
        llZhekou = (LinearLayout) bindings[11];
        rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        // Slot 0 is the root view. Once its tag is cleared, a second bind on the same view
        // fails the tag check and throws.
        this.rootLayout.setTag(null);
        panelRoot = (KPSwitchPanelLinearLayout) bindings[24];
        titleBar = (TitleBarBinding) bindings[1];
        // Links the included binding to this one as its container; invalidateAll,
        // hasPendingBindings and executeBindings below also forward to it directly.
        setContainedBinding(this.titleBar);
        tvEndTime = (TextView) bindings[21];
        tvLab = (TextView) bindings[2];
        tvStartTime = (TextView) bindings[20];
        tvType = (TextView) bindings[3];
        typeLabValue = (TextView) bindings[6];
        viewDivider = (View) bindings[5];
        // Stores this binding on the root view before invalidateAll replaces the -1 start value
        // with 2 and asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 1 bit is replaced by 2, the full-invalidation
        // value.
        synchronized (this) { sz = 2; }
        titleBar.invalidateAll();
        // The child is marked dirty before the rebind is requested, so the coming pass finds work
        // in both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are read under the lock and the child is asked outside it; the result
            // is true if either has work, e.g. sz 0 with a dirty title bar still returns true.
            if (sz != 0) {
                return true;
            }
        }
        return (titleBar.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables to set, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldId_local, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled, cast to the title bar; any other id returns false
                // and sets no bit.
                return (onChangeTitleBar(((TitleBarBinding) localFieldId_local), fieldId));
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 1, so sz 0 becomes 1 and sz 2 becomes 3. Returning true reports
            // the change as needing a rebind, and any other field id is ignored.
            case 0:
                synchronized (this) {
                    sz = (sz | 1L);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen in one locked step, so a change reported during the
            // pass sets a fresh bit. The read value drives nothing, because this binding sets no
            // view properties of its own.
            dirtyFlags = sz;
            sz = 0;
        }
        // The only work done in a pass is the title bar's own pending bindings.
        executeBindingsOn(titleBar);
    }

    public static CreateTicketBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as the default with DataBindingUtil.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CreateTicketBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.activity_create_ticket under root, attaching
        // it only if attachToRoot is true, and returns the binding created for it.
        return (CreateTicketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_create_ticket, root, attachToRoot, bindingComponent);
    }

    public static CreateTicketBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CreateTicketBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root's layout_ attributes are not
        // resolved against a container; the result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_create_ticket, null, false), bindingComponent);
    }

    public static CreateTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CreateTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a tag exactly equal to "layout-v2/activity_create_ticket_0" is accepted. A null or
        // any other tag throws RuntimeException with the tag in the message.
        if ("layout-v2/activity_create_ticket_0".equals(view.getTag())) {
            return new CreateTicketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
