/*
 * Binds the activity_teacher_manager layout to typed views and to two included child bindings, a
 * title bar and a divider. After the tag check, the constructor has mapBindings fill seven slots
 * and casts them into fields. A FrameLayout at slot 1 hosts the divider include. Only the title
 * bar is observed for changes, but invalidateAll, hasPendingBindings and executeBindings cover
 * both children. dirtyFlags is shared under the object lock, and with no variables, a rebind only
 * forwards to the two children.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TeacherManagerBinding extends ViewDataBinding {
    /**
     * Seven slots: the root at 0, the FrameLayout at 1, the title bar at 2, the divider at 3 and
     * the views with ids at 4 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The title_bar include lives under the root at slot 0, and its binding lands in slot 2.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        // The divider include lives under the view at slot 1, and its binding lands in slot 3.
        INCLUDES.setIncludes(1, new String[]{"divider"}, new int[]{3}, new int[]{R.layout.divider});
        // tv_show_info goes to tvCount, tv_create to btnAdd and teacher_recycler to recyclerView.
        // The field names differ from the ids, so match each one by its slot.
        VIEWS_BY_ID.put(R.id.tv_show_info, 4);
        VIEWS_BY_ID.put(R.id.tv_create, 5);
        VIEWS_BY_ID.put(R.id.teacher_recycler, 6);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final FrameLayout btnConfirm;
    public final TitleBarBinding titleLayout;
    public final XRecyclerView recyclerView;
    public final TextView btnAdd;
    public final TextView tvCount;
    private final LinearLayout rootView;
    private final DividerBinding contentBinding;

    public TeacherManagerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID);
        this.btnConfirm = (FrameLayout) bindings[1];
        // Slot 1 has no entry in VIEWS_BY_ID; like the root, its layout tag is cleared once
        // mapping is done.
        this.btnConfirm.setTag(null);
        this.titleLayout = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentBinding = (DividerBinding) bindings[3];
        // The divider is registered as a child binding in the same way as the title bar.
        setContainedBinding(this.contentBinding);
        this.recyclerView = (XRecyclerView) bindings[6];
        this.btnAdd = (TextView) bindings[5];
        this.tvCount = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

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
            // Replaces all earlier bits with 0x2, then invalidates both children before a rebind
            // is scheduled.
            dirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks in order: its own flags, then the title bar, then the divider. The first dirty
        // one returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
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
        // Only local field 0 is handled; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change during the pass sets the flags
        // again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the children in order, first the title bar and then the divider.
        executeBindingsOn(titleLayout);
        executeBindingsOn(contentBinding);
    }

    public static TeacherManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_teacher_manager, root, attachToRoot, bindingComponent);
    }

    public static TeacherManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attaching, and then validates the result in
        // bind.
        return bind(inflater.inflate(R.layout.activity_teacher_manager, null, false), bindingComponent);
    }

    public static TeacherManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string throws an exception instead of being bound.
        if (!"layout/activity_teacher_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherManagerBinding(bindingComponent, view);
    }
}
