/*
 * Binds the order_popu layout, whose root is a FrameLayout and which contains a LinearLayout with
 * id ll_menu and a RecyclerView. Every inflate and bind factory ends in the constructor. There
 * mapBindings fills three slots that are cast into the public fields. No variables or observed
 * fields exist, so the dirty flag only records a requested rebind, and executeBindings clears it.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class OrderPopuBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * ll_menu takes slot 1 and recycler slot 2; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_menu, 1);
        viewsWithIds.put(R.id.recycler, 2);
    }

    // views
    public final FrameLayout dimView;
    public final LinearLayout panelView;
    public final RecyclerView typeRecycler;

    /**
     * Starts at -1, becomes 0x1 in the constructor's invalidateAll and 0 after executeBindings;
     * nonzero means pending.
     */
    private long dirtyFlags = -1;

    public OrderPopuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        // dimView is the root view itself, at slot 0, not a child of it.
        this.dimView = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it, so setRootTag can store this
        // binding there.
        this.dimView.setTag(null);
        this.panelView = (LinearLayout) bindings[1];
        this.typeRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to the superclass, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static OrderPopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderPopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderPopuBinding)DataBindingUtil.inflate(inflater, R.layout.order_popu, root, attachToRoot, bindingComponent);
    }
    public static OrderPopuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderPopuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.order_popu, null, false), bindingComponent);
    }
    public static OrderPopuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderPopuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag does not match this layout's marker.
        if (!"layout-v2/order_popu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPopuBinding(bindingComponent, view);
    }
}
