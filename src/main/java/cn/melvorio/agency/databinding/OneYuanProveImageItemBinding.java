/*
 * Binds the one_yuan_prove_image_item layout, a LinearLayout root with two ImageViews exposed as
 * head and triangle. mapBindings fills three slots, the root at 0 and the two ids at 1 and 2, and
 * the constructor casts them into fields. Nothing comes from variables or observed fields, so the
 * dirty flags record only whether a rebind is pending: invalidateAll sets them and executeBindings
 * clears them.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class OneYuanProveImageItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers follow the root at 0: iv_head becomes bindings[1], head, and iv_triangle
     * becomes bindings[2], triangle.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.iv_triangle, 2);
    }
    // views

    public final ImageView head;
    private final LinearLayout rootLayout;

    public final ImageView triangle;

    private long mDirtyFlags = -1L;

    public OneYuanProveImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 must be the highest slot, 2, plus one, or the triangle cast would index past the
        // array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[1];
        this.triangle = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root once mapped; setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 and requesting a rebind makes hasPendingBindings true until
            // executeBindings resets the flags.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are accepted: every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static OneYuanProveImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanProveImageItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, attaches it according to
        // attachToRoot, and returns it as this binding type.
        return (OneYuanProveImageItemBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_prove_image_item, root, attachToRoot, bindingComponent);
    }

    public static OneYuanProveImageItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanProveImageItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.one_yuan_prove_image_item, null, false), bindingComponent);
    }

    public static OneYuanProveImageItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanProveImageItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view without exactly this tag, null included, is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout-v2/one_yuan_prove_image_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanProveImageItemBinding(bindingComponent, view);
    }

}
