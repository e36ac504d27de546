/*
 * Binds the show_my_dialog layout: a LinearLayout root and one TextView, found under
 * R.id.tv_show_mesg and exposed as tvMessage. The constructor finds both in one tree walk and then
 * requests a first pass. inflate and bind are the ways to create it. The layout declares no
 * variables and observes nothing, so the dirty flag only tracks whether that pass is still owed.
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

public class ShowMyDialogBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The field name differs from the id: the view under R.id.tv_show_mesg in slot 1 is stored
        // as tvMessage.
        sViewsWithIds.put(R.id.tv_show_mesg, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvMessage;

    /**
     * Nonzero means a pass is owed; invalidateAll sets 0x1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public ShowMyDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once cleared, the root's plain tag no longer matches, so calling bind again on this view
        // throws.
        this.rootLayout.setTag(null);
        this.tvMessage = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it, so invalidateAll is cheap to call repeatedly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a concurrent hasPendingBindings sees either the old
            // value or 0, never a partial state.
            mDirtyFlags = 0;
        }
    }

    public static ShowMyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShowMyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShowMyDialogBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.show_my_dialog, root, attachToRoot, bindingComponent);
    }
    public static ShowMyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShowMyDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Because the parent is null, the inflated root is detached and carries no layout params
        // from a container.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.show_my_dialog, null, false), bindingComponent);
    }
    public static ShowMyDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShowMyDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an exact tag match, with the plain layout prefix, lets construction go ahead;
        // otherwise a RuntimeException is thrown.
        if (!"layout/show_my_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowMyDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
