/*
 * Binds the agency info screen, R.layout.activity_agency_info, and exposes its header, logo, name,
 * area, address, phone, type and summary views, the save button, a keyboard panel and the included
 * title bar as typed fields. mapBindings fills 20 slots using an include table and an id table,
 * and the constructor casts each slot into its field. The constructor also clears the mapping tags
 * on the root and on the content layout, and it registers the title bar and three divider8
 * includes as contained bindings. Full refreshes, pending checks and binding passes always cover
 * those four includes in the same order. Only title bar changes are observed through mDirtyFlags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoView;
import cn.melvorio.agency.customview.InputInfoView;

public class AgencyInfoBinding extends ViewDataBinding  {

    /**
     * Includes are keyed by the slot of their parent view. Slot 1, the content layout, holds three
     * divider8 includes at slots 3, 4 and 5. The root at slot 0 holds title_bar at slot 2.
     */
    private static final IncludedLayouts INCLUDES =
        new IncludedLayouts(20);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(1, new String[]
            {"divider8", "divider8", "divider8"}, new int[]
            {3, 4, 5}, new int[]
            {R.layout.divider8, R.layout.divider8, R.layout.divider8});
        INCLUDES.setIncludes(
            0, new String[] {"title_bar"},
            new int[] {2}, new int[] {R.layout.title_bar});
        // Ids fill slots 6 through 19. For example, R.id.agency_address lands in slot 11, which
        // the constructor reads as streetInput, and R.id.panel_root takes the last slot, 19.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_head, 6);
        VIEWS_WITH_IDS.put(R.id.iv_head, 7);
        VIEWS_WITH_IDS.put(R.id.agency_name, 8);
        VIEWS_WITH_IDS.put(R.id.iv_agency_auth, 9);
        VIEWS_WITH_IDS.put(R.id.agency_area, 10);
        VIEWS_WITH_IDS.put(R.id.agency_address, 11);
        VIEWS_WITH_IDS.put(R.id.agency_phone, 12);
        VIEWS_WITH_IDS.put(R.id.agency_type, 13);
        VIEWS_WITH_IDS.put(R.id.agency_summary, 14);
        VIEWS_WITH_IDS.put(R.id.fl_logo, 15);
        VIEWS_WITH_IDS.put(R.id.iv_logo, 16);
        VIEWS_WITH_IDS.put(R.id.fl_save, 17);
        VIEWS_WITH_IDS.put(R.id.btn_save, 18);
        VIEWS_WITH_IDS.put(R.id.panel_root, 19);
    }
    public final InputInfoView streetInput;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final InfoView agencyArea;
    public final TextView tvAgencyName;
    public final InputInfoView phoneInput;
    public final InfoView agencySummary;
    public final TextView agencyType;
    public final ImageView certifiedIcon;
    public final ImageView logoBackground;
    private final KPSwitchRootLinearLayout switchRoot;
    public final ImageView logoImage;
    private final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    private final Divider8Binding firstDivider;
    private final Divider8Binding secondDivider;
    private final Divider8Binding thirdDivider;
    public final TextView btnSave;
    public final FrameLayout flLogo;
    public final FrameLayout saveFrame;
    public final TitleBarBinding titleBar;
    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public AgencyInfoBinding(DataBindingComponent bindingComponent, View root) {
        // There is only one observed local field, the title bar. The three dividers are contained
        // bindings, but they are not observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS);
        this.streetInput = (InputInfoView) bindings[11];
        this.agencyArea = (InfoView) bindings[10];
        this.tvAgencyName = (TextView) bindings[8];
        this.phoneInput = (InputInfoView) bindings[12];
        this.agencySummary = (InfoView) bindings[14];
        this.agencyType = (TextView) bindings[13];
        this.certifiedIcon = (ImageView) bindings[9];
        this.logoBackground = (ImageView) bindings[7];
        // The root KPSwitchRootLinearLayout comes from slot 0, and the content layout comes from
        // slot 1, the parent of the divider includes. Both have their mapping tags cleared.
        this.switchRoot = (KPSwitchRootLinearLayout) bindings[0];
        this.switchRoot.setTag(null);
        this.logoImage = (ImageView) bindings[16];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[6];
        this.btnSave = (TextView) bindings[18];
        this.flLogo = (FrameLayout) bindings[15];
        this.saveFrame = (FrameLayout) bindings[17];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        // Only the slot index matters here, not where this assignment sits: panelRoot is always
        // slot 19, whatever order the fields are filled in.
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[19];
        this.firstDivider = (Divider8Binding) bindings[3];
        setContainedBinding(this.firstDivider);
        this.secondDivider = (Divider8Binding) bindings[4];
        setContainedBinding(this.secondDivider);
        this.thirdDivider = (Divider8Binding) bindings[5];
        setContainedBinding(this.thirdDivider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Bit 0x1 is left for title bar changes recorded by
                // onChangeTitleBar.
                mDirtyFlags = 0x2L;
        }
        // Each included binding is invalidated as well, so one full refresh reaches the title bar
        // and all three dividers before the rebind is requested.
        titleBar.invalidateAll();
        firstDivider.invalidateAll();
        secondDivider.invalidateAll();
        thirdDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending source it finds. It checks its own flags first, then
        // each include in the same order invalidateAll uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (firstDivider.hasPendingBindings()) {
            return true;
        }
        if (secondDivider.hasPendingBindings()) {
            return true;
        }
        if (thirdDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled. A field id of 0 on it sets bit 0x1 and
        // reports a change; any other combination returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that onChangeTitleBar uses, so a
        // change that arrives mid-pass schedules the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Included bindings rebind after this one, in slot order: title bar 2, then dividers 3, 4
        // and 5.
        executeBindingsOn(titleBar);
        executeBindingsOn(firstDivider);
        executeBindingsOn(secondDivider);
        executeBindingsOn(thirdDivider);
    }
    public static AgencyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_agency_info, root, attachToRoot, bindingComponent);
    }
    public static AgencyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_agency_info, null, false), bindingComponent);
    }
    public static AgencyInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. Any other view throws before the constructor
        // could cast its children into the wrong types.
        if (!"layout/activity_agency_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyInfoBinding(bindingComponent, view);
    }

}
