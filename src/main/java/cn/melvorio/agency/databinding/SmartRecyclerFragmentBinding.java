/*
 * Binds smart_recycler_fragment, a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView, and exposes the two inner views as fields. There is no include and no expression,
 * so the binding only tracks one dirty flag. invalidateAll sets that flag, executeBindings resets
 * it, and hasPendingBindings reads it, each under a lock on this instance. The static factories
 * inflate or accept a root, check its tag, and construct the binding.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRecyclerFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // refresh_layout takes slot 1 and recycler_view slot 2. With the root at 0, mapBindings is
        // asked for three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout mboundView0;

    public SmartRecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover root 0, refresh layout 1 and recycler view 2. A new id needs both a
        // slot here and a cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root after mapping. setRootTag then stores this
        // binding on the same view.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Leaves one rebind pending so the first execution resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requests a rebind outside the synchronized block, after the flag has been written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist here, so executing only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Begins with all bits set. invalidateAll, called from the constructor, replaces this with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static SmartRecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SmartRecyclerFragmentBinding>inflate(inflater, R.layout.smart_recycler_fragment, root, attachToRoot, bindingComponent);
    }

    public static SmartRecyclerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and without attaching, and then validated by bind.
        return bind(inflater.inflate(R.layout.smart_recycler_fragment, null, false), bindingComponent);
    }

    public static SmartRecyclerFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag matches this string exactly. Any other value, null
        // included, throws.
        if (!"layout-v2/smart_recycler_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmartRecyclerFragmentBinding(bindingComponent, view);
    }
}
