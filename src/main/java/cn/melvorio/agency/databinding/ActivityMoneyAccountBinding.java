/*
 * Binds the activity_money_account layout, two TextViews, a Button and an included title bar under
 * a LinearLayout root, to typed public fields. mapBindings fills a five-slot array using the
 * include table and sViewsWithIds, and the constructor casts each slot and registers the title bar
 * binding as a child. The layout has no variables or expressions, so binding passes only clear a
 * flag here and forward rebinding to the child. Instances come from inflate or bind, and bind only
 * accepts a root carrying this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityMoneyAccountBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the title bar binding, 2 tv_account, 3 tv_trade_password and 4
        // btn_change_account.
        sIncludes = new IncludedLayouts(5);
        // The title_bar include hangs under slot 0 and is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account, 2);
        sViewsWithIds.put(R.id.tv_trade_password, 3);
        sViewsWithIds.put(R.id.btn_change_account, 4);
    }

    public final Button btnChangeAccount;
    public final TitleBarBinding titleBar;
    public final TextView tvAccount;
    public final TextView tvTradePassword;
    private final LinearLayout mboundView0;

    public ActivityMoneyAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 matches the IncludedLayouts size, so every slot number above has a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root after mapping has consumed it.
        this.mboundView0.setTag(null);
        this.btnChangeAccount = (Button) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container so its rebind requests come through here.
        setContainedBinding(this.titleBar);
        this.tvAccount = (TextView) bindings[2];
        this.tvTradePassword = (TextView) bindings[3];
        setRootTag(root);
        // Starts dirty so the first executeBindings also reaches the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since there are no expressions to track separately.
            mDirtyFlags = 0x1L;
        }
        // Keeps the child in step; skipping it would leave the title bar's bindings stale.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work makes this binding report pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flag is cleared.
        executeBindingsOn(titleBar);
    }

    /**
     * All 64 bits set; the constructor body runs after this initializer and narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMoneyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoneyAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMoneyAccountBinding>inflate(inflater, R.layout.activity_money_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityMoneyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoneyAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so nothing is attached, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_money_account, null, false), bindingComponent);
    }

    public static ActivityMoneyAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoneyAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws instead of letting the constructor cast unrelated
        // views.
        if (!"layout-v2/activity_money_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoneyAccountBinding(bindingComponent, view);
    }
}
