/*
 * Binds the activity_login layout, with its two EditTexts, an ImageView, a Button, three TextViews
 * and an included white title bar, to typed public fields. mapBindings fills a nine-slot array
 * from the static tables, and the constructor casts each slot into its field and registers the
 * title bar binding as a child. The layout has no variables or expressions, so a binding pass only
 * clears the dirty flag and then runs the child's pending bindings. invalidateAll and
 * hasPendingBindings likewise pass through to the child, so parent and title bar stay in step.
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

public class ActivityLoginBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the LinearLayout root, 1 the title_bar_white binding and 2 to 8 the
        // views listed below.
        sIncludes = new IncludedLayouts(9);
        // The include belongs to slot 0, lands in slot 1 and is inflated from
        // R.layout.title_bar_white; the field keeps the name titleBar.
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_show_password, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_foget_paw, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
        sViewsWithIds.put(R.id.tv_contact_us, 8);
    }

    public final Button btnLogin;
    public final EditText etPassword;
    public final EditText etPhone;
    public final ImageView ivShowPassword;
    public final TitleBarWhiteBinding titleBar;
    public final TextView tvContactUs;
    public final TextView tvFogetPaw;
    public final TextView tvRegister;
    private final LinearLayout mboundView0;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 must agree with the size given to IncludedLayouts, or slots 2 to 8 would not
        // all fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag on the root after mapping has read it.
        this.mboundView0.setTag(null);
        this.btnLogin = (Button) bindings[5];
        this.etPassword = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[2];
        this.ivShowPassword = (ImageView) bindings[4];
        this.titleBar = (TitleBarWhiteBinding) bindings[1];
        // Sets this binding as the title bar's container so the child's rebinds go through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvContactUs = (TextView) bindings[8];
        this.tvFogetPaw = (TextView) bindings[6];
        this.tvRegister = (TextView) bindings[7];
        setRootTag(root);
        // Dirties both this binding and the child so the first pass covers them both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because there are no expressions to track one by one.
            mDirtyFlags = 0x1L;
        }
        // Without this the title bar would keep its old state after a full invalidation.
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
        // A child with work left keeps this binding pending even when its own flag is clear.
        if (titleBar.hasPendingBindings()) {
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
        // No observable fields are registered, so changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears the flag under the lock first, then lets the title bar apply whatever it has
        // pending.
        executeBindingsOn(titleBar);
    }

    /**
     * Every bit is set at first; the initializer runs before the constructor body, whose
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the result is never attached; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws, which stops views from a different layout being cast
        // into these fields.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
