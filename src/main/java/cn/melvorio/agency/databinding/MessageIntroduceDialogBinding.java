/*
 * Binds the message_introduce_dialog layout to public fields: a FrameLayout root holding a header
 * image, a LinearLayout section, several text views and a close image. The constructor maps the
 * tree into an 11-slot array. It casts slot 1 to the LinearLayout, slots 3 and 10 to images and
 * the rest to TextViews, then tags the root and calls invalidateAll. The layout binds no variables
 * and observes no fields, so a rebind only resets the single dirty-flag word, which is read and
 * written under synchronized (this). Instances come from the inflate overloads or from bind, which
 * checks the root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class MessageIntroduceDialogBinding extends android.databinding.ViewDataBinding {
    /**
     * No layouts are included.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 10 in the listed order, from ll_from at 1 to iv_close at 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivClose;
    public final ImageView ivHead;
    public final LinearLayout llFrom;
    /**
     * All bits set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final TextView tvBeiInfo;
    public final TextView tvBeiName;
    public final TextView tvContactPhone;
    public final TextView tvContanctChat;
    public final TextView tvFirstIntroduce;
    public final TextView tvMarkInfo;
    public final TextView tvTimeInfo;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_from, 1);
        sViewsWithIds.put(R.id.tv_first_introduce, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_bei_name, 4);
        sViewsWithIds.put(R.id.tv_bei_info, 5);
        sViewsWithIds.put(R.id.tv_time_info, 6);
        sViewsWithIds.put(R.id.tv_mark_info, 7);
        sViewsWithIds.put(R.id.tv_contact_phone, 8);
        sViewsWithIds.put(R.id.tv_contanct_chat, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }

    public MessageIntroduceDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 plus ten ids. tv_contact_phone is listed at 8, so
        // bindings[8] becomes tvContactPhone.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[10];
        this.ivHead = (ImageView) bindings[3];
        this.llFrom = (LinearLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping has read it.
        this.rootLayout.setTag(null);
        this.tvBeiInfo = (TextView) bindings[5];
        this.tvBeiName = (TextView) bindings[4];
        this.tvContactPhone = (TextView) bindings[8];
        this.tvContanctChat = (TextView) bindings[9];
        this.tvFirstIntroduce = (TextView) bindings[2];
        this.tvMarkInfo = (TextView) bindings[7];
        this.tvTimeInfo = (TextView) bindings[6];
        // Associates this binding with the root view once all eleven references are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested after the flag is set, so the pending rebind sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind has been requested and not yet run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for any id: the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is cleared under the lock; a concurrent invalidateAll after this point sets
            // it again.
            this.dirtyFlags = 0;
        }
    }

    public static MessageIntroduceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageIntroduceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageIntroduceDialogBinding) DataBindingUtil.inflate(inflater, R.layout.message_introduce_dialog, root, attachToRoot, bindingComponent);
    }

    public static MessageIntroduceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageIntroduceDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind checks the root.
        return bind(inflater.inflate(R.layout.message_introduce_dialog, null, false), bindingComponent);
    }

    public static MessageIntroduceDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageIntroduceDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // This exact tag is required; a null or other tag throws, showing the tag found.
        if ("layout/message_introduce_dialog_0".equals(view.getTag())) {
            return new MessageIntroduceDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
