/*
 * Binds the failure_ticket_list_item layout, exposing ten views as fields: a top row with a
 * creation time, an info frame holding an image, and several text views. One mapBindings pass
 * fills a ten-slot array, which the constructor unpacks by index. There are no variables or
 * observed fields, so afterwards the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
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

public class FailureTicketListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow this id order, not the order of the fields below, so several fields
        // read their slots out of sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_create_time, 2);
        sViewsWithIds.put(R.id.fl_info, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_gift_value, 8);
        sViewsWithIds.put(R.id.tv_date_time, 9);
    }

    public final FrameLayout infoFrame;
    public final ImageView exchangeTag;
    public final LinearLayout topLayout;
    private final LinearLayout root;
    public final TextView tvCreateTime;
    public final TextView tvValidity;
    public final TextView tvValue;
    public final TextView tvWorth;
    public final TextView tvCondition;
    public final TextView tvName;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll resets the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FailureTicketListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root at 0 and the nine ids at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.infoFrame = (FrameLayout) bindings[3];
        // exchangeTag is the ImageView with id iv_gift, in slot 4.
        this.exchangeTag = (ImageView) bindings[4];
        this.topLayout = (LinearLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Only the root's layout tag is cleared; this is the tag bind checked.
        this.root.setTag(null);
        this.tvCreateTime = (TextView) bindings[2];
        // tvValidity reads slot 9, the view with id tv_date_time.
        this.tvValidity = (TextView) bindings[9];
        // tvValue is the tv_desc view (slot 5), and tvCondition, two lines down, is tv_info (slot
        // 6).
        this.tvValue = (TextView) bindings[5];
        // tvWorth is the tv_gift_value view, in slot 8.
        this.tvWorth = (TextView) bindings[8];
        this.tvCondition = (TextView) bindings[6];
        this.tvName = (TextView) bindings[7];
        this.setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step leaves nothing pending after the
            // pass.
            mDirtyFlags = 0;
        }
    }

    public static FailureTicketListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FailureTicketListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.failure_ticket_list_item, root, attachToRoot, bindingComponent);
    }

    public static FailureTicketListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FailureTicketListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent and then validates the tag through bind.
        return bind(inflater.inflate(R.layout.failure_ticket_list_item, null, false), bindingComponent);
    }

    public static FailureTicketListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FailureTicketListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the layout-v2 tag exactly; a different or null tag throws.
        if (!"layout-v2/failure_ticket_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailureTicketListItemBinding(bindingComponent, view);
    }
}
