/*
 * Gives code typed references to the two text views of the bill_head layout, whose root is a
 * LinearLayout, and keeps the dirty-flag bookkeeping that ViewDataBinding expects. The constructor
 * maps the views into a 3-slot array using the id table, then invalidates once. No variables or
 * observed objects exist, so executeBindings only clears the flags.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class BillHeadBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; these ids take slots 1 and 2, matching the constructor's casts and
        // the array size 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total, 1);
        sViewsWithIds.put(R.id.tv_withdraw, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 with all bits set and becomes 0x1 in the constructor's invalidateAll; only
     * invalidateAll sets it again.
     */
    private long dirtyFlags = -1;
    public final TextView tvTotal;
    public final TextView tvWithdraw;

    public BillHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local objects are declared, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once bind has accepted it.
        this.rootLayout.setTag(null);
        this.tvTotal = (TextView) bindings[1];
        this.tvWithdraw = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single bit 0x1 under the lock and schedules a rebind; hasPendingBindings stays
        // true until executeBindings clears it.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; with no expressions to evaluate, this is the whole
        // binding pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BillHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BillHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BillHeadBinding>inflate(inflater, R.layout.bill_head, root, attachToRoot, bindingComponent);
    }

    public static BillHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with a null parent and routes through bind, so the tag check applies.
     */
    public static BillHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bill_head, null, false), bindingComponent);
    }

    public static BillHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's layout-v2 variant is accepted; any other tag, null
        // included, throws with the tag in the message.
        if (!"layout-v2/bill_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillHeadBinding(bindingComponent, view);
    }
}
