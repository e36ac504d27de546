/*
 * Binds the three views of the active_popu layout to typed fields: the root FrameLayout as
 * viewMask, the ll_menu LinearLayout and the RecyclerView. Every static inflate and bind factory
 * ends in the constructor. The constructor walks the view tree once through mapBindings, stores
 * the views and invalidates itself. This layout has no variables or observables, so mDirtyFlags
 * only records that a rebind was requested, and executeBindings clears it without touching any
 * view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class ActivePopuBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots of the array that mapBindings returns. Slot 0 is the root, so ll_menu
     * takes slot 1 and recycler takes slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    public final FrameLayout viewMask;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerView;

    public ActivePopuBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the local field count. Zero means nothing is observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.viewMask = (FrameLayout) bindings[0];
        // Slots 1 and 2 are found by ID, so only the root's layout tag is reset here. setRootTag
        // then attaches this binding to the root view.
        this.viewMask.setTag(null);
        this.layoutContent = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because this one bit already means rebind everything. The
            // lock pairs with the read-and-clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the same lock as invalidateAll, so an invalidation that
            // arrives mid-rebind sets the bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivePopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivePopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivePopuBinding>inflate(inflater, cn.melvorio.agency.R.layout.active_popu, root, attachToRoot, bindingComponent);
    }

    public static ActivePopuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivePopuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.active_popu, null, false), bindingComponent);
    }

    public static ActivePopuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivePopuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A null tag, or one from any other layout,
        // makes equals fail, so the exception is thrown before the constructor runs.
        if (!"layout-v2/active_popu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivePopuBinding(bindingComponent, view);
    }
}
