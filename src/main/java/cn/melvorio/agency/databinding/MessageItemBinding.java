/*
 * Gives typed access to the fragment_message_item layout's views: a LinearLayout root with a
 * FrameLayout holding an ImageView, four TextViews (tv_lab, tv_unred_count, tv_name, tv_content)
 * plus tv_time, and a divider View. The static factories inflate the layout or take an inflated
 * view, and bind() rejects any view whose root tag names another layout. The constructor fills
 * nine slots into fields, clears the root tag, stores the binding on the root and marks itself
 * dirty. No expressions are bound, so rebinding only clears mDirtyFlags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_message_item layout.
 */
public class MessageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight ids take slots 1 to 8 in declaration order, for example fl_head 2, iv_head 3 and
        // view_divider 8, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lab, 1);
        sViewsWithIds.put(R.id.fl_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_unred_count, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
    }

    /**
     * -1 marks the binding pending from creation until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final FrameLayout flHead;
    public final ImageView ivHead;
    private final LinearLayout rootLayout;
    public final TextView tvContent;
    public final TextView tvLab;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvUnredCount;
    public final View viewDivider;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and eight id-mapped views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast uses the slot from the map, not the field order; for example tvUnredCount
        // reads slot 4 and viewDivider reads slot 8 as a plain View.
        this.flHead = (FrameLayout) bindings[2];
        this.ivHead = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was located by its layout tag, which is cleared now that mapping is done.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvLab = (TextView) bindings[1];
        this.tvName = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[7];
        this.tvUnredCount = (TextView) bindings[4];
        this.viewDivider = (View) bindings[8];
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requested outside the lock, once the flag is 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock its writers use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset in the same synchronized step as the read, so a later invalidateAll leaves the
            // flag set for the next pass.
            mDirtyFlags = 0;
        }
        // No bound expressions; only the dirty flags are cleared.
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                             boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class for this layout id, and the result is cast to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_item, root, attachToRoot, bindingComponent);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation, so the root has no parent layout params, followed by the tag check
        // in bind().
        return bind(inflater.inflate(R.layout.fragment_message_item, null, false), bindingComponent);
    }

    public static MessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from fragment_message carries "layout/fragment_message_0"
        // and throws here, with that tag in the message.
        if (!"layout/fragment_message_item_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new MessageItemBinding(bindingComponent, view);
    }

}
