/*
 * Binds the activity_wallet layout to seven TextView fields, a loading indicator and an included
 * title bar binding. inflate or bind checks the root tag, then the constructor has mapBindings
 * fill ten slots and casts each one into its field. Title bar changes set bit 0x1 in dirtyFlags,
 * which every method that touches the flags guards with the object lock. invalidateAll,
 * hasPendingBindings and executeBindings act on both this binding and the title bar child.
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

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class WalletBinding extends ViewDataBinding {
    /**
     * Ten slots: the root at 0, the title bar at 1 and the mapped views at 2 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The title_bar include sits under the root at slot 0, and its binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // tv_money goes to slot 2, tv_lab to 3, load_view to 4, tv_today_money to 5, tv_bill to 6,
        // tv_cash_out to 7, tv_account to 8 and tv_deposit to 9. The casts in the constructor read
        // these exact slots.
        VIEWS_BY_ID.put(R.id.tv_money, 2);
        VIEWS_BY_ID.put(R.id.tv_lab, 3);
        VIEWS_BY_ID.put(R.id.load_view, 4);
        VIEWS_BY_ID.put(R.id.tv_today_money, 5);
        VIEWS_BY_ID.put(R.id.tv_bill, 6);
        VIEWS_BY_ID.put(R.id.tv_cash_out, 7);
        VIEWS_BY_ID.put(R.id.tv_account, 8);
        VIEWS_BY_ID.put(R.id.tv_deposit, 9);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final AVLoadingIndicatorView loadView;
    public final TitleBarBinding titleBar;
    public final TextView tvAccount;
    public final TextView tvBill;
    public final TextView tvCashOut;
    public final TextView tvDeposit;
    public final TextView tvLab;
    public final TextView tvMoney;
    public final TextView tvTodayMoney;
    private final LinearLayout rootView;

    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, corresponds to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID);
        // Slot 4 must hold an AVLoadingIndicatorView, or this cast throws ClassCastException.
        this.loadView = (AVLoadingIndicatorView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose in mapping and is cleared.
        this.rootView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar so that its lifecycle follows this binding.
        setContainedBinding(this.titleBar);
        this.tvAccount = (TextView) bindings[8];
        this.tvBill = (TextView) bindings[6];
        this.tvCashOut = (TextView) bindings[7];
        this.tvDeposit = (TextView) bindings[9];
        this.tvLab = (TextView) bindings[3];
        this.tvMoney = (TextView) bindings[2];
        this.tvTodayMoney = (TextView) bindings[5];
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true; any other id returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits already pending are overwritten with 0x2 rather than combined.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Its own dirty flags are checked under the lock before the title bar is asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed one; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together, so a change during the pass makes the binding dirty
        // again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title bar is the only thing rebound.
        executeBindingsOn(titleBar);
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    public static WalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then sends the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    public static WalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, null included, causes an exception instead
        // of a binding.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletBinding(bindingComponent, view);
    }
}
