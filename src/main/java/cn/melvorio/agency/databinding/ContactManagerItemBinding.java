/*
 * Binds the contact_manager_item layout, whose root is a SwipeLayout, and exposes it along with
 * four text views: delete, position, name and phone. The layout has no variables and no includes,
 * so the binding works only as a typed view holder. The factories inflate a view or accept a
 * tagged one, and the constructor maps the tree once into final fields. A single dirty bit passes
 * between invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.daimajia.swipe.SwipeLayout;

public class ContactManagerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 to 4 in the order listed, for example tv_name to 3. The constructor casts
     * each slot back to the matching field.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Maps views with ids to their index in the bindings array
    static {
        viewsWithIds.put(R.id.tv_del, 1);
        viewsWithIds.put(R.id.tv_position, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_phone, 4);
    }

    /**
     * Here the root itself is public, typed as SwipeLayout and taken from slot 0.
     */
    public final SwipeLayout swipeLayout;
    public final TextView tvDel;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvPosition;
    // state
    private long dirtyFlags = -1L;

    public ContactManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four id-mapped text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.swipeLayout = (SwipeLayout) bindings[0];
        // Clears the root's layout tag after mapping. The root stays reachable through this field.
        this.swipeLayout.setTag(null);
        this.tvDel = (TextView) bindings[1];
        this.tvName = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        this.tvPosition = (TextView) bindings[2];
        setRootTag(root);
        // Leaves bit 0x1 set, so a pass is requested before the row is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so a plain assignment is enough.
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
        // The switch is empty, so no variable id is accepted.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, which matches the 0 passed to the superclass, so nothing here
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the pending bit. With no bound values there is nothing else to apply.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ContactManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static ContactManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into the given parent and returns the
        // binding for this layout.
        return DataBindingUtil.<ContactManagerItemBinding>inflate(inflater, cn.melvorio.agency.R.layout.contact_manager_item, root, attachToRoot, bindingComponent);
    }
    public static ContactManagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    public static ContactManagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(cn.melvorio.agency.R.layout.contact_manager_item,
        null, false);
        return bind(view, bindingComponent);        }

    public static ContactManagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static ContactManagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout-v2/contact_manager_item_0 passes. Anything else throws, including a
        // null tag, which makes equals return false.
        if (!"layout-v2/contact_manager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactManagerItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
