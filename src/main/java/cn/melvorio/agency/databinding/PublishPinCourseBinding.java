/*
 * Binds the publish_pin_course layout. On construction it finds 29 views and four included
 * sub-layouts by slot index and keeps them as final fields. Slot 0 is the root and slot 1 the
 * inner container. Slots 2 to 5 hold the included title bar and three dividers, and slots 6 to 32
 * hold the views that have ids. The layout binds no variables, so a rebind only hands work to the
 * four included bindings. All state is one dirty-flag word guarded by synchronizing on this.
 * Changes reported for local field 0, the title bar, set flag 0.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

public class PublishPinCourseBinding extends ViewDataBinding {

    /**
     * Tells mapBindings which slots hold included layouts. The table has 33 slots, one for each
     * index filled into the bindings array.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(33);
        // The root view at slot 0 includes title_bar_white, and that binding lands in slot 2.
        includes.setIncludes(0,
                new String[]{"title_bar_white"},
                new int[]{2},
                new int[]{R.layout.title_bar_white});
        // The container at slot 1 includes divider8 three times. Each copy gets its own binding in
        // slots 3, 4 and 5, which are read back as dividerFirst, dividerSecond and dividerThird.
        includes.setIncludes(1,
                new String[]{"divider8", "divider8", "divider8"},
                new int[]{3, 4, 5},
                new int[]{R.layout.divider8, R.layout.divider8, R.layout.divider8});
        // Maps view ids to array slots so mapBindings can place views that have an id. For
        // example, R.id.fl_cover goes to slot 6, and the constructor casts that slot to
        // FrameLayout as flCover. Slot numbers must stay unique and below 33.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_cover, 6);
        viewsWithIds.put(R.id.iv_cover, 7);
        viewsWithIds.put(R.id.tv_add_cover, 8);
        viewsWithIds.put(R.id.tv_lab, 9);
        viewsWithIds.put(R.id.tv_info, 10);
        viewsWithIds.put(R.id.iv_arrow, 11);
        viewsWithIds.put(R.id.rl_choose_course, 12);
        viewsWithIds.put(R.id.iv_bg, 13);
        viewsWithIds.put(R.id.tv_course_name, 14);
        viewsWithIds.put(R.id.tv_course_price, 15);
        viewsWithIds.put(R.id.tv_course_times, 16);
        viewsWithIds.put(R.id.fl_choose, 17);
        viewsWithIds.put(R.id.course_startTime, 18);
        viewsWithIds.put(R.id.course_endTime, 19);
        viewsWithIds.put(R.id.info_pin_price, 20);
        viewsWithIds.put(R.id.info_pin_master_price, 21);
        viewsWithIds.put(R.id.info_pin_ding_price, 22);
        viewsWithIds.put(R.id.active_startTime, 23);
        viewsWithIds.put(R.id.active_endTime, 24);
        viewsWithIds.put(R.id.info_count, 25);
        viewsWithIds.put(R.id.info_number, 26);
        viewsWithIds.put(R.id.info_reword, 27);
        viewsWithIds.put(R.id.et_desc, 28);
        viewsWithIds.put(R.id.tv_toast, 29);
        viewsWithIds.put(R.id.fl_save, 30);
        viewsWithIds.put(R.id.btn_save, 31);
        viewsWithIds.put(R.id.panel_root, 32);
    }
    // views
    public final TextView activeEndTime;
    public final TextView activeStartTime;
    public final TextView btnSave;
    public final TextView courseEndTime;
    public final TextView courseStartTime;
    public final EditText etDesc;
    public final FrameLayout flChoose;
    public final FrameLayout flCover;
    public final FrameLayout flSave;
    public final InputInfoView infoCount;
    public final InputInfoView infoNumber;
    public final InputInfoView infoDingPrice;
    public final InputInfoView infoPinMasterPrice;
    public final InputInfoView infoPinPrice;
    public final InfoViewTwo infoReword;
    public final ImageView ivArrow;
    public final ImageView ivBg;
    public final ImageView ivCover;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final RelativeLayout rlChooseCourse;
    public final TextView tvAddCover;
    public final TextView tvCourseName;
    public final TextView tvCoursePrice;
    public final TextView tvCourseTimes;
    public final TextView tvInfo;
    public final TextView tvLab;
    public final TextView tvToast;
    /**
     * The root and the inner container stay private. The constructor clears their tags.
     */
    private final KPSwitchRootLinearLayout root;
    private final LinearLayout llContainer;
    /**
     * These three divider bindings take part in invalidation, pending checks and rebinds, but they
     * are not exposed.
     */
    private final Divider8Binding dividerFirst;
    private final Divider8Binding dividerSecond;
    private final Divider8Binding dividerThird;
    public final TitleBarWhiteBinding titleBar;
    // runtime
    private long dirtyFlags = -1;

    /**
     * Wraps a view that is already inflated. bind checks the root's layout tag before it reaches
     * this constructor.
     */
    public PublishPinCourseBinding(DataBindingComponent bindingComponent, View view) {
        // The last argument, 1, is the number of observable local fields. It matches the single
        // case handled in onFieldChange.
        super(bindingComponent, view, 1);
        // mapBindings walks the view tree once and returns the 33-slot array. Each cast below must
        // match the view type in its slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 33, includes, viewsWithIds);
        this.activeEndTime = (TextView) bindings[24];
        this.activeStartTime = (TextView) bindings[23];
        this.btnSave = (TextView) bindings[31];
        this.courseEndTime = (TextView) bindings[19];
        this.courseStartTime = (TextView) bindings[18];
        this.etDesc = (EditText) bindings[28];
        this.flChoose = (FrameLayout) bindings[17];
        this.flCover = (FrameLayout) bindings[6];
        this.flSave = (FrameLayout) bindings[30];
        this.infoCount = (InputInfoView) bindings[25];
        this.infoNumber = (InputInfoView) bindings[26];
        this.infoDingPrice = (InputInfoView) bindings[22];
        this.infoPinMasterPrice = (InputInfoView) bindings[21];
        this.infoPinPrice = (InputInfoView) bindings[20];
        this.infoReword = (InfoViewTwo) bindings[27];
        this.ivArrow = (ImageView) bindings[11];
        this.ivBg = (ImageView) bindings[13];
        this.ivCover = (ImageView) bindings[7];
        this.root = (KPSwitchRootLinearLayout) bindings[0];
        // Clearing the tags on the root and the container removes the marker tags that mapBindings
        // used. setRootTag then attaches this binding to the root.
        this.root.setTag(null);
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.dividerFirst = (Divider8Binding) bindings[3];
        // setContainedBinding links each included binding to this one as its container, so the
        // child's rebind requests go through this parent.
        setContainedBinding(this.dividerFirst);
        this.dividerSecond = (Divider8Binding) bindings[4];
        setContainedBinding(this.dividerSecond);
        this.dividerThird = (Divider8Binding) bindings[5];
        setContainedBinding(this.dividerThird);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[32];
        this.rlChooseCourse = (RelativeLayout) bindings[12];
        this.titleBar = (TitleBarWhiteBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvAddCover = (TextView) bindings[8];
        this.tvCourseName = (TextView) bindings[14];
        this.tvCoursePrice = (TextView) bindings[15];
        this.tvCourseTimes = (TextView) bindings[16];
        this.tvInfo = (TextView) bindings[10];
        this.tvLab = (TextView) bindings[9];
        this.tvToast = (TextView) bindings[29];
        setRootTag(view);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only flag 1 (0x2) and leaves flag 0 for title bar changes. hasPendingBindings
            // treats any nonzero value as pending.
            dirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so the next pass refreshes them as well.
        titleBar.invalidateAll();
        dividerFirst.invalidateAll();
        dividerSecond.invalidateAll();
        dividerThird.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's own flags under the lock first. Then it asks the included
            // bindings in turn, and the first one with pending work makes the answer true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (dividerFirst.hasPendingBindings()) {
            return true;
        }
        if (dividerSecond.hasPendingBindings()) {
            return true;
        }
        if (dividerThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false reports that nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 (0x1) and returns true, which makes the base class
            // request a rebind. Any other field id returns false and triggers no rebind.
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them inside one lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each included binding runs its own pending bindings: the title bar first, then the three
        // dividers.
        executeBindingsOn(titleBar);
        executeBindingsOn(dividerFirst);
        executeBindingsOn(dividerSecond);
        executeBindingsOn(dividerThird);
    }
    public static PublishPinCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates this class for the layout. attachToRoot decides whether
        // the new view is added to root.
        return (PublishPinCourseBinding)DataBindingUtil.inflate(inflater, R.layout.publish_pin_course, root, attachToRoot, bindingComponent);
    }
    public static PublishPinCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the result.
        return bind(inflater.inflate(R.layout.publish_pin_course, null, false), bindingComponent);
    }
    public static PublishPinCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag it found.
        if (!"layout-v2/publish_pin_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPinCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
