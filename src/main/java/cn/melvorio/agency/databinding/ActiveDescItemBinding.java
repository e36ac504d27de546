/*
 * Binds the active_desc_item layout to a holder that exposes its divider view and description
 * text, with no data variables. A factory (inflate or bind) produces a view tree whose root tag
 * must match the expected layout tag. The constructor walks that tree once with mapBindings,
 * caches the id-mapped views in final fields and marks itself dirty. The dirty bit is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, each under the
 * instance lock.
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

public class ActiveDescItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Table that mapBindings reads to place views by id: line_one goes to bindings[1] and tv_desc
     * to bindings[2], while slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Maps views with ids to their index in the bindings array
    static {
        viewsWithIds.put(R.id.line_one, 1);
        viewsWithIds.put(R.id.tv_desc, 2);
    }

    // views
    private final LinearLayout rootLayout;

    public final View lineOne;
    public final TextView tvDesc;
    // state
    private long dirtyFlags = -1L;

    public ActiveDescItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.lineOne = (View) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once mapBindings has consumed it.
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout has only bit 0x1, so the assignment replaces whatever was pending with a
            // full-rebind request.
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
        // The switch has no cases, so every variable id is rejected with false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets hasPendingBindings return false after the
            // pass. No views are written because nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    public static ActiveDescItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static ActiveDescItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActiveDescItemBinding>inflate(inflater, cn.melvorio.agency.R.layout.active_desc_item, root, attachToRoot, bindingComponent);
    }
    public static ActiveDescItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    /**
     * Inflates with no parent, so the root is not attached and parent-dependent layout params from
     * the XML are not applied. bind then checks the tag.
     */
    public static ActiveDescItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(cn.melvorio.agency.R.layout.active_desc_item,
        null, false);
        return bind(view, bindingComponent);        }

    public static ActiveDescItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static ActiveDescItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged exactly layout-v2/active_desc_item_0, and the message
        // includes the tag that was found.
        if (!"layout-v2/active_desc_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiveDescItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
