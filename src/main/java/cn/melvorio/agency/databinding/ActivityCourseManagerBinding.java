/*
 * Binds the course manager screen: a title bar include in slot 1, a container frame in slot 2 and
 * a create button in slot 3, all read once in the constructor from the array that mapBindings
 * fills. The layout declares no variables, so the only binding work is forwarding to the title
 * bar's own binding. A change the title bar reports sets bit 0 of mDirtyFlags, invalidateAll sets
 * bit 1, and executeBindings clears both before running the title bar.
 */
package cn.melvorio.agency.databinding;

import cn.melvorio.agency.R;

public class ActivityCourseManagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root is 0, the title_bar include is 1, and the two id views below are 2
        // and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.btn_create, 3);
    }
    // views
    public final android.widget.Button btnCreate;
    public final android.widget.FrameLayout flContainer;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.agency.databinding.TitleBarBinding titleBar;
    // dirty flag values
    private long mDirtyFlags = -1L;

    public ActivityCourseManagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field, the title bar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills the 4-slot array by walking the tree under root once; the casts below read the
        // same indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCreate = (android.widget.Button) bindings[3];
        this.flContainer = (android.widget.FrameLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is found through its data binding tag, which is cleared after mapping.
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.agency.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the title bar's parent, so its rebind requests pass through here.
        setContainedBinding(this.titleBar);
        // Must follow mapBindings, since it overwrites the root's tag with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending title bar bit with bit 1 alone; the title bar is invalidated
            // separately below.
            mDirtyFlags = 0x2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags decide first; otherwise the title bar's pending state is the answer.
            if (mDirtyFlags != 0) {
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
            // Nothing can be bound, so any variable id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0. Other field ids return false and leave the flags as they
            // are.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change arriving during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar runs on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
      flag mapping end*/
    public static ActivityCourseManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCourseManagerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.activity_course_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityCourseManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseManagerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached; bind then checks the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.activity_course_manager, null, false), bindingComponent);
    }
    public static ActivityCourseManagerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseManagerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout. Any other tag throws, and the
        // message shows the tag found.
        if (!"layout/activity_course_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseManagerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
      flag mapping end*/
}
