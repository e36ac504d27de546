/*
 * Binds the publish_success_three layout: a root LinearLayout and one Button, btnAgain. The
 * constructor fills a 2-slot array with the root in slot 0 and the button in slot 1. Nothing is
 * included, bound or observed, so the only state is a single dirty flag, and its rebind pass sets
 * no view.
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

public class PublishSuccessThreeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // R.id.btn_again goes to slot 1. Slot 0 is taken by the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_again, 1);
    }
    // views
    public final Button btnAgain;
    private final LinearLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public PublishSuccessThreeBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields, consistent with the onFieldChange below.
        super(bindingComponent, view, 0);
        // Two slots. The Button cast fails if slot 1 holds another view type.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, includes, viewsWithIds);
        this.btnAgain = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag, 0 (0x1), stands for a full rebind.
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
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resets the flags under the lock. Changes made after this point are kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
    }
    public static PublishSuccessThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSuccessThreeBinding)DataBindingUtil.inflate(inflater, R.layout.publish_success_three, root, attachToRoot, bindingComponent);
    }
    public static PublishSuccessThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessThreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds so the root tag is checked.
        return bind(inflater.inflate(R.layout.publish_success_three, null, false), bindingComponent);
    }
    public static PublishSuccessThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted. Any other tag, or null, throws
        // a RuntimeException.
        if (!"layout-v2/publish_success_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessThreeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
