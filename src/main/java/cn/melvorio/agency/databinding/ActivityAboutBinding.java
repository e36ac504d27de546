/*
 * Gives typed access to the activity_about screen: a root and a content LinearLayout, a version
 * TextView and four RelativeLayout rows, plus three nested bindings for one title bar and two
 * dividers. The constructor maps the whole tree in a single mapBindings pass and registers each
 * nested binding as contained. invalidateAll, hasPendingBindings and executeBindings each fan out
 * to the three nested bindings, so the screen rebinds as one unit. The only mutable state is
 * mDirtyFlags, which is guarded by the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityAboutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in total: root 0, content 1, included bindings 2 to 4, and ID views 5 to 9.
        // The first argument of setIncludes is the parent slot, so title_bar sits directly in the
        // root and lands in slot 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{2},
                new int[]{R.layout.title_bar});
        // Both dividers sit inside slot 1 and use the same layout, but they get separate slots, 3
        // and 4, so each has its own binding object.
        sIncludes.setIncludes(1,
                new String[]{"divider", "divider"},
                new int[]{3, 4},
                new int[]{R.layout.divider, R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.rl_version, 6);
        sViewsWithIds.put(R.id.rl_comment, 7);
        sViewsWithIds.put(R.id.rl_feedback, 8);
        sViewsWithIds.put(R.id.rl_probem, 9);
    }

    private final DividerBinding dividerFirst;
    private final DividerBinding dividerSecond;
    // views
    public final RelativeLayout rlComment;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlProblem;
    public final RelativeLayout rlVersion;
    private final LinearLayout rootLayout;
    public final TextView tvVersion;
    private final LinearLayout llContent;
    public final TitleBarBinding titleBar;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, the one onFieldChange routes to onChangeTitleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        // Slot 1 is not in sViewsWithIds, so mapBindings located it by its tag. Clearing the tag
        // here leaves only ID-based lookups afterwards.
        this.llContent.setTag(null);
        this.dividerFirst = (DividerBinding) bindings[3];
        setContainedBinding(this.dividerFirst);
        this.dividerSecond = (DividerBinding) bindings[4];
        setContainedBinding(this.dividerSecond);
        this.rlComment = (RelativeLayout) bindings[7];
        this.rlFeedback = (RelativeLayout) bindings[8];
        this.rlProblem = (RelativeLayout) bindings[9];
        this.rlVersion = (RelativeLayout) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvVersion = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested bindings keep their own dirty flags, so each is invalidated explicitly.
        // requestRebind comes last, once every flag is set.
        titleBar.invalidateAll();
        dividerFirst.invalidateAll();
        dividerSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order (title bar, first divider, second divider) and stops at the
        // first pending one. A pending child makes the screen pending even when this binding's own
        // flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (dividerFirst.hasPendingBindings()) {
            return true;
        }
        if (dividerSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change ID. It sets flag 0 (0x1) and returns true to
            // report that a rebind is needed, while any other field ID is ignored and returns
            // false.
            case 0:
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
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, within this same pass, in include
        // order.
        executeBindingsOn(titleBar);
        executeBindingsOn(dividerFirst);
        executeBindingsOn(dividerSecond);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires exactly the tag layout/activity_about_0. A null or foreign tag throws before
        // any field is assigned.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
