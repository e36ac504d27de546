/*
 * Binds the foget_tradepassword screen: a LinearLayout root with an included title bar and
 * divider, phone, code and two password inputs, a get-code text view and a submit button. The two
 * included layouts have their own bindings, which this binding registers as contained and drives.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding first and then on
 * titleBar and includedDivider. Its own state is a two-bit dirty mask under the instance lock:
 * invalidateAll sets 0x2, and 0x1 is added when the title bar reports that field 0 changed.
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
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

public class ForgetTradePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total; the includes sit inside the root in slot 0, with title_bar filling
        // slot 1 and divider8 slot 2, each inflated from its own layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar", "divider8"}, new int[]{1, 2}, new int[]{R.layout.title_bar, R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        // The id slots, 3 to 8, start after the two include slots, so they never collide with 1
        // and 2.
        sViewsWithIds.put(R.id.info_phone, 3);
        sViewsWithIds.put(R.id.info_code, 4);
        sViewsWithIds.put(R.id.tv_getvalidate, 5);
        sViewsWithIds.put(R.id.info_paw, 6);
        sViewsWithIds.put(R.id.info_confirm_paw, 7);
        sViewsWithIds.put(R.id.btnok, 8);
    }

    public final Button btnSubmit;
    public final InputInfoView validateCodeInput;
    public final InputInfoView confirmPasswordInput;
    public final InputInfoView passwordInput;
    public final InfoViewTwo phoneInput;
    private final LinearLayout root;
    private final Divider8Binding includedDivider;
    public final TitleBarBinding titleBar;
    public final TextView tvGetvalidate;
    private long mDirtyFlags = -1L;

    public ForgetTradePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[8];
        this.validateCodeInput = (InputInfoView) bindings[4];
        this.confirmPasswordInput = (InputInfoView) bindings[7];
        this.passwordInput = (InputInfoView) bindings[6];
        this.phoneInput = (InfoViewTwo) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.includedDivider = (Divider8Binding) bindings[2];
        // Makes this binding the divider's container, so the divider's rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.includedDivider);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.tvGetvalidate = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here; the children are reset next because their pending state also
            // counts in hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        this.includedDivider.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock, but the children are queried
            // after it is released, so this lock is never held while a child takes its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (includedDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared on this screen, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 is the one field reserved in the constructor; any other id
                // reports no change.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only fieldId 0 adds bit 0x1, leaving 0x2 as it was; returning true tells the
                // base class a rebind is needed, and any other id is ignored.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and zeroed before the children run, so a flag raised during
            // their pass stays pending for the next one.
            mDirtyFlags = 0;
        }
        // Each contained binding then runs its own pending pass, title bar first and divider
        // second.
        executeBindingsOn(titleBar);
        executeBindingsOn(includedDivider);
    }

    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.foget_tradepassword, root, attachToRoot, bindingComponent);
    }

    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.foget_tradepassword, null, false), bindingComponent);
    }

    public static ForgetTradePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetTradePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal layout/foget_tradepassword_0; otherwise a RuntimeException reports
        // the tag found.
        if (!"layout/foget_tradepassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetTradePasswordBinding(bindingComponent, view);
    }
}
