/*
 * Binds the version_dialog layout: a root LinearLayout with a close ImageView, a description
 * TextView and an OK Button. Every inflate and bind factory funnels into the constructor once the
 * root tag has been checked. The constructor maps the three ID views through mapBindings and
 * invalidates itself. The dialog declares no variables and observes nothing, so executeBindings
 * only resets mDirtyFlags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class VersionDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // IDs map to slots 1 to 3 because slot 0 is reserved for the root, giving the count of 4
        // used by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_version_desc, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    public final Button btnOk;
    public final ImageView ivClose;
    private final LinearLayout rootLayout;
    public final TextView tvVersionDesc;

    public VersionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of zero, so there are no observed fields and onFieldChange never
        // matches.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view found by tag, so it is the only tag cleared. setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.tvVersionDesc = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the single whole-layout bit. The lock pairs with executeBindings, which
            // reads and zeroes it.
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
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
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
        synchronized (this) {
            // Read-and-clear under one lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static VersionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VersionDialogBinding>inflate(inflater, cn.melvorio.agency.R.layout.version_dialog, root, attachToRoot, bindingComponent);
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then bind validates the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.version_dialog, null, false), bindingComponent);
    }
    public static VersionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/version_dialog_0 is accepted. Anything else, including
        // no tag, throws.
        if (!"layout/version_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VersionDialogBinding(bindingComponent, view);
    }
}
