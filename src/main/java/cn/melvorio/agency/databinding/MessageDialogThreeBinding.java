/*
 * Maps the message_dialog_three layout, whose root is a FrameLayout, onto public fields for title,
 * message, two action labels and a close image. The constructor fills a 6-slot array through
 * mapBindings, casts each slot, tags the root with this binding and calls invalidateAll. That call
 * marks the dirty flag and asks for a rebind. Nothing is bound from data, so executeBindings just
 * resets the flag. Inflate overloads either go through DataBindingUtil or inflate without a parent
 * and call bind, which checks the root's tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class MessageDialogThreeBinding extends android.databinding.ViewDataBinding {
    /**
     * Null: the layout has no includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * tv_title 1, tv_msg 2, tv_ok 3, tv_cancel 4, iv_close 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClose;
    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings, each touching it only
     * inside synchronized (this).
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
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
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    public MessageDialogThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 through 5: ivClose comes from slot 5 and the FrameLayout root from slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the layout tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvMsg = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the new binding pending until its first executeBindings.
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
            // Returns true for any nonzero flag, including the initial state.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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
            // Resets to 0; a later invalidateAll sets it back to 1.
            this.dirtyFlags = 0;
        }
    }

    public static MessageDialogThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageDialogThreeBinding) DataBindingUtil.inflate(inflater, R.layout.message_dialog_three, root, attachToRoot, bindingComponent);
    }

    public static MessageDialogThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogThreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attaching; bind then validates the inflated root.
        return bind(inflater.inflate(R.layout.message_dialog_three, null, false), bindingComponent);
    }

    public static MessageDialogThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag is required. Otherwise the RuntimeException reports the tag actually
        // present, which may be null.
        if ("layout/message_dialog_three_0".equals(view.getTag())) {
            return new MessageDialogThreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
