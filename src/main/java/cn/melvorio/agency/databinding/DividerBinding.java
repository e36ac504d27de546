/*
 * Binds the divider layout: the root is a FrameLayout, no child view has a bound id and no
 * variable can be set. Construction, whether it comes from inflate or bind, maps the root, sets
 * the single dirty bit and asks for a rebind. executeBindings later returns that bit to zero under
 * the instance lock.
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

import cn.melvorio.agency.R;

public class DividerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    /**
     * The initial -1 makes hasPendingBindings true from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public DividerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 with null include and id tables means the root at index 0 is the only
        // entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        // Removes the layout/divider_0 marker once mapping is done, so a second bind(view) call on
        // it throws.
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll always resets the mask to exactly this one bit, whatever it held
            // before.
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves zero observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock; nothing else needs to run for this
            // layout.
            mDirtyFlags = 0;
        }
    }

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil uses it for layout parameters and attaches the view only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.divider, root, attachToRoot, bindingComponent);
    }

    public static DividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.divider, null, false), bindingComponent);
    }

    public static DividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DividerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a mismatch or a null tag throws a RuntimeException.
        if (!"layout/divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DividerBinding(bindingComponent, view);
    }
}
