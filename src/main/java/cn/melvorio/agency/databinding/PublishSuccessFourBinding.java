/*
 * Binds the publis_success_four layout: a root LinearLayout and one Button, btnUpdate. The
 * constructor fills a 2-slot array with the root in slot 0 and the button in slot 1. With no
 * includes, variables or observed fields, the binding keeps only a single dirty flag, and its
 * rebind pass sets no view.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class PublishSuccessFourBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // R.id.btn_update goes to slot 1. Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_update, 1);
    }
    // views
    public final Button btnUpdate;
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public PublishSuccessFourBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields, matching the onFieldChange that always returns false.
        super(bindingComponent, view, 0);
        // Two slots are filled. The Button cast fails if the view in slot 1 is of another type.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, includes, viewsWithIds);
        this.btnUpdate = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0 (0x1) is the only flag and stands for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending exactly while the flag word is nonzero.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resets the flags under the lock. After this pass, hasPendingBindings returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    public static PublishSuccessFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSuccessFourBinding)DataBindingUtil.inflate(inflater, R.layout.publis_success_four, root, attachToRoot, bindingComponent);
    }
    public static PublishSuccessFourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessFourBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds so the tag check applies.
        return bind(inflater.inflate(R.layout.publis_success_four, null, false), bindingComponent);
    }
    public static PublishSuccessFourBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessFourBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with exactly this string. Any other tag, or null, throws a
        // RuntimeException that includes the tag found.
        if (!"layout-v2/publis_success_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessFourBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
