/*
 * Binds the activity_create_one_yuan layout. It casts fifteen slots of the mapped view array into
 * typed fields, and the included title_bar layout arrives as its own TitleBarBinding. The outer
 * layout has no variables, so invalidateAll, hasPendingBindings and executeBindings each handle
 * one flag and pass the call on to titleBar. Callers get an instance through inflate or bind, and
 * bind rejects a view whose tag names another layout.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

public class ActivityCreateOneYuanBinding extends ViewDataBinding {

    /**
     * Describes the include's placement so mapBindings can bind the included layout into its slot.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: the root, the one include and thirteen views with ids.
        sIncludes = new IncludedLayouts(15);
        // The root, slot 0, holds one include of title_bar, which goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, slots 2 to 14, and the constructor's casts below must use the
        // same numbers.
        sViewsWithIds.put(R.id.info_active_name, 2);
        sViewsWithIds.put(R.id.help_user, 3);
        sViewsWithIds.put(R.id.help_course, 4);
        sViewsWithIds.put(R.id.info_help_reword, 5);
        sViewsWithIds.put(R.id.onyuan_endTime, 6);
        sViewsWithIds.put(R.id.et_money, 7);
        sViewsWithIds.put(R.id.et_agency_money, 8);
        sViewsWithIds.put(R.id.tv_ratio, 9);
        sViewsWithIds.put(R.id.info_thanks_world, 10);
        sViewsWithIds.put(R.id.et_desc, 11);
        sViewsWithIds.put(R.id.tv_text_count, 12);
        sViewsWithIds.put(R.id.fl_save, 13);
        sViewsWithIds.put(R.id.panel_root, 14);
    }

    public final EditText etAgencyMoney;
    public final EditText etDesc;
    public final EditText etMoney;
    public final FrameLayout flSave;
    public final InfoViewTwo helpCourse;
    public final InfoViewTwo helpUser;
    public final InputInfoView infoActiveName;
    /**
     * Bound to the view with id info_help_reword, slot 5.
     */
    public final InfoViewTwo infoHelpReward;
    public final InputInfoView infoThanksWorld;
    public final TextView onyuanEndTime;
    public final KPSwitchPanelLinearLayout panelRoot;
    /**
     * A binding object, not a view, because the title bar is an include.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvRatio;
    public final TextView tvTextCount;
    /**
     * The root; its type comes from slot 0.
     */
    private final KPSwitchRootLinearLayout mboundView0;

    public ActivityCreateOneYuanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills all 15 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (KPSwitchRootLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Indexes must match sViewsWithIds: et_agency_money is slot 8 and et_money is slot 7, so
        // swapping them would put each amount field on the other view.
        this.etAgencyMoney = (EditText) bindings[8];
        this.etDesc = (EditText) bindings[11];
        this.etMoney = (EditText) bindings[7];
        this.flSave = (FrameLayout) bindings[13];
        // helpCourse is slot 4 and helpUser is slot 3, the same order as their ids above.
        this.helpCourse = (InfoViewTwo) bindings[4];
        this.helpUser = (InfoViewTwo) bindings[3];
        this.infoActiveName = (InputInfoView) bindings[2];
        this.infoHelpReward = (InfoViewTwo) bindings[5];
        this.infoThanksWorld = (InputInfoView) bindings[10];
        this.onyuanEndTime = (TextView) bindings[6];
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[14];
        // Slot 1 holds the include's binding; setContainedBinding links it to this binding as its
        // child.
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvRatio = (TextView) bindings[9];
        this.tvTextCount = (TextView) bindings[12];
        setRootTag(root);
        // Runs last, once every field is set, because it reaches into titleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passed on so the title bar is also marked for a new pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the title bar still has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The outer layout has nothing of its own to set, so only the flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar's bindings run as part of this pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Overwritten with 1 by the constructor's invalidateAll; nonzero means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCreateOneYuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOneYuanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides
        // whether the view joins root.
        return DataBindingUtil.<ActivityCreateOneYuanBinding>inflate(inflater, R.layout.activity_create_one_yuan, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateOneYuanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOneYuanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_create_one_yuan, null, false), bindingComponent);
    }

    public static ActivityCreateOneYuanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateOneYuanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_create_one_yuan carries this tag; any other view
        // throws here instead of being cast into the wrong fields.
        if (!"layout-v2/activity_create_one_yuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateOneYuanBinding(bindingComponent, view);
    }
}
