/*
 * Gives typed access to the views of the activity_withdrawals layout: an included title bar,
 * account and balance texts, an amount EditText, a withdraw-all control, a tip text, a submit
 * Button and a rules text. The static tables place these in slots 0 to 8, and the constructor
 * casts each slot to the type its field expects. The layout declares no variables, so a binding
 * pass only resets the dirty flag and runs the title bar's bindings. Reading and writing the
 * amount and balance is left to the code that holds this object.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityWithdrawalsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 9 for the nine slots. The include tagged title_bar is found under slot 0 and
        // stored in slot 1, and the constructor exposes it as titleLayout.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Each id maps to a slot that must agree with the cast below. For example,
        // R.id.withdraw_all_button maps to 5 and is cast to TextView, while R.id.submit_button
        // maps to 7 and is cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_text, 2);
        sViewsWithIds.put(R.id.amount_input, 3);
        sViewsWithIds.put(R.id.balance_text, 4);
        sViewsWithIds.put(R.id.withdraw_all_button, 5);
        sViewsWithIds.put(R.id.insufficient_tip, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
        sViewsWithIds.put(R.id.rules_text, 8);
    }

    public final TextView accountText;
    public final EditText amountInput;
    public final TextView balanceText;
    public final TextView insufficientTip;
    public final TextView rulesText;
    public final Button submitButton;
    public final TitleBarBinding titleLayout;
    public final TextView withdrawAllButton;
    private final LinearLayout mboundView0;

    public ActivityWithdrawalsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 9 entries; index 1 holds the title bar binding rather than a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag, so this class's bind rejects the same view afterwards.
        this.mboundView0.setTag(null);
        this.accountText = (TextView) bindings[2];
        this.amountInput = (EditText) bindings[3];
        this.balanceText = (TextView) bindings[4];
        this.insufficientTip = (TextView) bindings[6];
        this.rulesText = (TextView) bindings[8];
        this.submitButton = (Button) bindings[7];
        this.titleLayout = (TitleBarBinding) bindings[1];
        // Makes this binding the parent of titleLayout, so the title bar's rebind requests go
        // through here.
        setContainedBinding(this.titleLayout);
        this.withdrawAllButton = (TextView) bindings[5];
        setRootTag(root);
        // Called only after every field is set, since it dereferences titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is in use, meaning "rebind needed".
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included title bar as well, so the rebind covers both bindings.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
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
        // Resetting before the child pass keeps any invalidation made during that pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // A non-null parent lets the root's layout parameters be resolved against it; attachToRoot
        // decides whether the root is added to that parent.
        return DataBindingUtil.<ActivityWithdrawalsBinding>inflate(inflater, R.layout.activity_withdrawals, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_withdrawals, null, false), bindingComponent);
    }

    public static ActivityWithdrawalsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawalsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/activity_withdrawals_0" is accepted; any other view throws a
        // RuntimeException that quotes its tag.
        if (!"layout/activity_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalsBinding(bindingComponent, view);
    }
}
