/*
 * Binds the pin_course_detail layout. The constructor pulls the root, an included title bar
 * binding and thirteen id-tagged views out of one 15-slot array and keeps them as typed fields.
 * The title bar is registered as a contained binding, and each lifecycle call forwards to it:
 * invalidateAll invalidates it, hasPendingBindings consults it, and executeBindings runs it after
 * clearing this binding's own flags. Title bar changes set bit 0x1 and invalidateAll sets bit 0x2,
 * so either one makes hasPendingBindings true.
 */
package cn.melvorio.agency.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class PinCourseDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots cover the root at 0, the included title_bar at 1, and the id-tagged views
        // at 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits directly under the root view at slot 0, and its binding is placed in
        // slot 1.
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.count_down, 4);
        sViewsWithIds.put(R.id.tv_time_lab, 5);
        sViewsWithIds.put(R.id.tv_pubed, 6);
        sViewsWithIds.put(R.id.tv_remaing, 7);
        sViewsWithIds.put(R.id.tv_teamed, 8);
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.tv_active_name, 10);
        sViewsWithIds.put(R.id.tv_active_price, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
    }
    // views
    public final CountdownView countdownView;
    public final ImageView ivCover;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPinTitle;
    public final TextView tvPinPrice;
    public final TextView tvPinUserCount;
    public final TextView btnDropOffReason;
    public final TextView tvPinTimes;
    public final TextView tvRemainTimes;
    public final TextView tvActivityStatus;
    public final TextView tvSuccessCount;
    public final TextView layoutCountdown;
    public final ViewPager viewPager;
    /**
     * All bits set at first, so pending work is reported until the first binding pass clears it.
     */
    private long dirtyFlags = -1;

    public PinCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot. onFieldChange uses it as local field
        // 0 and casts it to the title bar binding.
        super(bindingComponent, root, 1);
        // Each cast below must match the type at that slot; slot 1 holds the included binding
        // object, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.countdownView = (CountdownView)bindings[4];
        this.ivCover = (ImageView)bindings[9];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout)bindings[13];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so a rebind the title bar
        // requests is routed here.
        setContainedBinding(this.titleBar);
        this.tvPinTitle = (TextView)bindings[10];
        this.tvPinPrice = (TextView)bindings[11];
        this.tvPinUserCount = (TextView)bindings[12];
        this.btnDropOffReason = (TextView)bindings[3];
        this.tvPinTimes = (TextView)bindings[6];
        this.tvRemainTimes = (TextView)bindings[7];
        this.tvActivityStatus = (TextView)bindings[2];
        this.tvSuccessCount = (TextView)bindings[8];
        this.layoutCountdown = (TextView)bindings[5];
        this.viewPager = (ViewPager)bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is left for title bar changes.
                // The title bar is invalidated as well so both refresh together.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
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
        // Local field 0 is the only id handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed. Other ids leave the flags unchanged.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's own flags are cleared. This
        // binding writes nothing to its own views.
        executeBindingsOn(titleBar);
    }

    public static PinCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pin_course_detail, root, attachToRoot, bindingComponent);
    }

    public static PinCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to verify the root's tag.
        return bind(inflater.inflate(R.layout.pin_course_detail, null, false), bindingComponent);
    }

    public static PinCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PinCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A missing tag fails as well, and the
        // message reports what was found.
        if (!"layout-v2/pin_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinCourseDetailBinding(bindingComponent, view);
    }
}
