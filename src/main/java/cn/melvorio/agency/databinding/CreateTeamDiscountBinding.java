/*
 * Gives callers typed references to every view in the create_team_discount layout, so none has to
 * be looked up by id. The constructor has the data-binding library walk the inflated tree once
 * through mapBindings. That call fills a 21-slot array whose indices come from INCLUDES and
 * VIEWS_WITH_IDS, and each slot is then cast into a final field. One title_bar and three divider8
 * child bindings are attached with setContainedBinding, so invalidateAll, hasPendingBindings and
 * executeBindings pass through to them. This binding sets no values of its own, and mDirtyFlags,
 * read and written under the instance lock, is its only mutable state.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class CreateTeamDiscountBinding extends ViewDataBinding {

    /**
     * The size 21 covers slots 0 to 20: 0 is the root, 1 the content layout, 2 to 5 the included
     * layouts and 6 to 20 the views in VIEWS_WITH_IDS. Adding a slot means raising both this size
     * and the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(21);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Registers three divider8 includes as children of the view in slot 1 and stores them in
        // slots 3, 4 and 5. The name, slot and layout arrays must stay the same length and in
        // matching order.
        INCLUDES.setIncludes(1, new String[]{"divider8", "divider8", "divider8"}, new int[]{3, 4, 5}, new int[]{R.layout.divider8, R.layout.divider8, R.layout.divider8});
        // The title_bar include is a child of the root in slot 0 and lands in slot 2, which the
        // constructor casts to TitleBarBinding.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        // Views reached by android:id are placed at these slots. Each value must be unique and
        // below 21, or mapBindings indexes past the array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_cover, 6);
        VIEWS_WITH_IDS.put(R.id.iv_cover, 7);
        VIEWS_WITH_IDS.put(R.id.tv_add_cover, 8);
        // Field names do not echo these ids. For example, slot 9 (info_course_name) becomes
        // inputTitle, 12 becomes inputPinCount, 13 inputPrice and 14 inputDiscount, so trace a
        // field by its slot number.
        VIEWS_WITH_IDS.put(R.id.info_course_name, 9);
        VIEWS_WITH_IDS.put(R.id.active_startTime, 10);
        VIEWS_WITH_IDS.put(R.id.active_endTime, 11);
        VIEWS_WITH_IDS.put(R.id.info_count, 12);
        VIEWS_WITH_IDS.put(R.id.info_ding_price, 13);
        VIEWS_WITH_IDS.put(R.id.info_zhe_price, 14);
        VIEWS_WITH_IDS.put(R.id.info_active_introduce, 15);
        VIEWS_WITH_IDS.put(R.id.info_reword, 16);
        VIEWS_WITH_IDS.put(R.id.et_desc, 17);
        VIEWS_WITH_IDS.put(R.id.fl_save, 18);
        VIEWS_WITH_IDS.put(R.id.btn_save, 19);
        VIEWS_WITH_IDS.put(R.id.panel_root, 20);
    }
    /**
     * Slot 0, the KPSwitchRootLinearLayout at the top of the inflated tree.
     */
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout rootView;
    public final android.widget.TextView activeEndTime;
    public final android.widget.TextView activeStartTime;
    public final android.widget.TextView btnSave;
    public final android.widget.EditText etDescription;
    public final android.widget.FrameLayout coverLayout;
    public final android.widget.FrameLayout bottomLayout;
    public final cn.melvorio.agency.customview.InfoViewTwo infoActiveIntroduce;
    public final cn.melvorio.agency.customview.InputInfoView inputPinCount;
    public final cn.melvorio.agency.customview.InputInfoView inputTitle;
    public final cn.melvorio.agency.customview.InputInfoView inputPrice;
    public final cn.melvorio.agency.customview.InfoViewTwo infoReword;
    public final cn.melvorio.agency.customview.InputInfoView inputDiscount;
    public final android.widget.ImageView ivCover;
    private final android.widget.LinearLayout contentLayout;
    public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout panelRoot;
    public final cn.melvorio.agency.databinding.TitleBarBinding titleBar;
    /**
     * The three divider bindings are private and are used only to pass invalidation and rebinding
     * through to the included dividers.
     */
    private final cn.melvorio.agency.databinding.Divider8Binding divider3;
    private final cn.melvorio.agency.databinding.Divider8Binding divider4;
    private final cn.melvorio.agency.databinding.Divider8Binding divider5;
    public final android.widget.TextView tvAddCover;

    // bit 0: title bar changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateTeamDiscountBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument gives the base class one local field slot; onFieldChange treats local
        // field id 0 as the title bar.
        super(bindingComponent, root, 1);
        // Walks the tree once and returns one object per slot, with included layouts already
        // wrapped in their own binding classes, so slots 2 to 5 hold bindings rather than views.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS);
        this.activeEndTime = (android.widget.TextView) bindings[11];
        this.activeStartTime = (android.widget.TextView) bindings[10];
        this.btnSave = (android.widget.TextView) bindings[19];
        this.etDescription = (android.widget.EditText) bindings[17];
        this.coverLayout = (android.widget.FrameLayout) bindings[6];
        this.bottomLayout = (android.widget.FrameLayout) bindings[18];
        this.infoActiveIntroduce = (cn.melvorio.agency.customview.InfoViewTwo) bindings[15];
        this.inputPinCount = (cn.melvorio.agency.customview.InputInfoView) bindings[12];
        this.inputTitle = (cn.melvorio.agency.customview.InputInfoView) bindings[9];
        this.inputPrice = (cn.melvorio.agency.customview.InputInfoView) bindings[13];
        this.infoReword = (cn.melvorio.agency.customview.InfoViewTwo) bindings[16];
        this.inputDiscount = (cn.melvorio.agency.customview.InputInfoView) bindings[14];
        this.ivCover = (android.widget.ImageView) bindings[7];
        this.rootView = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so afterwards getTag() on this root
        // returns null.
        this.rootView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider3 = (cn.melvorio.agency.databinding.Divider8Binding) bindings[3];
        // Making this binding the divider's parent routes the divider's rebind requests through
        // this binding, so they run in its pass.
        setContainedBinding(this.divider3);
        this.divider4 = (cn.melvorio.agency.databinding.Divider8Binding) bindings[4];
        setContainedBinding(this.divider4);
        this.divider5 = (cn.melvorio.agency.databinding.Divider8Binding) bindings[5];
        setContainedBinding(this.divider5);
        this.panelRoot = (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[20];
        this.titleBar = (cn.melvorio.agency.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvAddCover = (android.widget.TextView) bindings[8];
        // Stores this binding on the root so the library can hand back the same instance for that
        // view later.
        setRootTag(root);
        // Schedules the first pass so the included layouts are bound even though this class sets
        // nothing itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits with bit 1 alone. The children are
                // invalidated before requestRebind so that one scheduled pass covers all four.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        divider3.invalidateAll();
        divider4.invalidateAll();
        divider5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (divider4.hasPendingBindings()) {
            return true;
        }
        if (divider5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0 and returns true; any other field id from the title bar is
     * reported as no change.
     */
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change that arrives during
            // the pass sets new bits and leads to a further pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this same pass, in a fixed order: title bar,
        // then the dividers.
        executeBindingsOn(titleBar);
        executeBindingsOn(divider3);
        executeBindingsOn(divider4);
        executeBindingsOn(divider5);
    }

    /**
     * With a parent, DataBindingUtil picks the binding class from the layout id. When attachToRoot
     * is true, the new view is added to root.
     */
    public static CreateTeamDiscountBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreateTeamDiscountBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (CreateTeamDiscountBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.create_team_discount, root, attachToRoot, component);
    }
    public static CreateTeamDiscountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then relies on bind to check the root tag and build the binding.
     */
    public static CreateTeamDiscountBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.create_team_discount, null, false), component);
    }
    public static CreateTeamDiscountBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CreateTeamDiscountBinding bind(View view, android.databinding.DataBindingComponent component) {
        // The root must carry exactly this tag. A missing tag fails too, for example with the
        // message "view tag isn't correct on view:null". Because the constructor clears the tag,
        // binding the same root a second time throws.
        if (!"layout-v2/create_team_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateTeamDiscountBinding(component, view);
    }
}
