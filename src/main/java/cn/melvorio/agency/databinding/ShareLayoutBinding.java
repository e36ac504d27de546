/*
 * Binds the share_layout layout: a FrameLayout root holding a RecyclerView, which is exposed as
 * recyclerShare. The constructor finds both in one tree walk, stores the binding on the root view
 * and marks a rebind as owed. The layout takes no variables and observes no fields, so
 * executeBindings has nothing to apply beyond clearing the flag.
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

import cn.melvorio.agency.R;

public class ShareLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // With the root in slot 0, R.id.recycler_share in slot 1 gives the length of 2 used in the
        // constructor.
        sViewsWithIds.put(R.id.recycler_share, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final RecyclerView recyclerShare;

    /**
     * Any nonzero value means a pass is still owed; construction leaves it at 0x1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShareLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removing the plain tag after lookup means a later bind call on this same view throws at
        // the tag check.
        this.rootLayout.setTag(null);
        this.recyclerShare = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset share one synchronized block, so no flag set by invalidateAll can
            // be cleared without being read.
            mDirtyFlags = 0;
        }
    }

    public static ShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShareLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and adds the view to root
        // only when attachToRoot is true.
        return (ShareLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.share_layout, root, attachToRoot, bindingComponent);
    }
    public static ShareLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShareLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.share_layout, null, false), bindingComponent);
    }
    public static ShareLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShareLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string passes; anything else, null included,
        // throws.
        if (!"layout-v2/share_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
