/*
 * Binds the edite_course_add_item layout, exposing its tv_add TextView as addText under a
 * LinearLayout root. There are no variables or observed fields. The binding's work is therefore
 * limited to mapping views in the constructor and tracking one dirty bit, which invalidateAll sets
 * and executeBindings clears.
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

public class EditCourseAddItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps id tv_add to slot 1 of the bindings array, which is where the constructor reads
        // addText from.
        sViewsWithIds.put(R.id.tv_add, 1);
    }

    private final LinearLayout root;
    public final TextView addText;
    private long mDirtyFlags = -1;

    public EditCourseAddItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the tv_add view; if the layout lacks tv_add, slot 1
        // and addText stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a repeat bind on this view fails its
        // check.
        this.root.setTag(null);
        this.addText = (TextView) bindings[1];
        this.setRootTag(root);
        // Sets the dirty bit and queues the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because this layout declares none.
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
            // Snapshot and reset happen together under the lock, so hasPendingBindings turns false
            // right after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EditCourseAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.edite_course_add_item, root, attachToRoot, bindingComponent);
    }

    public static EditCourseAddItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseAddItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.edite_course_add_item, null, false), bindingComponent);
    }

    public static EditCourseAddItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseAddItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the layout-v2 folder; any other value, including null, throws.
        if (!"layout-v2/edite_course_add_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditCourseAddItemBinding(bindingComponent, view);
    }
}
