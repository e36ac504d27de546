/*
 * Holds typed references to the six views of the one_yuan_heip_status_item layout: a
 * RelativeLayout, four TextViews and the LinearLayout root. The views are found by the slot
 * numbers in sViewsWithIds, and no data is pushed into them. Callers get an instance through
 * inflate or bind, which verify the root tag before constructing. The dirty flag follows the usual
 * cycle: set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings under
 * the same lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanHeipStatusItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five ids take slots 1 to 5 in the order listed, and the root LinearLayout takes slot
        // 0. That gives the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_status, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_raise_count, 3);
        sViewsWithIds.put(R.id.tv_forward_count, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    public final RelativeLayout rlStatus;
    public final TextView tvForwardCount;
    public final TextView tvMoney;
    public final TextView tvRaiseCount;
    public final TextView tvStatus;
    private final LinearLayout mboundView0;

    public OneYuanHeipStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 must cover the highest slot number plus one. Adding an id with slot 6 without
        // raising this would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[1];
        // Fields are read by slot, not in declaration order. For example, tvForwardCount takes
        // slot 4 because tv_forward_count was put at 4 above.
        this.tvForwardCount = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[2];
        this.tvRaiseCount = (TextView) bindings[3];
        this.tvStatus = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the binding as needing a rebind. The rebind then runs executeBindings, which only
        // resets the flag.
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

    /**
     * No variable is declared for this layout, so false is returned for any id.
     */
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
        // There are no expressions to apply, so a rebind only resets the dirty flag to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static OneYuanHeipStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHeipStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding it creates for
        // that view.
        return DataBindingUtil.<OneYuanHeipStatusItemBinding>inflate(inflater, R.layout.one_yuan_heip_status_item, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHeipStatusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHeipStatusItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passes through the same tag check as
        // any view handed to bind.
        return bind(inflater.inflate(R.layout.one_yuan_heip_status_item, null, false), bindingComponent);
    }

    public static OneYuanHeipStatusItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHeipStatusItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this string in any character is rejected with a
        // RuntimeException naming that tag.
        if (!"layout-v2/one_yuan_heip_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHeipStatusItemBinding(bindingComponent, view);
    }
}
