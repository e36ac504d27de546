/*
 * Exposes the views of the ticket detail list item as public fields: head and status images, name,
 * time and chat texts, and a line view. The item also includes a divider8 layout, whose binding it
 * keeps privately as a child. mapBindings fills 8 slots: slot 0 is the root LinearLayout, slot 1
 * the divider binding, and slots 2 to 7 the views with ids. No variables or observed fields exist,
 * so each rebind only forwards to the divider.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TicketDetailItemBinding extends ViewDataBinding {

    /**
     * The size 8 is the root, the divider8 include and six views with ids. The include lives in
     * the root and lands in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        // line_view maps to slot 6. It is read as a plain View, since only View methods are
        // needed.
        sViewsWithIds.put(R.id.line_view, 6);
        sViewsWithIds.put(R.id.tv_chat, 7);
    }

    public final ImageView ivHead;
    public final ImageView ivStatus;
    public final View lineView;
    public final TextView tvChat;
    public final TextView tvName;
    public final TextView tvTime;
    private final Divider8Binding includedDivider;
    /**
     * Bit 0x1 is the only flag and means invalidate all.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TicketDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[5];
        this.lineView = (View) bindings[6];
        this.includedDivider = (Divider8Binding) bindings[1];
        // The divider is registered as a contained binding so it rebinds with this item.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used, before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        this.tvChat = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The divider is invalidated together with this binding. Without this, it would not rebind
        // on the pass requested here.
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider also counts, so callers waiting on hasPendingBindings wait
        // for both.
        if (includedDivider.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Takes and zeroes the flags under the lock. Nothing in the item is bound directly; the
        // pass only executes the divider's bindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedDivider);
    }

    public static TicketDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_detail_item, root, attachToRoot, bindingComponent);
    }

    public static TicketDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate that then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.ticket_detail_item, null, false), bindingComponent);
    }

    public static TicketDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's root tag is not this layout's string, which catches a wrong
        // layout passed in.
        if (!"layout-v2/ticket_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketDetailItemBinding(bindingComponent, view);
    }
}
