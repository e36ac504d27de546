/*
 * Holds typed references to the views of the message_dialog_two layout: a FrameLayout root, title
 * and message text, two action labels and a close image. The public fields are filled once in the
 * constructor from a 6-slot array built by mapBindings. invalidateAll then marks the binding dirty
 * and requests a rebind. The layout declares nothing to bind, so executeBindings only clears the
 * flag. Callers get an instance from an inflate overload or from bind, which needs the root's tag
 * to match this layout.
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

public class MessageDialogTwoBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts to register.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot: slots 1 to 5 in the order listed, with 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClose;
    /**
     * Starts as all ones, becomes 1 in the constructor and 0 after each executeBindings.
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

    public MessageDialogTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With 6 slots, tv_cancel at 4 means bindings[4] is cast to TextView for tvCancel.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag once the array is built.
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvMsg = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[1];
        // Ties this object to the root view, after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the whole binding dirty before asking for a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to set; false for every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a concurrent invalidation after this point still
            // leaves the binding pending.
            this.dirtyFlags = 0;
        }
    }

    public static MessageDialogTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes this layout id to DataBindingUtil and casts the binding it returns.
        return (MessageDialogTwoBinding) DataBindingUtil.inflate(inflater, R.layout.message_dialog_two, root, attachToRoot, bindingComponent);
    }

    public static MessageDialogTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_dialog_two, null, false), bindingComponent);
    }

    public static MessageDialogTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageDialogTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag passes. Anything else, null included, throws with the tag in the
        // message.
        if ("layout/message_dialog_two_0".equals(view.getTag())) {
            return new MessageDialogTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
