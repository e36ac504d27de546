/*
 * Gives typed access to the four text views of the message_dialog layout: title, message and two
 * action labels. The constructor maps the inflated tree into a 5-slot array, keeps the root
 * LinearLayout and calls invalidateAll. No variable or observable field is bound, so later rebinds
 * only reset the dirty flag. Inflation goes either through DataBindingUtil with a parent, or
 * through a parentless inflate that hands the view to bind, which checks the root's tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class MessageDialogBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table: tv_title 1, tv_msg 2, tv_ok 3, tv_cancel 4; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by invalidateAll and cleared to 0 by executeBindings, both under the instance lock.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvMsg;
    public final TextView tvOk;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // tv_ok is listed at 3, so bindings[3] becomes tvOk; the 5 must cover slots 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvMsg = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, as nothing here is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a concurrent invalidateAll after this point from being
            // overwritten.
            this.dirtyFlags = 0;
        }
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageDialogBinding) DataBindingUtil.inflate(inflater, R.layout.message_dialog, root, attachToRoot, bindingComponent);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parent is null and attachToRoot false, so the new root is not added to any container.
        return bind(inflater.inflate(R.layout.message_dialog, null, false), bindingComponent);
    }

    public static MessageDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly like this passes; a null tag throws too.
        if ("layout/message_dialog_0".equals(view.getTag())) {
            return new MessageDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
