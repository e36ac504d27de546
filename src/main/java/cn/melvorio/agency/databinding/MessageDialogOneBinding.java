/*
 * Exposes the title, message and single confirm text views of the message_dialog_one layout as
 * public fields. Construction maps the tree into a 4-slot array, removes the layout tag from the
 * root, stores the binding on the root and calls invalidateAll. executeBindings afterwards has
 * nothing to set and just clears the dirty flag. Every inflate overload ends in a binding for
 * R.layout.message_dialog_one, and bind refuses roots whose tag differs.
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

public class MessageDialogOneBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tv_title 1, tv_msg 2, tv_ok 3; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial all-bits value is replaced with 1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvMsg;
    public final TextView tvOk;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    public MessageDialogOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in sViewsWithIds; tvOk is cast from slot 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMsg = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        // Follows the field assignments so the binding is complete when tied to the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so the answer is false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // After this the binding reports no pending work until it is invalidated again.
            this.dirtyFlags = 0;
        }
    }

    public static MessageDialogOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts DataBindingUtil's result for this layout id to this class.
        return (MessageDialogOneBinding) DataBindingUtil.inflate(inflater, R.layout.message_dialog_one, root, attachToRoot, bindingComponent);
    }

    public static MessageDialogOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_dialog_one, null, false), bindingComponent);
    }

    public static MessageDialogOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch, including a null tag, ends in a RuntimeException naming the tag seen.
        if ("layout/message_dialog_one_0".equals(view.getTag())) {
            return new MessageDialogOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
