/*
 * Binds the publish_success layout: a root LinearLayout, an included title_bar and a RecyclerView.
 * The constructor fills a 3-slot array: the root in slot 0, the title bar binding in slot 1 and
 * the recycler in slot 2. No variables are bound. Invalidation, pending checks and rebind passes
 * are passed on to the title bar binding. Changes reported for local field 0, the title bar, set
 * flag 0 and return true.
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

public class PublishSuccessBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Three slots. Slot 0, the root, includes title_bar, whose binding goes to slot 1.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        // Only the recycler has a looked-up id, and it goes to slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 2);
    }
    // views
    public final RecyclerView recycler;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    // runtime
    private long dirtyFlags = -1;

    public PublishSuccessBinding(DataBindingComponent bindingComponent, View view) {
        // One observable local field, the title bar handled in onFieldChange.
        super(bindingComponent, view, 1);
        // The casts below depend on the slot numbers set in the static tables. A mismatch fails
        // with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests go through here.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 1 (0x2) only. Flag 0 is set by title bar changes.
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so it rebinds in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding's own flags are set. Otherwise it falls back to the title bar's
            // state.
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
        // The layout has no variables, so every set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. Other ids are ignored.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0 (0x1) and returns true, so a rebind is requested. Other field
            // ids return false.
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and resets the flags under the lock, so later changes are kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        // This layout sets no views itself. The work is running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    public static PublishSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.publish_success, root, attachToRoot, bindingComponent);
    }
    public static PublishSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.publish_success, null, false), bindingComponent);
    }
    public static PublishSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag equals this string. A null tag also
        // throws.
        if (!"layout-v2/publish_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
