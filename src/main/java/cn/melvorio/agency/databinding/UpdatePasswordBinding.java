/*
 * Binds the activity_update_password layout to three TextInputLayout fields, a Button and an
 * included title bar binding. A static inflate or bind call checks the root tag, then the
 * constructor has mapBindings fill a six-slot array and casts it into fields. dirtyFlags is shared
 * under the object lock by the change callback, invalidateAll, hasPendingBindings and
 * executeBindings. The layout has no variables, so binding work only forwards to the title bar.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class UpdatePasswordBinding extends ViewDataBinding {
    /**
     * Six slots: the root at 0, the title bar at 1 and the four mapped views at 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The title_bar include sits under the root at slot 0, and its binding is in slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // et_oldpaw goes to tilOldPassword at slot 2, et_paw to tilNewPassword at slot 3,
        // confirm_paw to tilConfirmPassword at slot 4 and btn_ok to btnOk at slot 5. These ids
        // must be on TextInputLayout views, or the casts in the constructor throw
        // ClassCastException.
        VIEWS_BY_ID.put(R.id.et_oldpaw, 2);
        VIEWS_BY_ID.put(R.id.et_paw, 3);
        VIEWS_BY_ID.put(R.id.confirm_paw, 4);
        VIEWS_BY_ID.put(R.id.btn_ok, 5);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final Button btnOk;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilOldPassword;
    public final TextInputLayout tilNewPassword;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootView;

    public UpdatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, id 0, for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID);
        this.btnOk = (Button) bindings[5];
        this.tilConfirmPassword = (TextInputLayout) bindings[4];
        this.tilOldPassword = (TextInputLayout) bindings[2];
        this.tilNewPassword = (TextInputLayout) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Once mapping is done, the root's layout tag is no longer needed and is cleared.
        this.rootView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child whose lifecycle follows this binding.
        setContainedBinding(this.titleBar);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Changes the flags from -1 to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the binding dirty, with 0x1, and returns true; any other id returns
     * false.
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
            // Plain assignment, so bit 0x1 is dropped in favour of 0x2.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own nonzero flags answer first; otherwise the title bar's state decides the result.
        synchronized (this) {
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomic read-and-clear, so a concurrent change is not lost but leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Binding work is limited to the title bar child.
        executeBindingsOn(titleBar);
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UpdatePasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attaching, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_update_password, null, false), bindingComponent);
    }

    public static UpdatePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this string exactly; anything else, null included, throws an
        // exception.
        if (!"layout/activity_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePasswordBinding(bindingComponent, view);
    }
}
