/*
 * Exposes the views of the choose_ticket_item layout as public final fields: an inner LinearLayout
 * ll_top; name, description, info, gift value and date texts; and gift and selection images, all
 * under a LinearLayout root. The static factories either inflate the layout or accept an already
 * tagged view. The constructor spreads the result of mapBindings across the fields and asks for
 * one initial rebind. Since no variables exist, rebinding consists of zeroing mDirtyFlags under
 * the object lock.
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

public class ChooseTicketItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order in which these ids are listed, 1 through 8. With the root at 0,
        // the array below has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_gift_value, 6);
        sViewsWithIds.put(R.id.tv_date_time, 7);
        sViewsWithIds.put(R.id.iv_selected, 8);
    }

    public final ImageView ivGift;
    public final ImageView ivSelected;
    public final LinearLayout llTop;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvName;
    private final LinearLayout mboundView0;

    public ChooseTicketItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For example, tv_date_time was given slot 7, so tvDateTime reads bindings[7]. An index
        // that disagrees with this table would cast the wrong view or throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivGift = (ImageView) bindings[4];
        this.ivSelected = (ImageView) bindings[8];
        // llTop is a nested LinearLayout, separate from the root held in mboundView0.
        this.llTop = (LinearLayout) bindings[1];
        this.tvDateTime = (TextView) bindings[7];
        this.tvDesc = (TextView) bindings[2];
        this.tvGiftValue = (TextView) bindings[6];
        this.tvInfo = (TextView) bindings[3];
        this.tvName = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of mDirtyFlags happen under the object lock, so calls from different
        // threads see one consistent value.
        synchronized (this) {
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
        // Returns false for any id, telling callers that the layout declares no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChooseTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChooseTicketItemBinding>inflate(inflater, R.layout.choose_ticket_item, root, attachToRoot, bindingComponent);
    }

    public static ChooseTicketItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, so no parent's layout parameters are
        // applied.
        return bind(inflater.inflate(R.layout.choose_ticket_item, null, false), bindingComponent);
    }

    public static ChooseTicketItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted.
        if (!"layout-v2/choose_ticket_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseTicketItemBinding(bindingComponent, view);
    }
}
