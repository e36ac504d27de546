/*
 * Binds the item_me_center layout, an image and a name label under a LinearLayout root, found
 * through a two-entry id table. Every factory ends in the constructor, which maps the three views,
 * clears the root tag, links the root to the binding and calls invalidateAll to schedule a first
 * rebind. No variables or observable fields exist, so executeBindings only resets the dirty flags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemMeCenterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final ImageView imageSrc;
    public final TextView textviewName;
    private final LinearLayout rootLayout;

    public ItemMeCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0, image_src at 1, textview_name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageSrc = ((ImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's tag is dropped once mapping is done; bind checks it only before the
        // constructor runs.
        this.rootLayout.setTag(null);
        this.textviewName = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran after the last executeBindings, or that the field
            // still holds its starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemMeCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMeCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMeCenterBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.item_me_center, root, attachToRoot, bindingComponent);
    }
    public static ItemMeCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMeCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.item_me_center, null, false), bindingComponent);
    }
    public static ItemMeCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMeCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag here begins with layout/, not with layout-v2/ as in the neighbouring
        // bindings; any other tag, null included, throws.
        if (!"layout/item_me_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMeCenterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // Keys are resource ids and values are the slots in the bindings array that the
        // constructor reads.
        sViewsWithIds.put(cn.melvorio.agency.R.id.image_src, 1);
        sViewsWithIds.put(cn.melvorio.agency.R.id.textview_name, 2);
    }
}
