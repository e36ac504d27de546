/*
 * Binds the activity_foget_password layout to its phone, code and new-password fields, a button,
 * an image view, two text views and one included title-bar binding. The static tables give
 * mapBindings nine slots, and the constructor casts them and calls invalidateAll. mDirtyFlags then
 * tracks full invalidations and title-bar changes until executeBindings clears it and runs the
 * title bar. The inflateView overloads lead to DataBindingUtil.inflate or bind, and bind rejects a
 * root without the expected tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ForgetPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnOk;
    public final EditText etNewPaw;
    public final EditText etUserphone;
    public final EditText etValidate;
    public final ImageView ivShowP;
    /**
     * Holds -1 until the constructor's invalidateAll writes 2; a title-bar field 0 change ORs in
     * 1, and executeBindings zeroes it.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvGetvalidate;
    public final TextView tvNewLab;

    static {
        // Nine slots: 0 is the root, 1 is the title_bar include in the root, and 2 to 8 are the
        // id'd views in the order put below.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.et_userphone, 2);
        sViewsWithIds.put(R.id.tv_getvalidate, 3);
        sViewsWithIds.put(R.id.et_validate, 4);
        sViewsWithIds.put(R.id.tv_new_lab, 5);
        sViewsWithIds.put(R.id.iv_show_p, 6);
        sViewsWithIds.put(R.id.et_new_paw, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast uses the slot the static block assigned, e.g. R.id.btn_ok is put at 8 and read
        // as bindings[8].
        this.btnOk = (Button) bindings[8];
        this.etNewPaw = (EditText) bindings[7];
        this.etUserphone = (EditText) bindings[2];
        this.etValidate = (EditText) bindings[4];
        this.ivShowP = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root tag cleared, bind on this same view fails the tag check.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvGetvalidate = (TextView) bindings[3];
        this.tvNewLab = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 replaces the flags, and the title bar is invalidated as well before the
            // rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is consulted after the own flags, so either one having work yields true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this binding, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Turns flags 0 into 1 or 2 into 3; true tells the caller the change needs a
                    // rebind, and other field ids are ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags in the same locked step as reading them means a change during
            // execution sets a new bit; the read value is not used.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static ForgetPasswordBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetPasswordBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ForgetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_foget_password, root, attachToRoot, bindingComponent);
    }

    public static ForgetPasswordBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetPasswordBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_foget_password, null, false), bindingComponent);
    }

    public static ForgetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only "layout/activity_foget_password_0" is accepted as the tag; a null or different tag
        // throws RuntimeException naming it.
        if ("layout/activity_foget_password_0".equals(view.getTag())) {
            return new ForgetPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
