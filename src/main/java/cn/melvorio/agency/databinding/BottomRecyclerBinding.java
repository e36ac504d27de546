/*
 * Exposes the RecyclerView inside the bottom_recycler layout as a typed field, locating it through
 * a one-entry id table in a 2-slot array with the root LinearLayout at slot 0. The binding
 * observes nothing and accepts no variables. Its lifecycle is one dirty bit that invalidateAll
 * sets and executeBindings clears.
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

public class BottomRecyclerBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id recycler lands in slot 1, which the constructor casts to RecyclerView;
        // the field name differs from the id.
        sViewsWithIds.put(R.id.recycler, 1);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set and is reset to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    public final RecyclerView recyclerView;

    public BottomRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 2 covers the root at slot 0 and the recycler at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag now that bind has verified it.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the lock; requestRebind then schedules executeBindings.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock makes hasPendingBindings report false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BottomRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BottomRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BottomRecyclerBinding>inflate(inflater, R.layout.bottom_recycler, root, attachToRoot, bindingComponent);
    }

    public static BottomRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.bottom_recycler, null, false), bindingComponent);
    }

    public static BottomRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout-v2 one, null included, throws a RuntimeException naming
        // the tag.
        if (!"layout-v2/bottom_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomRecyclerBinding(bindingComponent, view);
    }
}
