/*
 * Binds the common_xlist layout: a LinearLayout root that holds an included title bar and an
 * XRecyclerView. The constructor maps the tree once, wraps the include as a TitleBarBinding and
 * registers it with setContainedBinding. invalidateAll, hasPendingBindings and executeBindings all
 * carry their work on into that child. A change that the title bar reports as local field 0 sets
 * bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both before it runs the child's
 * pass.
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

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommonXlistBinding extends ViewDataBinding {

    /**
     * Three slots in all. setIncludes makes the title_bar child of slot 0 (the root) into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;

    // Maps included layouts and views with ids to their index in the bindings array
    static {
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // The recycler is found by id and stored in slot 2.
        viewsWithIds.put(R.id.recycler, 2);
    }

    // views
    private final LinearLayout rootLayout;

    public final XRecyclerView recyclerView;

    public final TitleBarBinding titleBar;

    // state
    private long dirtyFlags = -1L;

    public CommonXlistBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar binding as contained by this one. The invalidate, pending and
        // execute cascades below cover it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x2, the full-rebind bit, and drops any pending 0x1. The child is then
            // invalidated before a single rebind request covers both.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child is pending, even when its own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the title bar. Any other id falls through to false.
            return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which tells the base class to
            // schedule a rebind. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The parent has no bound views of its own, so its pass consists of running the title
        // bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    public static CommonXlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static CommonXlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommonXlistBinding>inflate(inflater, cn.melvorio.agency.R.layout.common_xlist, root, attachToRoot, bindingComponent);
    }
    public static CommonXlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    public static CommonXlistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root stays detached, and parent-based layout params are not
        // applied before the tag check in bind.
        View view = inflater.inflate(cn.melvorio.agency.R.layout.common_xlist,
        null, false);
        return bind(view, bindingComponent);        }

    public static CommonXlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static CommonXlistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag here is layout/common_xlist_0. A mismatch, including a null tag, throws
        // and reports the tag found.
        if (!"layout/common_xlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonXlistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
