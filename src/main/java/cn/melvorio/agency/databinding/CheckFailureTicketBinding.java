/*
 * Binds the chek_failure_ticket layout, which exposes only its root LinearLayout. Both static
 * tables are null, so mapBindings fills slot 0 alone and no child view gets a field. With no
 * variables or observed fields, a binding pass only resets the dirty flag. The expected tag names
 * the layout-v2 resource folder, so bind accepts only a root inflated from that variant.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class CheckFailureTicketBinding extends ViewDataBinding {

    /**
     * Null because there are no includes and no id-mapped views; the count of 1 below is the root
     * alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    public CheckFailureTicketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Produces a one-entry array whose index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag, so calling this class's bind on the same root again throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set.
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because the layout binds no expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static CheckFailureTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CheckFailureTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the layout name chek_failure_ticket exactly as it is spelled, both here and in the
        // tag checked by bind.
        return DataBindingUtil.<CheckFailureTicketBinding>inflate(inflater, R.layout.chek_failure_ticket, root, attachToRoot, bindingComponent);
    }

    public static CheckFailureTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CheckFailureTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.chek_failure_ticket, null, false), bindingComponent);
    }

    public static CheckFailureTicketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckFailureTicketBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout-v2/chek_failure_ticket_0". Any other tag, including
        // null, throws a RuntimeException that quotes it.
        if (!"layout-v2/chek_failure_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckFailureTicketBinding(bindingComponent, view);
    }
}
