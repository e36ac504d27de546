/*
 * Binds the popu_item layout, a root LinearLayout holding one TextView, and gives callers typed
 * access to that text view. Every factory ends in the constructor. The constructor maps the two
 * slots, tags the root with this binding and schedules a first pass, and executeBindings just
 * clears the dirty flag.
 */
package cn.melvorio.agency.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.melvorio.agency.R;

public class PopuItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root always takes slot 0, so the text view is slot 1, and mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.tv_text, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvText;
    /**
     * All bits set at first, so the binding reports pending work until a pass clears it.
     */
    private long dirtyFlags = -1;

    public PopuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot 0 cast requires the layout's root to be a LinearLayout, and the slot 1 cast
        // requires a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvText = (TextView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so a pass running on another thread sees the new flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The read and reset happen in one locked step, so a later invalidation is not lost.
            this.dirtyFlags = 0;
        }
    }

    public static PopuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.popu_item, root, attachToRoot, bindingComponent);
    }

    public static PopuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.popu_item, null, false), bindingComponent);
    }

    public static PopuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A view with no tag fails too.
        if (!"layout-v2/popu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopuItemBinding(bindingComponent, view);
    }
}
