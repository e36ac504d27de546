/*
 * Binds the introduce_status screen: a nested title bar binding, a countdown view, a tab layout, a
 * view pager and seven text views. The static block builds includes (the title_bar include at slot
 * 1) and viewsWithIds (slots 2 to 11), and the constructor passes both to mapBindings to fill a
 * twelve-slot array. The title bar is registered as a contained binding, so invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flags and then the title
 * bar's. A change reported for local field 0 reaches onChangeTitleBar, which sets bit 0.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class IntroduceStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final CountdownView countdownView;
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvBuyCount;
    public final TextView tvState;
    public final TextView tvScanCount;
    public final TextView tvAbnormal;
    public final TextView tvIntroduceCount;
    public final TextView tvStatus;
    public final TextView tvCountdownLabel;
    public final ViewPager viewPager;
    // bit 0: title bar changed, bit 1: everything invalidated
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public IntroduceStatusBinding(DataBindingComponent bindingComponent, View root) {
        // One local field can be observed; onFieldChange treats index 0 as the title bar.
        super(bindingComponent, root, 1);
        // Twelve slots: 0 the root, 1 the title bar include, 2 to 11 the ids in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        // countdownView takes slot 4, the view with id count_down; the cast fails if that view is
        // not a CountdownView.
        this.countdownView = (CountdownView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[10];
        // Slot 1 holds a binding object, not a view, because includes declares title_bar there;
        // registering it lets its rebind requests go through this parent.
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvBuyCount = (TextView) bindings[8];
        // Fields match views only by slot: tvState is slot 7 (id tv_buy_lab), tvScanCount slot 9
        // (id tv_check_count), tvAbnormal slot 3 (id tv_error) and tvCountdownLabel slot 5 (id
        // tv_time_lab).
        this.tvState = (TextView) bindings[7];
        this.tvScanCount = (TextView) bindings[9];
        this.tvAbnormal = (TextView) bindings[3];
        this.tvIntroduceCount = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[2];
        this.tvCountdownLabel = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the full invalidation. The title bar is invalidated separately
            // because it keeps its own flags.
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending title bar alone makes this return true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the title bar, is watched; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true so the base class schedules a rebind; other
            // field ids return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared before the title bar runs, so a change flagged during that
            // pass sets a bit again and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings; this binding writes none of its own views.
        executeBindingsOn(titleBar);
    }

    public static IntroduceStatusBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding in one call, attaching to
        // root when attachToRoot is true.
        return DataBindingUtil.<IntroduceStatusBinding>inflate(inflater, R.layout.introduce_status, root, attachToRoot, bindingComponent);
    }

    public static IntroduceStatusBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes are not applied; bind() then checks the
        // tag.
        return bind(inflater.inflate(R.layout.introduce_status, null, false), bindingComponent);
    }

    public static IntroduceStatusBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws RuntimeException with the tag it has.
        if (!"layout-v2/introduce_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceStatusBinding(bindingComponent, view);
    }
    static {
        // Sized 12 to match the slot count the constructor passes to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Index 0 puts the include directly under the root view, at slot 1, inflated from
        // title_bar.
        includes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 is the include.
        viewsWithIds.put(R.id.tv_status, 2);
        viewsWithIds.put(R.id.tv_error, 3);
        viewsWithIds.put(R.id.count_down, 4);
        viewsWithIds.put(R.id.tv_time_lab, 5);
        viewsWithIds.put(R.id.tv_introduce_count, 6);
        viewsWithIds.put(R.id.tv_buy_lab, 7);
        viewsWithIds.put(R.id.tv_buy_count, 8);
        viewsWithIds.put(R.id.tv_check_count, 9);
        viewsWithIds.put(R.id.tab_layout, 10);
        viewsWithIds.put(R.id.viewpager, 11);
    }
}
