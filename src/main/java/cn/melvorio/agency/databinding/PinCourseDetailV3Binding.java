/*
 * Binds the pin_course_detail_v3 layout. Its root holds an included colour-changing title bar, and
 * an inner container holds two included divider8 layouts. The constructor casts the 37 mapped
 * slots into typed fields and registers all three included bindings as contained. invalidateAll,
 * hasPendingBindings and executeBindings each forward to them in the same fixed order: first
 * divider, second divider, title bar. Bit 0x2 of the flags marks full invalidation and bit 0x1
 * marks title bar changes; executeBindings clears both and only drives the included bindings.
 */
package cn.melvorio.agency.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.melvorio.agency.R;

public class PinCourseDetailV3Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 37 slots are the root at 0, the container at 1, the dividers at 2 and 3, the title
        // bar at 4, and the id-tagged views at 5 to 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The same divider8 layout is included twice inside the container at slot 1. Its two
        // bindings land in slots 2 and 3, in that order.
        sIncludes.setIncludes(1,
                new String[]{"divider8", "divider8"},
                new int[]{2, 3},
                new int[]{R.layout.divider8, R.layout.divider8});
        // The title bar is included directly under the root at slot 0, and its binding lands in
        // slot 4.
        sIncludes.setIncludes(0,
                new String[]{"change_color_title_bar"},
                new int[]{4},
                new int[]{R.layout.change_color_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom, 5);
        sViewsWithIds.put(R.id.tv_one, 6);
        sViewsWithIds.put(R.id.tv_two, 7);
        sViewsWithIds.put(R.id.tv_three, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.iv_cocer, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_orignal_price, 12);
        sViewsWithIds.put(R.id.tv_ding_price, 13);
        sViewsWithIds.put(R.id.button_status, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_master_price, 16);
        sViewsWithIds.put(R.id.tv_team_count, 17);
        sViewsWithIds.put(R.id.tv_active_time, 18);
        sViewsWithIds.put(R.id.ll_ticket, 19);
        sViewsWithIds.put(R.id.tv_ticket_info, 20);
        sViewsWithIds.put(R.id.ll_status, 21);
        sViewsWithIds.put(R.id.tv_status_lab, 22);
        sViewsWithIds.put(R.id.tv_full, 23);
        sViewsWithIds.put(R.id.tv_check_status_detail, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.tv_pin_times, 26);
        sViewsWithIds.put(R.id.tv_surplus_times, 27);
        sViewsWithIds.put(R.id.tv_success_times, 28);
        sViewsWithIds.put(R.id.tv_check_detail, 29);
        sViewsWithIds.put(R.id.rl_course_detail, 30);
        sViewsWithIds.put(R.id.iv_bg, 31);
        sViewsWithIds.put(R.id.tv_course_name, 32);
        sViewsWithIds.put(R.id.tv_course_price, 33);
        sViewsWithIds.put(R.id.tv_course_times, 34);
        sViewsWithIds.put(R.id.tv_course_time, 35);
        sViewsWithIds.put(R.id.tv_desc, 36);
    }
    // views
    public final Button tvStatus;
    public final FrameLayout flBottom;
    public final ImageView ivCourseCover;
    public final ImageView ivCover;
    public final View line;
    public final LinearLayout layoutPinInfo;
    public final LinearLayout layoutCoupon;
    private final RelativeLayout rootLayout;
    private final LinearLayout containerLayout;
    /**
     * Both divider bindings are private, so callers cannot reach them; this class only forwards
     * lifecycle calls to them.
     */
    private final Divider8Binding dividerFirst;
    private final Divider8Binding dividerSecond;
    public final RelativeLayout layoutCourse;
    public final NestedScrollView scrollView;
    public final ChangeColorTitleBarBinding titleBarColor;
    public final TextView tvActivityTime;
    public final TextView tvCheckDetail;
    public final TextView layoutPinStatus;
    public final TextView tvCourseName;
    public final TextView tvCoursePrice;
    public final TextView tvCourseTime;
    public final TextView tvCourseHours;
    public final TextView tvDescription;
    public final TextView tvDeposit;
    public final TextView tvTag;
    public final TextView tvLeaderPrice;
    public final TextView btnActionOne;
    public final TextView tvOriginalPrice;
    public final TextView tvPinTimes;
    public final TextView tvPinPrice;
    public final TextView tvStatusLab;
    public final TextView tvSuccessCount;
    public final TextView tvRemainTimes;
    public final TextView tvPinUserCount;
    public final TextView btnActionMain;
    public final TextView tvCouponDesc;
    public final TextView tvPinTitle;
    public final TextView btnActionTwo;
    /**
     * All bits set at first, so the binding reports pending work before its first pass.
     */
    private long dirtyFlags = -1;

    public PinCourseDetailV3Binding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot. onFieldChange uses it as local field 0 for the title
        // bar.
        super(bindingComponent, root, 1);
        // Slots 2 to 4 hold binding objects, not views. Every cast below must match what
        // mapBindings placed in that slot, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.tvStatus = (Button)bindings[14];
        this.flBottom = (FrameLayout)bindings[5];
        this.ivCourseCover = (ImageView)bindings[31];
        this.ivCover = (ImageView)bindings[10];
        this.line = (View) bindings[25];
        this.layoutPinInfo = (LinearLayout)bindings[21];
        this.layoutCoupon = (LinearLayout)bindings[19];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout)bindings[1];
        // The container is mapped by tag because it parents the divider includes, so its tag is
        // cleared like the root's.
        this.containerLayout.setTag(null);
        this.dividerFirst = (Divider8Binding) bindings[2];
        // Registering each included binding as contained routes the rebinds it requests to this
        // binding.
        setContainedBinding(this.dividerFirst);
        this.dividerSecond = (Divider8Binding) bindings[3];
        setContainedBinding(this.dividerSecond);
        this.layoutCourse = (RelativeLayout)bindings[30];
        this.scrollView = (NestedScrollView)bindings[9];
        this.titleBarColor = (ChangeColorTitleBarBinding) bindings[4];
        setContainedBinding(this.titleBarColor);
        this.tvActivityTime = (TextView)bindings[18];
        this.tvCheckDetail = (TextView)bindings[29];
        this.layoutPinStatus = (TextView)bindings[24];
        this.tvCourseName = (TextView)bindings[32];
        this.tvCoursePrice = (TextView)bindings[33];
        this.tvCourseTime = (TextView)bindings[35];
        this.tvCourseHours = (TextView)bindings[34];
        this.tvDescription = (TextView)bindings[36];
        this.tvDeposit = (TextView)bindings[13];
        this.tvTag = (TextView)bindings[23];
        this.tvLeaderPrice = (TextView)bindings[16];
        this.btnActionOne = (TextView)bindings[6];
        this.tvOriginalPrice = (TextView)bindings[12];
        this.tvPinTimes = (TextView)bindings[26];
        this.tvPinPrice = (TextView)bindings[11];
        this.tvStatusLab = (TextView)bindings[22];
        this.tvSuccessCount = (TextView)bindings[28];
        this.tvRemainTimes = (TextView)bindings[27];
        this.tvPinUserCount = (TextView)bindings[17];
        this.btnActionMain = (TextView)bindings[8];
        this.tvCouponDesc = (TextView)bindings[20];
        this.tvPinTitle = (TextView)bindings[15];
        this.btnActionTwo = (TextView)bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and invalidates all three included bindings, so a full refresh
                // reaches every included layout, not only this one.
                dirtyFlags = 0x2L;
        }
        dividerFirst.invalidateAll();
        dividerSecond.invalidateAll();
        titleBarColor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first included binding found pending, checked in the same order used
        // by executeBindings.
        if (dividerFirst.hasPendingBindings()) {
            return true;
        }
        if (dividerSecond.hasPendingBindings()) {
            return true;
        }
        if (titleBarColor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeColorTitleBar((ChangeColorTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorTitleBar(ChangeColorTitleBarBinding ColorTitleBar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is requested. Any other field id
        // changes nothing.
        switch (fieldId) {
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
        // The snapshot and reset happen together under the lock, so flags set during this pass
        // survive to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included bindings run in a fixed order after the flags are cleared. This binding
        // writes nothing to its own views.
        executeBindingsOn(dividerFirst);
        executeBindingsOn(dividerSecond);
        executeBindingsOn(titleBarColor);
    }

    public static PinCourseDetailV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pin_course_detail_v3, root, attachToRoot, bindingComponent);
    }

    public static PinCourseDetailV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailV3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.pin_course_detail_v3, null, false), bindingComponent);
    }

    public static PinCourseDetailV3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailV3Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A view with no tag fails too, and the
        // message shows the tag found.
        if (!"layout-v2/pin_course_detail_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinCourseDetailV3Binding(bindingComponent, view);
    }
}
