/*
 * Binds the buy_gift_detail_status_item layout: status labels, a detail link text, a divider and
 * buy and share count text views under a root LinearLayout. mapBindings fills a 7-slot array from
 * the id table, and the constructor casts each slot to a field. Unlike most bindings here, the
 * root is a public field. Nothing is observed and no variable is accepted, so the dirty flag only
 * tracks invalidation.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class BuyGiftDetailStatusItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold the mapped ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status_lab, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_check_status_detail, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_buy_count, 5);
        sViewsWithIds.put(R.id.tv_share_count, 6);
    }

    public final View line;
    /**
     * Public here, so callers can reach the root layout directly without going through getRoot.
     */
    public final LinearLayout rootLayout;
    /**
     * All bits are set at first; the constructor's invalidateAll makes it 0x1.
     */
    private long dirtyFlags = -1;
    public final TextView tvBuyCount;
    public final TextView tvCheckStatusDetail;
    public final TextView tvShareCount;
    public final TextView tvStatus;
    public final TextView tvStatusLab;

    public BuyGiftDetailStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 7 covers slots 0 to 6; line at slot 4 is kept as a plain View.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.line = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once bind has accepted the view.
        this.rootLayout.setTag(null);
        this.tvBuyCount = (TextView) bindings[5];
        this.tvCheckStatusDetail = (TextView) bindings[3];
        this.tvShareCount = (TextView) bindings[6];
        this.tvStatus = (TextView) bindings[2];
        this.tvStatusLab = (TextView) bindings[1];
        // Associates this binding with the root, then marks it dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the lock and asks for a rebind.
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
        // No variable id is recognised, so false comes back on every call.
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
        // Reads and zeroes the flag under the lock, which ends the pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BuyGiftDetailStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BuyGiftDetailStatusItemBinding>inflate(inflater, R.layout.buy_gift_detail_status_item, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftDetailStatusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailStatusItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.buy_gift_detail_status_item, null, false), bindingComponent);
    }

    public static BuyGiftDetailStatusItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftDetailStatusItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's layout-v2 tag is accepted; any other value, including null, causes a
        // RuntimeException naming the tag.
        if (!"layout-v2/buy_gift_detail_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftDetailStatusItemBinding(bindingComponent, view);
    }
}
