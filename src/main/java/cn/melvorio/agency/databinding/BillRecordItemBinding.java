/*
 * Holds typed references to the four text views of the bill_record_item layout, found by
 * mapBindings in a 5-slot array whose slot 0 is the root LinearLayout. Beyond those references it
 * tracks one dirty bit: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it. Every inflate overload ends either in DataBindingUtil.inflate or in bind's tag check
 * followed by the constructor.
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

public class BillRecordItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fills slots 1 to 4, and the constructor's casts and the array size 5 must agree:
        // tv_money at slot 4, for example, becomes tvMoney.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1;
    public final TextView tvDate;
    public final TextView tvMoney;
    public final TextView tvMonth;
    public final TextView tvTitle;

    public BillRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local objects are registered, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after bind has checked it.
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvMoney = (TextView) bindings[4];
        this.tvMonth = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // Ties the binding to the root view, then marks it dirty so the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces whatever bits were set with 0x1 under the lock before asking for a rebind.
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
        // No variable id is recognised, so the result is false on every call.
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
        // Reads and zeroes the flag under the lock; nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BillRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BillRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BillRecordItemBinding>inflate(inflater, R.layout.bill_record_item, root, attachToRoot, bindingComponent);
    }

    public static BillRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attachment, then validates the result through bind.
     */
    public static BillRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bill_record_item, null, false), bindingComponent);
    }

    public static BillRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Unlike the other layouts here, the expected tag names the plain layout folder rather
        // than layout-v2; a view from a different variant, or one with no tag, throws.
        if (!"layout/bill_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillRecordItemBinding(bindingComponent, view);
    }
}
