/*
 * Binds the buy_gift_detail_head layout, a LinearLayout holding a cover image, price and title
 * text views, a status Button and a ticket row. The id table sends each view to a slot in a
 * 10-slot array that mapBindings fills, and the constructor casts those slots into public fields.
 * Like the other bindings here it declares no variables or observed objects, so its dirty flag
 * only records invalidation.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class BuyGiftDetailHeadBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 9 follow the ids; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.iv_cocer, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        // The id tv_orignal_price at slot 3 feeds the field tvOriginalPrice, so the field and id
        // spellings differ.
        sViewsWithIds.put(R.id.tv_orignal_price, 3);
        sViewsWithIds.put(R.id.tv_ding_price, 4);
        sViewsWithIds.put(R.id.button_status, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_active_time, 7);
        sViewsWithIds.put(R.id.ll_ticket, 8);
        sViewsWithIds.put(R.id.tv_ticket_info, 9);
    }

    public final Button buttonStatus;
    public final ImageView ivCocer;
    public final LinearLayout llTicket;
    private final LinearLayout rootLayout;
    /**
     * Set to all ones at first, then to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    public final TextView tvActiveTime;
    public final TextView tvDingPrice;
    /**
     * Filled from the view with id tv_orignal_price.
     */
    public final TextView tvOriginalPrice;
    public final TextView tvPrice;
    public final TextView tvTicketInfo;
    public final TextView tvTitle;

    public BuyGiftDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 10 is the highest slot, 9, plus one; a wrong size or slot would leave a
        // field null or throw on the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds);
        this.buttonStatus = (Button) bindings[5];
        this.ivCocer = (ImageView) bindings[1];
        this.llTicket = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after bind has checked it.
        this.rootLayout.setTag(null);
        this.tvActiveTime = (TextView) bindings[7];
        this.tvDingPrice = (TextView) bindings[4];
        this.tvOriginalPrice = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[2];
        this.tvTicketInfo = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[6];
        // Associates the binding with the root and schedules the initial rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x1 under the lock, then requests a rebind.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because nothing here stores a variable.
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
        // Takes and clears the flag under the lock; no view values are set here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BuyGiftDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BuyGiftDetailHeadBinding>inflate(inflater, R.layout.buy_gift_detail_head, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates through bind.
        return bind(inflater.inflate(R.layout.buy_gift_detail_head, null, false), bindingComponent);
    }

    public static BuyGiftDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's layout-v2 tag; a mismatched or null tag throws with
        // the tag value in the message.
        if (!"layout-v2/buy_gift_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftDetailHeadBinding(bindingComponent, view);
    }
}
