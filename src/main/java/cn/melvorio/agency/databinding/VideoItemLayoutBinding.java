/*
 * Binds one video_item_layout view: a root FrameLayout with three ImageViews stored as ivBg,
 * ivClick and ivCheck. The static factories either inflate the layout or take an existing view,
 * check its root tag, and construct the binding. The constructor maps the views in a single
 * mapBindings pass and schedules a first rebind. Nothing is declared or observed, so the dirty
 * flag only marks a pending rebind, and executeBindings clears it without touching any view.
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

import cn.melvorio.agency.R;

public class VideoItemLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so bg, click and check take slots 1, 2 and 3, and mapBindings uses
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }
    // views
    public final ImageView ivBg;
    public final ImageView ivCheck;
    public final ImageView ivClick;
    private final FrameLayout rootLayout;

    public VideoItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, which is why onFieldChange returns false for every ID.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivCheck = (ImageView) bindings[3];
        this.ivClick = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The ID-mapped views need no tag reset. Only the root's tag is cleared before setRootTag
        // attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for rebind everything, so it is assigned rather than ORed, under
            // the lock shared with executeBindings.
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
            // Snapshot and clear under the lock, so an invalidation during this pass sets the bit
            // again.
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

    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VideoItemLayoutBinding>inflate(inflater, cn.melvorio.agency.R.layout.video_item_layout, root, attachToRoot, bindingComponent);
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.video_item_layout, null, false), bindingComponent);
    }
    public static VideoItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly layout/video_item_layout_0. A null or different tag
        // throws.
        if (!"layout/video_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoItemLayoutBinding(bindingComponent, view);
    }
}
