/*
 * Binds the keyworld_subject_item layout: a FrameLayout root holding a text view and a close
 * image. Reached through inflate or bind, the constructor maps three slots from the id table in
 * the static block, clears the root tag and requests a first rebind. No variables or observable
 * fields are declared, so setVariable and onFieldChange return false for any id, and
 * executeBindings resets mDirtyFlags without touching any view.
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

public class KeyworldSubjectItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final ImageView ivClose;
    public final TextView tvText;
    private final FrameLayout rootLayout;

    public KeyworldSubjectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is tv_text and slot 2 is iv_close, which is why ivClose reads index 2 before
        // tvText reads index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = ((ImageView) bindings[2]);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvText = ((TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag 0x1 is set under the lock before the rebind is scheduled, so a
            // pending check on another thread sees it.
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases, so a change to any observed field reports false and schedules
        // nothing.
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

    public static KeyworldSubjectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When a parent is given, DataBindingUtil does the inflating and binding, and attachToRoot
     * decides whether the new view is added to root.
     */
    public static KeyworldSubjectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (KeyworldSubjectItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.keyworld_subject_item, root, attachToRoot, bindingComponent);
    }
    public static KeyworldSubjectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KeyworldSubjectItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.keyworld_subject_item, null, false), bindingComponent);
    }
    public static KeyworldSubjectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KeyworldSubjectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly this way can be bound; a mismatched or null tag throws a
        // RuntimeException that names the tag found.
        if (!"layout-v2/keyworld_subject_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyworldSubjectItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_text, 1);
        sViewsWithIds.put(cn.melvorio.agency.R.id.iv_close, 2);
    }
}
