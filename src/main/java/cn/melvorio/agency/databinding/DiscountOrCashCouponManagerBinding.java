/*
 * Binds the discount_or_cash_coupon_manager screen: a title_bar_white include, a TabLayout, a
 * ViewPager and a create Button, all reachable as typed fields. mapBindings fills five slots once.
 * The included title bar is wrapped in its own TitleBarWhiteBinding and attached as a contained
 * binding, so invalidation, pending checks and each binding pass reach it. The binding itself
 * binds no variables; mDirtyFlags is its only state, guarded by the instance lock.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DiscountOrCashCouponManagerBinding extends ViewDataBinding {

    /**
     * Five slots: 0 the root, 1 the included title bar, and 2 to 4 the tab layout, view pager and
     * button.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The title_bar_white include is a child of the root in slot 0 and is stored in slot 1;
        // the constructor casts that slot to TitleBarWhiteBinding.
        INCLUDES.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 2);
        // The viewpager id at slot 3 is bound to the field viewPager.
        VIEWS_WITH_IDS.put(R.id.viewpager, 3);
        VIEWS_WITH_IDS.put(R.id.btn_create, 4);
    }
    public final android.widget.Button btnCreate;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    /**
     * Public, so callers reach the title bar's own views through this nested binding.
     */
    public final cn.melvorio.agency.databinding.TitleBarWhiteBinding titleBar;
    public final android.support.v4.view.ViewPager viewPager;

    // bit 0: title bar changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscountOrCashCouponManagerBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local field slot, which onFieldChange maps to the title bar as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.btnCreate = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.titleBar = (cn.melvorio.agency.databinding.TitleBarWhiteBinding) bindings[1];
        // Makes this binding the title bar's parent, so the title bar's rebind requests run
        // through this binding's pass.
        setContainedBinding(this.titleBar);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 and schedules the first pass, which also
        // binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 clears any earlier title-bar bit. The title bar is invalidated
                // before requestRebind so that one pass covers both.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has flags set or the title bar still has work; the lock is
        // released before the title bar is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Any local field id other than 0 is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only field id 0 ORs in bit 0 and returns true, which asks the base class for a rebind;
        // other ids leave the flags alone.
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
        // Clearing inside the lock keeps a change that arrives during the pass, which then leads
        // to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    public static DiscountOrCashCouponManagerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountOrCashCouponManagerBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (DiscountOrCashCouponManagerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.discount_or_cash_coupon_manager, root, attachToRoot, component);
    }
    public static DiscountOrCashCouponManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountOrCashCouponManagerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.discount_or_cash_coupon_manager, null, false), component);
    }
    public static DiscountOrCashCouponManagerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountOrCashCouponManagerBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Anything other than this exact tag, null included, raises a RuntimeException with the
        // tag in its message.
        if (!"layout-v2/discount_or_cash_coupon_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountOrCashCouponManagerBinding(component, view);
    }
}
