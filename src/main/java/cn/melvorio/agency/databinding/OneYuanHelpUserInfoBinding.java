/*
 * Binds the one_yuan_help_user_info layout: a LinearLayout root with an included divider8, a head
 * ImageView, name and school TextViews and an ExpandTextView for the difficulty text. Of the six
 * slots mapBindings fills, slot 1 holds the divider's private binding and slots 2 to 5 hold the
 * views found by id. With no variables and no observed fields, the dirty flags track only
 * invalidation. invalidateAll, hasPendingBindings and executeBindings each also cover the divider.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.lcodecore.extextview.ExpandTextView;

public class OneYuanHelpUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes divider8 and puts its binding in slot 1; the 6 given to
        // IncludedLayouts matches the binding count in the constructor.
        sIncludes.setIncludes(0,
            new String[] {"divider8"},
            new int[] {1},
            new int[] {R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_school, 4);
        sViewsWithIds.put(R.id.tv_diffcult, 5);
    }
    // views

    public final ExpandTextView difficultText;

    public final ImageView head;
    private final LinearLayout rootLayout;
    // included

    private final Divider8Binding divider;

    public final TextView name;

    public final TextView school;

    /**
     * All bits are set at start, so the binding reads as pending until its first executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1L;

    public OneYuanHelpUserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, and onFieldChange accordingly returns false for any
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.difficultText = (ExpandTextView) bindings[5];
        this.head = (ImageView) bindings[2];
        this.divider = (Divider8Binding) bindings[1];
        setContainedBinding(divider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[3];
        this.school = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidation bit and invalidates the divider, so both report pending work
            // until they are executed.
            mDirtyFlags = 0x1L;
        }
        divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the divider keeps this binding pending too.
        if (divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider's bindings after this binding's flags are cleared.
        executeBindingsOn(divider);
    }

    public static OneYuanHelpUserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanHelpUserInfoBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_help_user_info, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpUserInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserInfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.one_yuan_help_user_info, null, false), bindingComponent);
    }

    public static OneYuanHelpUserInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, or is null, makes bind throw instead of
        // mapping the wrong layout.
        if (!"layout-v2/one_yuan_help_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpUserInfoBinding(bindingComponent, view);
    }

}
