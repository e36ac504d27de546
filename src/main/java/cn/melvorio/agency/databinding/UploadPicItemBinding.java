/*
 * Wraps one upload_pic_item view: a root FrameLayout holding two ImageViews, a delete ImageView
 * and a TextView for progress. The static factories inflate or accept a view, check its root tag
 * and build the binding. The constructor maps the four ID views in one pass and requests an
 * initial rebind. With no variables or observed fields, the dirty flag only tracks that a rebind
 * is due, and executeBindings clears it without changing any view.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class UploadPicItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the four ID views take slots 1 to 4, and mapBindings is told 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mage, 1);
        sViewsWithIds.put(R.id.iv_mage_click, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
    }
    // views
    public final ImageView ivDel;
    public final ImageView ivMage;
    public final ImageView ivMageClick;
    private final FrameLayout rootLayout;
    public final TextView tvProgress;

    public UploadPicItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivDel = (ImageView) bindings[3];
        this.ivMage = (ImageView) bindings[1];
        this.ivMageClick = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root is located by tag, so only its tag is cleared. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.tvProgress = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mean rebind everything. The lock matches the read-and-clear in
            // executeBindings.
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
            // Snapshot and clear under the lock, so an invalidateAll racing with this pass re-sets
            // the bit instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static UploadPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<UploadPicItemBinding>inflate(inflater, cn.melvorio.agency.R.layout.upload_pic_item, root, attachToRoot, bindingComponent);
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the root tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.upload_pic_item, null, false), bindingComponent);
    }
    public static UploadPicItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal layout/upload_pic_item_0 exactly. A null or foreign tag throws and no
        // binding is created.
        if (!"layout/upload_pic_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPicItemBinding(bindingComponent, view);
    }
}
