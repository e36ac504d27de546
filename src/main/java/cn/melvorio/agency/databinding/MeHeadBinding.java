/*
 * Maps the fragment_me_head layout, a RelativeLayout with two ImageViews and a TextView, onto
 * fields. A view reaches the constructor through bind(), which checks the root's layout tag, or
 * through DataBindingUtil.inflate. The constructor fills the fields from four slots, clears the
 * root's tag, attaches the binding and marks it dirty. No expressions are bound, so the rebind
 * cycle only sets the dirty flag and clears it.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_me_head layout.
 */
public class MeHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // image_head takes slot 1, tv_name slot 2 and iv_auth slot 3, and the casts in the
        // constructor use these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_auth, 3);
    }

    /**
     * -1 keeps the binding pending until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public final ImageView imageHead;
    public final ImageView ivAuth;
    private final RelativeLayout rootLayout;
    public final TextView tvName;

    public MeHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageHead = (ImageView) bindings[1];
        // ivAuth is read from slot 3 and tvName from slot 2, matching the map even though the
        // fields are assigned out of slot order.
        this.ivAuth = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was found by its layout tag; the tag is cleared after mapping.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requested after the lock is released, once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is taken and zeroed under one lock, so a concurrent invalidateAll is not
            // lost.
            mDirtyFlags = 0;
        }
        // No bound expressions; only the dirty flags are cleared.
    }

    public static MeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeHeadBinding inflate(LayoutInflater inflater, ViewGroup root,
                                        boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me_head, root, attachToRoot, bindingComponent);
    }

    public static MeHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the root gets no parent layout params; bind() then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_me_head, null, false), bindingComponent);
    }

    public static MeHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the equals check and the message ends in null.
        if (!"layout/fragment_me_head_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new MeHeadBinding(bindingComponent, view);
    }

}
