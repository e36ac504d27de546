/*
 * Binds the buy_gift_head layout to a typed object. Static factories either inflate the layout or
 * accept an already inflated view, and the constructor pulls the root LinearLayout and two
 * TextViews out of the tree by id. A single dirty-flag word, guarded by the binding's own lock,
 * records whether a rebind is pending. With no variables or observed fields, a rebind just clears
 * that word.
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

public class BuyGiftHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvChoose;
    public final TextView tvTitle;
    private final LinearLayout layout;
    /**
     * Starts at -1 with every bit set, so a pending rebind is reported before the first pass; the
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lab, 1);
        sViewsWithIds.put(R.id.tv_choose, 2);
    }

    public BuyGiftHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 3 is the root plus the two ids above; tvTitle reads slot 1, which holds the
        // view with id tv_lab.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        // Clearing the plain tag removes the marker that bind checks, so calling bind on this root
        // again throws.
        this.layout.setTag(null);
        this.tvChoose = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so an invalidateAll arriving later
            // sets them again and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BuyGiftHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BuyGiftHeadBinding) DataBindingUtil.inflate(inflater, R.layout.buy_gift_head, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then routed through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.buy_gift_head, null, false), bindingComponent);
    }

    public static BuyGiftHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/buy_gift_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftHeadBinding(bindingComponent, view);
    }
}
