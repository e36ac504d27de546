/*
 * Wraps the home_divider view tree, a FrameLayout root that includes the divider8 layout, and
 * exposes no public view fields. The constructor maps two slots, the root and the included
 * binding, and makes the included binding contained. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty-flag word first and then forward to
 * divider8, so the two refresh together. The class declares no variables and watches no observable
 * fields.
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

public class HomeDividerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final Divider8Binding divider8;
    private final FrameLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1;
    static {
        // There are two slots: the root view at 0 includes divider8, whose binding fills slot 1.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[] {"divider8"}, new int[] { 1 }, new int[] { cn.melvorio.agency.R.layout.divider8});
        // There are no id-mapped views, so the id table is null and only the include table guides
        // mapBindings.
        viewsWithIds = null;
    }

    public HomeDividerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed slots, so changes inside divider8 never set bits here. They show up
        // only through divider8's own pending state, which hasPendingBindings checks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.divider8 = (Divider8Binding) bindings[1];
        // Making the child contained means its rebind requests are handled through this binding.
        setContainedBinding(this.divider8);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's marker tag once mapping is done, before setRootTag records the
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, then invalidates divider8 so both refresh on the same
                // scheduled rebind.
                mDirtyFlags = 0x1L;
        }
        this.divider8.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's word is zero, pending work in divider8 still counts.
        if (divider8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the word under the lock before any child work runs.
            mDirtyFlags = 0;
        }
        // The only work of a pass is running divider8's pending bindings.
        executeBindingsOn(this.divider8);
    }
    public static HomeDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDividerBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.home_divider, root, attachToRoot, bindingComponent);
    }
    public static HomeDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDividerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check still applies.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.home_divider, null, false), bindingComponent);
    }
    public static HomeDividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDividerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this marker tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/home_divider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDividerBinding(bindingComponent, view);
    }
}
