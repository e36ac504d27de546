/*
 * Binds the publish_success_one layout: a root LinearLayout and two TextViews, tvSuccess and
 * tvSubSuccess. The constructor fills a 3-slot array: the root in slot 0, tvSuccess in slot 1 and
 * tvSubSuccess in slot 2. The binding has no includes, variables or observed fields. It tracks one
 * dirty flag and sets no view during a rebind.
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

public class PublishSuccessOneBinding extends ViewDataBinding {

    /**
     * Null because nothing is included.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Id-to-slot map: tv_success goes to slot 1 and tv_sub_success to slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_success, 1);
        viewsWithIds.put(R.id.tv_sub_success, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvSubSuccess;
    public final TextView tvSuccess;
    // runtime
    private long dirtyFlags = -1;

    public PublishSuccessOneBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields.
        super(bindingComponent, view, 0);
        // Three slots, one per view. Each cast must match the type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.tvSubSuccess = (TextView) bindings[2];
        this.tvSuccess = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 0 (0x1) marks a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag word is nonzero. There are no included bindings to ask.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flags inside the lock, so a concurrent invalidateAll either lands before
            // the read or survives for the next pass.
            this.dirtyFlags = 0;
        }
    }
    public static PublishSuccessOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSuccessOneBinding)DataBindingUtil.inflate(inflater, R.layout.publish_success_one, root, attachToRoot, bindingComponent);
    }
    public static PublishSuccessOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, which runs the tag check.
        return bind(inflater.inflate(R.layout.publish_success_one, null, false), bindingComponent);
    }
    public static PublishSuccessOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root whose tag is not exactly this string, null
        // included.
        if (!"layout-v2/publish_success_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
