/*
 * Binds the location_item layout to three typed views and declares no data variables. The
 * constructor maps the tree into a 4-slot array, fills the public fields and calls invalidateAll,
 * which sets the dirty flag and requests a rebind. executeBindings then only clears that flag,
 * because nothing in the layout is bound from data. The inflate overloads build the view tree and
 * end in bind, which rejects any root without the expected tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class LocationItemBinding extends android.databinding.ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot: tv_title 1, tv_address 2, iv_checked 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivSelected;
    /**
     * All bits set until the constructor's invalidateAll stores 1; guarded by synchronized (this).
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvAddress;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.iv_checked, 3);
    }

    public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three mapped views. ivSelected is filled from slot
        // 3, the view with id iv_checked.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSelected = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        // Attaches this binding to the root view after the fields are set, then requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call reports it unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the only effect; a later invalidateAll makes the binding
            // pending again.
            this.dirtyFlags = 0;
        }
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LocationItemBinding) DataBindingUtil.inflate(inflater, R.layout.location_item, root, attachToRoot, bindingComponent);
    }

    public static LocationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.location_item, null, false), bindingComponent);
    }

    public static LocationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact tag match is required. A null tag fails, and the RuntimeException message
        // includes whatever tag was found.
        if ("layout-v2/location_item_0".equals(view.getTag())) {
            return new LocationItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
