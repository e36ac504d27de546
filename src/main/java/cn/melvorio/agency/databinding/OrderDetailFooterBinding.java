/*
 * Exposes the views of the order_detail_footer layout as public final fields that are filled once
 * in the constructor: a RelativeLayout, a cover image, a sign-up row and several price and info
 * labels. Every inflate and bind factory leads to the constructor. There mapBindings walks the
 * inflated tree into a twelve-slot array, and each slot is cast into its field. The binding has no
 * variables and no observed fields, so its dirty flag only records that a rebind was requested,
 * and executeBindings just clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OrderDetailFooterBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * The field names differ from the ids, so this table shows which view each field holds.
     * depositLabel is tv_ding_lab at slot 9, price is tv_ding_money at 10, offlinePriceLabel is
     * tv_signup_lab at 7 and offlinePrice is tv_signup_money at 8.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_content, 1);
        viewsWithIds.put(R.id.iv_bg, 2);
        viewsWithIds.put(R.id.tv_type, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_time, 5);
        viewsWithIds.put(R.id.ll_sign_up, 6);
        viewsWithIds.put(R.id.tv_signup_lab, 7);
        viewsWithIds.put(R.id.tv_signup_money, 8);
        viewsWithIds.put(R.id.tv_ding_lab, 9);
        viewsWithIds.put(R.id.tv_ding_money, 10);
        viewsWithIds.put(R.id.tv_info, 11);
    }

    // views
    public final ImageView cover;
    public final LinearLayout signUpLayout;
    private final LinearLayout rootLayout;
    public final RelativeLayout targetLayout;
    public final TextView depositLabel;
    public final TextView price;
    public final TextView orderInfo;
    public final TextView offlinePriceLabel;
    public final TextView offlinePrice;
    public final TextView dateRange;
    public final TextView title;
    public final TextView activeType;

    /**
     * Nonzero while a rebind is pending. It stays -1 until the constructor's invalidateAll sets
     * 0x1, and it is 0 after executeBindings runs.
     */
    private long dirtyFlags = -1;

    public OrderDetailFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 and the eleven ids at 1 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.cover = (ImageView) bindings[2];
        this.signUpLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root now that mapBindings has read it; setRootTag then
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.targetLayout = (RelativeLayout) bindings[1];
        this.depositLabel = (TextView) bindings[9];
        this.price = (TextView) bindings[10];
        this.orderInfo = (TextView) bindings[11];
        this.offlinePriceLabel = (TextView) bindings[7];
        this.offlinePrice = (TextView) bindings[8];
        this.dateRange = (TextView) bindings[5];
        this.title = (TextView) bindings[4];
        this.activeType = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame cost only one pass.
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
        return false;
    }

    /**
     * The superclass was given 0 local fields, so no observable field is registered and no change
     * notification is handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static OrderDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailFooterBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.order_detail_footer, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's XML layout params are not resolved
        // against any parent. bind then checks the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.order_detail_footer, null, false), bindingComponent);
    }
    public static OrderDetailFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's marker, for example when a view from a
        // different layout is passed in.
        if (!"layout-v2/order_detail_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailFooterBinding(bindingComponent, view);
    }
}
