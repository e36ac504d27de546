/*
 * Binds the team_discount_status_detail layout: a countdown, status and count texts, a TabLayout
 * with a ViewPager, and an included title_bar layout that gets its own TitleBarBinding. The
 * constructor reserves one observed local field for the title bar, fills 11 slots through
 * mapBindings from both an include table and an id table, and registers the title bar binding as a
 * contained child. Invalidation, the pending check and execution each pass through to titleBar, so
 * one pass here also runs the title bar's pending work. Bit 0x2 of the dirty flags marks a full
 * invalidation and bit 0x1 marks a change reported by the title bar.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class TeamDiscountStatusDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include table spans all 11 slots; its entry under the root (slot 0) names one
        // title_bar include whose binding lands in slot 1, which is why the id table starts at 2.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{cn.melvorio.agency.R.layout.title_bar});
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.count_down, 4);
        sViewsWithIds.put(R.id.tv_time_lab, 5);
        sViewsWithIds.put(R.id.tv_pub_times, 6);
        sViewsWithIds.put(R.id.tv_user_count, 7);
        sViewsWithIds.put(R.id.tv_success_count, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views
    public final CountdownView countdownView;
    private final LinearLayout root;
    public final TabLayout tabLayout;
    /**
     * Slot 1 holds a TitleBarBinding, not a View, because mapBindings fills include slots with the
     * included layout's binding.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvException;
    public final TextView tvPinTimes;
    public final TextView tvStatus;
    public final TextView tvSuccessPinCount;
    /**
     * layoutCountdown is the TextView in slot 5 (id tv_time_lab); the CountdownView itself is
     * countdownView in slot 4.
     */
    public final TextView layoutCountdown;
    public final TextView tvBuyUserCount;
    public final ViewPager viewPager;

    private long mDirtyFlags = -1L;
    public TeamDiscountStatusDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field in the base class; it arrives in onFieldChange
        // as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.countdownView = (CountdownView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tabLayout = (TabLayout) bindings[9];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding titleBar's container, so rebind requests raised by the title bar are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.tvException = (TextView) bindings[3];
        this.tvPinTimes = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[2];
        this.tvSuccessPinCount = (TextView) bindings[8];
        this.layoutCountdown = (TextView) bindings[5];
        this.tvBuyUserCount = (TextView) bindings[7];
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from the 0x1 bit set by onChangeTitleBar, so a full
                // invalidation and a title bar change stay distinguishable; any non-zero mix reads
                // as pending.
                mDirtyFlags = 2;
        }
        // The included binding is invalidated outside this lock, so this monitor is not held while
        // titleBar takes its own.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (titleBar.hasPendingBindings()) {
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
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1 and returns true; for example flags 0x0
        // become 0x1, and 0x2 become 0x3, while other field ids leave the flags untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared, so each
        // pass here also refreshes the include.
        executeBindingsOn(titleBar);
    }

    public static TeamDiscountStatusDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountStatusDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding for
        // team_discount_status_detail, the layout passed in.
        return (TeamDiscountStatusDetailBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.team_discount_status_detail, root, attachToRoot, bindingComponent);
    }
    public static TeamDiscountStatusDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountStatusDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not resolved against one;
        // bind then checks the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.team_discount_status_detail, null, false), bindingComponent);
    }
    public static TeamDiscountStatusDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountStatusDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views without this exact marker tag, null included, raise a RuntimeException before any
        // included binding is built.
        if (!"layout-v2/team_discount_status_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDiscountStatusDetailBinding(bindingComponent, view);
    }
}
