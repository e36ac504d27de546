/*
 * Binds the activity_system_message layout, which holds an included title bar and a RecyclerView,
 * to typed fields. Inflating or binding first checks the root tag, then the constructor maps a
 * three-slot array and casts each slot into a field. Changes in the title bar set bits in
 * dirtyFlags under the object lock. invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding first and then on the title bar child. No layout variables exist, so each rebind
 * only forwards to the child.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class SystemMessageBinding extends ViewDataBinding {
    /**
     * Three slots: the root at 0, the title bar binding at 1 and system_recycle at 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The include is placed under the root view in slot 0, and its binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        VIEWS_BY_ID.put(R.id.system_recycle, 2);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final RecyclerView systemRecycle;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootView;

    public SystemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, id 0, for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID);
        this.rootView = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapBindings has used it.
        this.rootView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Ties the title bar's lifecycle to this binding.
        setContainedBinding(this.titleBar);
        this.systemRecycle = (RecyclerView) bindings[2];
        // Attaches this binding to the root view so that it can be fetched from that view.
        setRootTag(root);
        // Sets the flags to 0x2 in place of the initial -1 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Field id 0 ORs in 0x1 and reports true. Every other id returns false and changes nothing.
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
        // Overwrites any earlier bits with 0x2 before the title bar is invalidated and a rebind is
        // requested.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on its own nonzero flags before it consults the title bar child.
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
        // Only local field 0 is observed, so other ids fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically, so an update that arrives mid-pass is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work is running the title bar's bindings.
        executeBindingsOn(titleBar);
    }

    public static SystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SystemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_system_message, root, attachToRoot, bindingComponent);
    }

    public static SystemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is detached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_system_message, null, false), bindingComponent);
    }

    public static SystemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws an exception unless the root tag is exactly this string, for example when the
        // view comes from a different layout.
        if (!"layout/activity_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessageBinding(bindingComponent, view);
    }
}
