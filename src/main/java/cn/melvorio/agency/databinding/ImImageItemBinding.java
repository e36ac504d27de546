/*
 * Binds the fragment_im_image_item layout, a FrameLayout holding an ImageView and a CheckBox, to
 * fields. The inflate overloads create the view or delegate to DataBindingUtil, and bind() accepts
 * a view only when its tag names this layout. The constructor maps the three slots, clears the
 * root's tag, stores the binding on the root and marks itself dirty. No expressions are bound, so
 * rebinding only resets the dirty flag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_im_image_item layout.
 */
public class ImImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // iv_image goes to slot 1 and checkbox to slot 2; slot 0 is the FrameLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    /**
     * A nonzero value means pending; -1 keeps the binding pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public final CheckBox checkbox;
    private final FrameLayout frameRoot;
    public final ImageView imageView;

    public ImImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two ids at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[2];
        this.imageView = (ImageView) bindings[1];
        this.frameRoot = (FrameLayout) bindings[0];
        // The root's layout tag is cleared once it has been used to find the root.
        this.frameRoot.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The constructor's last step, so the flag is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Shares its lock with the writers in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields passed to super, no change reaches here that could cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so hasPendingBindings reports false once this pass has taken
            // the flags.
            mDirtyFlags = 0;
        }
        // No bound expressions; only the dirty flags are cleared.
    }

    public static ImImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_im_image_item, root, attachToRoot, bindingComponent);
    }

    public static ImImageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind().
        return bind(inflater.inflate(R.layout.fragment_im_image_item, null, false), bindingComponent);
    }

    public static ImImageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout or with a null tag throws here, and its tag is echoed in the
        // message.
        if (!"layout/fragment_im_image_item_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ImImageItemBinding(bindingComponent, view);
    }

}
