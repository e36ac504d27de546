/*
 * Binds the order_list_item_v3 layout: two images, a LinearLayout, twelve text labels and two
 * included divider layouts. mapBindings fills eighteen slots. Slots 1 and 2 arrive as
 * DividerBinding and Divider8Binding objects and are registered with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's own flag and
 * then both children, with divider before divider8. There are no variables or observed fields, so
 * rebinding changes none of this binding's own views.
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

public class OrderListItemV3Binding extends ViewDataBinding {

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(18);
        // Both includes sit directly under the root at index 0. The one tagged divider goes to
        // slot 1 and divider8 to slot 2, and the layout ids are paired with them by position in
        // the arrays.
        includes.setIncludes(0, new String[] {"divider", "divider8"}, new int[] {1, 2}, new int[] {R.layout.divider, R.layout.divider8});
        // Ids take slots 3 to 17, so the count is 1 root + 2 includes + 15 views = 18 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_head, 3);
        viewsWithIds.put(R.id.tv_tag, 4);
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.tv_status, 6);
        viewsWithIds.put(R.id.iv_bg, 7);
        viewsWithIds.put(R.id.tv_type, 8);
        viewsWithIds.put(R.id.tv_active_name, 9);
        viewsWithIds.put(R.id.tv_time, 10);
        viewsWithIds.put(R.id.ll_sign_up, 11);
        viewsWithIds.put(R.id.tv_signup_lab, 12);
        viewsWithIds.put(R.id.tv_signup_money, 13);
        viewsWithIds.put(R.id.tv_ding_lab, 14);
        viewsWithIds.put(R.id.tv_ding_money, 15);
        viewsWithIds.put(R.id.tv_pay_lab, 16);
        viewsWithIds.put(R.id.tv_money, 17);
    }

    // views
    public final ImageView bgImage;
    public final ImageView headImage;
    public final LinearLayout signUpLayout;
    /**
     * Private, and driven only through this binding's lifecycle methods, like includedDivider8
     * below.
     */
    private final DividerBinding includedDivider;
    private final LinearLayout rootLayout;
    private final Divider8Binding includedDivider8;
    public final TextView activeNameText;
    public final TextView dingLabel;
    public final TextView dingMoney;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView payLabelText;
    public final TextView signUpLabel;
    public final TextView signUpMoney;
    public final TextView statusText;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView typeText;

    /**
     * Nonzero while a rebind is pending: -1 at first, 0x1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public OrderListItemV3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.bgImage = (ImageView) bindings[7];
        this.headImage = (ImageView) bindings[3];
        this.signUpLayout = (LinearLayout) bindings[11];
        this.includedDivider = (DividerBinding) bindings[1];
        // Each included binding is registered as a child right after its slot is cast, before the
        // constructor's invalidateAll reaches it.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedDivider8 = (Divider8Binding) bindings[2];
        setContainedBinding(this.includedDivider8);
        this.activeNameText = (TextView) bindings[9];
        this.dingLabel = (TextView) bindings[14];
        this.dingMoney = (TextView) bindings[15];
        this.moneyText = (TextView) bindings[17];
        this.nameText = (TextView) bindings[5];
        this.payLabelText = (TextView) bindings[16];
        this.signUpLabel = (TextView) bindings[12];
        this.signUpMoney = (TextView) bindings[13];
        this.statusText = (TextView) bindings[6];
        this.tagText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[10];
        this.typeText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        includedDivider.invalidateAll();
        // Both children are invalidated, in the same order in which executeBindings later runs
        // them.
        includedDivider8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending source it finds, checking this binding's flag, then
        // divider, then divider8.
        if (includedDivider.hasPendingBindings()) {
            return true;
        }
        if (includedDivider8.hasPendingBindings()) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs divider first and divider8 second, after this binding's flag has been cleared.
        executeBindingsOn(includedDivider);
        executeBindingsOn(includedDivider8);
    }
    public static OrderListItemV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderListItemV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderListItemV3Binding)DataBindingUtil.inflate(inflater, R.layout.order_list_item_v3, root, attachToRoot, bindingComponent);
    }
    public static OrderListItemV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderListItemV3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then lets bind verify the tag before constructing.
        return bind(inflater.inflate(R.layout.order_list_item_v3, null, false), bindingComponent);
    }
    public static OrderListItemV3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderListItemV3Binding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag ends construction with a RuntimeException that names the tag found.
        if (!"layout-v2/order_list_item_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListItemV3Binding(bindingComponent, view);
    }
}
