/*
 * Provides typed fields for every view of the discount_cash_coupon_list_item layout. The
 * constructor has mapBindings fill a fourteen-slot array once: slot 0 is the LinearLayout root,
 * and slots 1 to 13 are views found through VIEWS_WITH_IDS, each cast to its field. The binding
 * has no variables, observed fields or included layouts. invalidateAll, hasPendingBindings and
 * executeBindings therefore only set, test and clear mDirtyFlags, so callers fill the views
 * through the public fields.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DiscountCashCouponListItemBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Each id gets a unique slot from 1 to 13, leaving slot 0 for the root. The count of 14
        // passed to mapBindings must stay one above the largest slot.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_top, 1);
        VIEWS_WITH_IDS.put(R.id.tv_create_time, 2);
        VIEWS_WITH_IDS.put(R.id.tv_active_count, 3);
        VIEWS_WITH_IDS.put(R.id.fl_info, 4);
        VIEWS_WITH_IDS.put(R.id.iv_gift, 5);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 6);
        VIEWS_WITH_IDS.put(R.id.tv_info, 7);
        VIEWS_WITH_IDS.put(R.id.tv_name, 8);
        VIEWS_WITH_IDS.put(R.id.tv_gift_value, 9);
        VIEWS_WITH_IDS.put(R.id.tv_date_time, 10);
        VIEWS_WITH_IDS.put(R.id.ll_menu, 11);
        VIEWS_WITH_IDS.put(R.id.tv_menu_delete, 12);
        // The tv_menu_edite id at slot 13 is exposed as tvMenuEdit.
        VIEWS_WITH_IDS.put(R.id.tv_menu_edite, 13);
    }
    public final android.widget.FrameLayout flInfo;
    public final android.widget.ImageView ivGift;
    /**
     * llMenu (slot 11) is the container holding the delete and edit text views at slots 12 and 13.
     */
    public final android.widget.LinearLayout llMenu;
    public final android.widget.LinearLayout llTop;
    /**
     * The root is kept private; its tag is cleared in the constructor.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvActiveCount;
    public final android.widget.TextView tvCreateTime;
    public final android.widget.TextView tvDateTime;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvGiftValue;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvMenuDelete;
    public final android.widget.TextView tvMenuEdit;
    public final android.widget.TextView tvName;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DiscountCashCouponListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots; nothing on this binding is observed for changes.
        super(bindingComponent, root, 0);
        // One walk of the tree fills all 14 slots. A slot whose view is missing stays null, and
        // its field is null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS);
        this.flInfo = (android.widget.FrameLayout) bindings[4];
        this.ivGift = (android.widget.ImageView) bindings[5];
        this.llMenu = (android.widget.LinearLayout) bindings[11];
        this.llTop = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker means the same root cannot be passed to bind again.
        this.rootLayout.setTag(null);
        this.tvActiveCount = (android.widget.TextView) bindings[3];
        this.tvCreateTime = (android.widget.TextView) bindings[2];
        this.tvDateTime = (android.widget.TextView) bindings[10];
        this.tvDesc = (android.widget.TextView) bindings[6];
        this.tvGiftValue = (android.widget.TextView) bindings[9];
        this.tvInfo = (android.widget.TextView) bindings[7];
        this.tvMenuDelete = (android.widget.TextView) bindings[12];
        this.tvMenuEdit = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Schedules a pass that only clears the flag, since no values are bound here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment sets the flags to exactly 0x1, whatever bits were set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are the only pending work because there are no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // The snapshot is taken and cleared together under the lock, so the value cannot change
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DiscountCashCouponListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountCashCouponListItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // The layout id picks the binding class inside DataBindingUtil; attachToRoot decides
        // whether the view joins root.
        return (DiscountCashCouponListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.discount_cash_coupon_list_item, root, attachToRoot, component);
    }
    public static DiscountCashCouponListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountCashCouponListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and hands the root to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.discount_cash_coupon_list_item, null, false), component);
    }
    public static DiscountCashCouponListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscountCashCouponListItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A root without exactly this tag, null included, stops construction with a
        // RuntimeException.
        if (!"layout-v2/discount_cash_coupon_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountCashCouponListItemBinding(component, view);
    }
}
