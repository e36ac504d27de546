/*
 * Holds typed references to the views of the one_yuan_prove_item layout: a count label, a
 * RecyclerView and three text labels, reached without findViewById. The static inflate and bind
 * factories either inflate the layout or wrap an existing view, and all of them end in the
 * constructor. The constructor has mapBindings fill a slot array and copies each slot into a final
 * field. No variables are bound, so the dirty-flag methods only track whether a rebind was
 * requested, and executeBindings clears that request without touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanProveItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids use slots 1 to 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_count, 1);
        viewsWithIds.put(R.id.prove_recycler, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_relationship, 4);
        viewsWithIds.put(R.id.tv_content, 5);
    }

    // views
    private final LinearLayout rootLayout;
    public final RecyclerView proveRecycler;
    public final TextView contentText;
    public final TextView countText;
    public final TextView nameText;
    public final TextView relationshipText;

    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0, so a nonzero value means a rebind is still pending. It is
     * read and written only under this instance's lock.
     */
    private long dirtyFlags = -1;

    public OneYuanProveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids in viewsWithIds. Each cast below must match
        // the type of the view with that id, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings has just read; setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.proveRecycler = (RecyclerView) bindings[2];
        this.contentText = (TextView) bindings[5];
        this.countText = (TextView) bindings[1];
        this.nameText = (TextView) bindings[3];
        this.relationshipText = (TextView) bindings[4];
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

    /**
     * Every variable id is rejected with false, because this binding holds no variables.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static OneYuanProveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OneYuanProveItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanProveItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.one_yuan_prove_item, root, attachToRoot, bindingComponent);
    }
    public static OneYuanProveItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so the tag check runs before the
     * constructor.
     */
    public static OneYuanProveItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.one_yuan_prove_item, null, false), bindingComponent);
    }
    public static OneYuanProveItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OneYuanProveItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException that reports the tag found, any view whose tag is not
        // this layout's marker, for example a view inflated from another layout.
        if (!"layout-v2/one_yuan_prove_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanProveItemBinding(bindingComponent, view);
    }
}
