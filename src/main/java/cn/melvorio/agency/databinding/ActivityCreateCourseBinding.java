/*
 * Binds the create-course form screen to typed fields: a title bar, two divider includes, a cover
 * picker, a column of info rows, a trial section, expand and save controls, and a keyboard-switch
 * panel. mapBindings fills a 32-slot array once, and the constructor casts each slot to its field,
 * keeping the divider bindings and their host layouts private. The layout declares no variables,
 * so a rebind just forwards to the title bar and both dividers. Only the title bar's changes are
 * observed, setting bit 0 of mDirtyFlags, and invalidateAll sets bit 1.
 */
package cn.melvorio.agency.databinding;

import cn.melvorio.agency.R;

public class ActivityCreateCourseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes by host: the root (entry 0) gets title_bar in slot 3, and the linear layouts at
        // entries 1 and 2 each get one divider8, in slots 4 and 5. Because divider8 is used twice,
        // each copy has its own slot and binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {3}, new int[] {R.layout.title_bar});
        sIncludes.setIncludes(1, new String[] {"divider8"}, new int[] {4}, new int[] {R.layout.divider8});
        sIncludes.setIncludes(2, new String[] {"divider8"}, new int[] {5}, new int[] {R.layout.divider8});
        // Id views take slots 6 to 31 in the order listed. Each number must equal the index the
        // constructor casts for its field, so adding a view means renumbering both places and
        // growing the size of 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.fl_cover, 7);
        sViewsWithIds.put(R.id.iv_cover, 8);
        sViewsWithIds.put(R.id.tv_add_cover, 9);
        sViewsWithIds.put(R.id.info_course_name, 10);
        sViewsWithIds.put(R.id.info_grade, 11);
        sViewsWithIds.put(R.id.info_subject, 12);
        sViewsWithIds.put(R.id.info_classType, 13);
        sViewsWithIds.put(R.id.info_price, 14);
        sViewsWithIds.put(R.id.info_course_times, 15);
        sViewsWithIds.put(R.id.info_course_info, 16);
        sViewsWithIds.put(R.id.expand_layout, 17);
        sViewsWithIds.put(R.id.info_teacher, 18);
        sViewsWithIds.put(R.id.info_start_time, 19);
        // Slot 20 is read into the infoPlace field; fields are matched to ids by slot number, not
        // by name.
        sViewsWithIds.put(R.id.info_class_place, 20);
        sViewsWithIds.put(R.id.info_tags, 21);
        sViewsWithIds.put(R.id.info_trial_video, 22);
        // Slot 23 is read into ivSwitchTrial.
        sViewsWithIds.put(R.id.iv_swith_trial, 23);
        sViewsWithIds.put(R.id.ll_allow_trial, 24);
        sViewsWithIds.put(R.id.et_trial_count, 25);
        sViewsWithIds.put(R.id.tv_rules, 26);
        sViewsWithIds.put(R.id.fl_expand, 27);
        sViewsWithIds.put(R.id.tv_expand, 28);
        sViewsWithIds.put(R.id.fl_save, 29);
        sViewsWithIds.put(R.id.btn_save, 30);
        // The panel here is an ordinary id view in the last slot, 31, not an include host.
        sViewsWithIds.put(R.id.panel_root, 31);
    }
    // views
    public final android.widget.TextView btnSave;
    public final android.widget.EditText etTrialCount;
    public final net.cachapa.expandablelayout.ExpandableLayout expandLayout;
    public final android.widget.FrameLayout flCover;
    public final android.widget.FrameLayout flExpand;
    public final android.widget.FrameLayout flSave;
    public final cn.melvorio.agency.customview.InputInfoView infoPlace;
    public final cn.melvorio.agency.customview.InfoViewTwo infoClassType;
    public final cn.melvorio.agency.customview.InfoViewTwo infoCourseInfo;
    public final cn.melvorio.agency.customview.InputInfoView infoCourseName;
    public final cn.melvorio.agency.customview.InputInfoView infoCourseTimes;
    public final cn.melvorio.agency.customview.InfoViewTwo infoGrade;
    public final cn.melvorio.agency.customview.InputInfoView infoPrice;
    public final cn.melvorio.agency.customview.InputInfoView infoStartTime;
    public final cn.melvorio.agency.customview.InfoViewTwo infoSubject;
    public final cn.melvorio.agency.customview.InfoViewTwo infoTags;
    public final cn.melvorio.agency.customview.InfoViewTwo infoTeacher;
    public final cn.melvorio.agency.customview.InfoViewTwo infoTrialVideo;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivSwitchTrial;
    public final android.widget.LinearLayout llAllowTrial;
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout rootLayout;
    public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout panelRoot;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView tvAddCover;
    public final android.widget.TextView tvExpand;
    public final android.widget.TextView tvRules;
    private final cn.melvorio.agency.databinding.Divider8Binding divider1;
    private final android.widget.LinearLayout divider1Layout;
    private final cn.melvorio.agency.databinding.Divider8Binding divider2;
    private final android.widget.LinearLayout divider2Layout;
    public final cn.melvorio.agency.databinding.TitleBarBinding titleBar;
    // dirty flag values
    private long mDirtyFlags = -1L;

    public ActivityCreateCourseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Only one local field, the title bar, is observed. The dividers are contained bindings,
        // but onFieldChange has no case for them, so their changes set no bit here.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and returns views and include bindings at the indices
        // from the two static tables; the array length must cover the highest slot, 31.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.TextView) bindings[30];
        this.etTrialCount = (android.widget.EditText) bindings[25];
        this.expandLayout = (net.cachapa.expandablelayout.ExpandableLayout) bindings[17];
        this.flCover = (android.widget.FrameLayout) bindings[7];
        this.flExpand = (android.widget.FrameLayout) bindings[27];
        this.flSave = (android.widget.FrameLayout) bindings[29];
        this.infoPlace = (cn.melvorio.agency.customview.InputInfoView) bindings[20];
        this.infoClassType = (cn.melvorio.agency.customview.InfoViewTwo) bindings[13];
        this.infoCourseInfo = (cn.melvorio.agency.customview.InfoViewTwo) bindings[16];
        this.infoCourseName = (cn.melvorio.agency.customview.InputInfoView) bindings[10];
        this.infoCourseTimes = (cn.melvorio.agency.customview.InputInfoView) bindings[15];
        this.infoGrade = (cn.melvorio.agency.customview.InfoViewTwo) bindings[11];
        this.infoPrice = (cn.melvorio.agency.customview.InputInfoView) bindings[14];
        this.infoStartTime = (cn.melvorio.agency.customview.InputInfoView) bindings[19];
        this.infoSubject = (cn.melvorio.agency.customview.InfoViewTwo) bindings[12];
        this.infoTags = (cn.melvorio.agency.customview.InfoViewTwo) bindings[21];
        this.infoTeacher = (cn.melvorio.agency.customview.InfoViewTwo) bindings[18];
        this.infoTrialVideo = (cn.melvorio.agency.customview.InfoViewTwo) bindings[22];
        this.ivCover = (android.widget.ImageView) bindings[8];
        this.ivSwitchTrial = (android.widget.ImageView) bindings[23];
        this.llAllowTrial = (android.widget.LinearLayout) bindings[24];
        this.rootLayout = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
        // The root and both divider hosts are found through data binding tags, not ids, so each
        // tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.divider1Layout = (android.widget.LinearLayout) bindings[1];
        this.divider1Layout.setTag(null);
        // Slots 4 and 5 hold separate Divider8Binding instances, one per include.
        this.divider1 = (cn.melvorio.agency.databinding.Divider8Binding) bindings[4];
        // Makes this binding the parent, so a rebind requested by the divider is routed through
        // here; the same is done for divider2 and the title bar.
        setContainedBinding(this.divider1);
        this.divider2Layout = (android.widget.LinearLayout) bindings[2];
        this.divider2Layout.setTag(null);
        this.divider2 = (cn.melvorio.agency.databinding.Divider8Binding) bindings[5];
        setContainedBinding(this.divider2);
        this.panelRoot = (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[31];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.titleBar = (cn.melvorio.agency.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.tvAddCover = (android.widget.TextView) bindings[9];
        this.tvExpand = (android.widget.TextView) bindings[28];
        this.tvRules = (android.widget.TextView) bindings[26];
        // Must follow mapBindings, since it overwrites the root's tag with this binding.
        setRootTag(root);
        // Marks all work pending and schedules the first pass, so the includes are bound without
        // any change event.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 replaces any pending bit 0; the title bar and both dividers are invalidated
            // directly after.
            mDirtyFlags = 0x2;
        }
        titleBar.invalidateAll();
        divider1.invalidateAll();
        divider2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, then the title bar, divider1 and divider2 in order; the first with
            // pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout has no variables, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title bar; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0. Other field ids return false and leave the flags
            // unchanged.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so a change arriving during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three children run on every pass, whatever bits were set, in title bar, divider1,
        // divider2 order.
        executeBindingsOn(titleBar);
        executeBindingsOn(divider1);
        executeBindingsOn(divider2);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
      flag mapping end*/
    public static ActivityCreateCourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when none is passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateCourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and attaches the view to root only
        // when attachToRoot is true.
        return (ActivityCreateCourseBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.activity_create_course, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateCourseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateCourseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the root's layout params are not
        // resolved against a container; bind then checks the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.activity_create_course, null, false), bindingComponent);
    }
    public static ActivityCreateCourseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateCourseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for the layout-v2 variant of this layout. A view from
        // another layout throws, and the message includes the tag found.
        if (!"layout-v2/activity_create_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
      flag mapping end*/
}
