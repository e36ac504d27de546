/*
 * Binds the fragment_tools view tree, which nests two included layouts: a divider inside the
 * content LinearLayout and an order popup inside a FrameLayout. The constructor fills nine slots
 * from the static include and id tables, keeps both child bindings as contained bindings, and
 * exposes the status-bar view, tab layout, title, pager and popup as fields. One dirty-flag word
 * is shared by invalidateAll, the order-popup change handler, hasPendingBindings and
 * executeBindings. executeBindings clears the word and then runs the divider's pending bindings,
 * followed by the popup's. The static factories inflate the layout or bind an existing root after
 * checking its marker tag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class FragmentToolsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final View fakeStatusBar;
    public final LinearLayout contentLayout;
    private final LinearLayout rootLayout;
    private final DividerBinding dividerBinding;
    private final FrameLayout flContent;
    public final OrderPopuBinding orderPopup;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager viewPager;
    /**
     * Starts with every bit set. Bit 0 marks an order-popup change and bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;
    static {
        // There are nine slots: 0 is the root, 1 the content LinearLayout, 2 the content
        // FrameLayout, 3 and 4 the two included bindings, and 5 to 8 the id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 2 hosts the order_popu include, whose binding fills slot 4. The next
        // line does the same for the divider include: its host is in slot 1 and its binding goes
        // to slot 3.
        includes.setIncludes(2, new String[] {"order_popu"}, new int[] { 4 }, new int[] { cn.melvorio.agency.R.layout.order_popu});
        includes.setIncludes(1, new String[] {"divider"}, new int[] { 3 }, new int[] { cn.melvorio.agency.R.layout.divider});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fake_status_bar, 5);
        viewsWithIds.put(R.id.tv_title, 6);
        viewsWithIds.put(R.id.tab_layout, 7);
        viewsWithIds.put(R.id.viewpager, 8);
    }

    public FragmentToolsBinding(DataBindingComponent bindingComponent, View root) {
        // One local observed slot, used only for the order popup. No handler routes changes inside
        // the divider into this binding's flags.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.fakeStatusBar = (View) bindings[5];
        this.contentLayout = (LinearLayout) bindings[1];
        // contentLayout has no entry in viewsWithIds, so mapBindings located it by its tag, which
        // is cleared here. The root and flContent are handled the same way below.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (DividerBinding) bindings[3];
        // Both included bindings are made contained, so their rebind requests are handled through
        // this binding.
        setContainedBinding(this.dividerBinding);
        this.flContent = (FrameLayout) bindings[2];
        this.flContent.setTag(null);
        this.orderPopup = (OrderPopuBinding) bindings[4];
        setContainedBinding(this.orderPopup);
        this.tabLayout = (TabLayout) bindings[7];
        this.titleView = (TextView) bindings[6];
        this.viewPager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to exactly 0x2, then invalidates both included bindings so all
                // three refresh on the one scheduled rebind.
                mDirtyFlags = 0x2L;
        }
        this.dividerBinding.invalidateAll();
        this.orderPopup.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has work. The children are
        // checked outside this lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        if (orderPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is cast to the order-popup binding; other slot ids return false.
                return onOrderPopuChanged((OrderPopuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOrderPopuChanged(OrderPopuBinding OrderPopu, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Example: the 0x2 left after construction becomes 0x3 on a field-0 popup
                        // change. Other field ids leave the word alone and return false.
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
            // Reading and zeroing under the lock means a change during the pass marks the word
            // dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The divider runs first, then the popup; each runs only its own pending bindings.
        executeBindingsOn(this.dividerBinding);
        executeBindingsOn(this.orderPopup);
    }
    public static FragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentToolsBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.fragment_tools, root, attachToRoot, bindingComponent);
    }
    public static FragmentToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentToolsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the marker-tag check
        // applies here too.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.fragment_tools, null, false), bindingComponent);
    }
    public static FragmentToolsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentToolsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact marker tag is rejected with a RuntimeException that names the
        // tag found.
        if (!"layout/fragment_tools_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentToolsBinding(bindingComponent, view);
    }
}
