/*
 * Binds the views of the one_yuan_help_info layout, a LinearLayout root with four TextViews, so
 * callers reach them as public fields instead of looking each one up by id. A static table maps
 * each view id to a slot in the array that mapBindings fills, and the constructor casts each slot
 * into its field. The layout takes no variables and observes nothing, so the dirty flags only
 * record whether a rebind is pending. Instances come from the inflate and bind factories.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanHelpInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array, with slot 0 kept for the root: tv_course_name
     * at 1 lands in bindings[1] and becomes courseName.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_course_times, 2);
        sViewsWithIds.put(R.id.tv_course_info, 3);
        sViewsWithIds.put(R.id.tv_active_info, 4);
    }
    // views

    public final TextView activeInfo;

    public final TextView courseInfo;

    public final TextView courseName;

    public final TextView courseTimes;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work from construction until
     * executeBindings first clears the flags.
     */
    private long mDirtyFlags = -1L;

    public OneYuanHelpInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 must be one more than the highest slot in sViewsWithIds, or reading
        // bindings[4] would run past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activeInfo = (TextView) bindings[4];
        this.courseInfo = (TextView) bindings[3];
        this.courseName = (TextView) bindings[1];
        this.courseTimes = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done; setRootTag below then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Reads and resets the flags under the same lock that invalidateAll uses, so
        // hasPendingBindings returns false afterwards; there is nothing else to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static OneYuanHelpInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanHelpInfoBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_help_info, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpInfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.one_yuan_help_info, null, false), bindingComponent);
    }

    public static OneYuanHelpInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag; a view from another layout, or one with a null
        // tag, throws with the tag it had in the message.
        if (!"layout/one_yuan_help_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpInfoBinding(bindingComponent, view);
    }

}
