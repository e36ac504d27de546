/*
 * Binds the activity_feed_back layout to a description field, a RecyclerView and four included
 * bindings: a title bar, two divider8 layouts and one divider. Two of the includes sit in the root
 * and one sits inside a content layout. The constructor casts the eight mapped slots, links each
 * include as a contained binding and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings each forward to all four children. Only title-bar changes set bits in
 * mDirtyFlags, and bind guards entry by checking the root tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class FeedBackBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final DividerBinding dividerBinding;
    private final LinearLayout contentLayout;
    public final EditText etDesc;
    private final LinearLayout rootLayout;
    /**
     * Holds -1 before the first invalidateAll and 2 after one. Only a title-bar field 0 change ORs
     * in 1, and executeBindings clears it.
     */
    private long mDirtyFlags;
    private final Divider8Binding divider8Bottom;
    private final Divider8Binding divider8Top;
    public final RecyclerView recycler;
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new IncludedLayouts(8);
        // The root (slot 0) holds three includes: the title bar at slot 2 and two divider8 layouts
        // at slots 3 and 4. The content layout at slot 1 holds the divider include at slot 5, and
        // slots 6 and 7 are the id'd views, for 8 in total.
        sIncludes.setIncludes(0, new String[]{"title_bar", "divider8", "divider8"}, new int[]{2, 3, 4}, new int[]{R.layout.title_bar, R.layout.divider8, R.layout.divider8});
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{5}, new int[]{R.layout.divider});
        sViewsWithIds.put(R.id.et_desc, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }

    public FeedBackBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field although four bindings are contained: onFieldChange routes only
        // local field 0, the title bar, so the dividers set no bit here.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etDesc = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.divider8Bottom = (Divider8Binding) bindings[4];
        setContainedBinding(this.divider8Bottom);
        this.divider8Top = (Divider8Binding) bindings[3];
        setContainedBinding(this.divider8Top);
        this.contentLayout = (LinearLayout) bindings[1];
        // Slot 1 has its tag cleared too, like the root; it is the parent of the divider include
        // in slot 5.
        this.contentLayout.setTag(null);
        this.dividerBinding = (DividerBinding) bindings[5];
        setContainedBinding(this.dividerBinding);
        this.recycler = (RecyclerView) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // All four included bindings are invalidated before the single rebind request, so the next
        // pass visits each of them.
        this.titleBar.invalidateAll();
        this.divider8Top.invalidateAll();
        this.divider8Bottom.invalidateAll();
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then the children in order; the first child with pending
        // work ends the check with true.
        if (this.titleBar.hasPendingBindings() || this.divider8Top.hasPendingBindings() || this.divider8Bottom.hasPendingBindings() || this.dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist on this binding, so every id is rejected.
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
                    // Flags 0 become 1 and 2 become 3 on a title-bar field 0 change; true signals
                    // that a rebind is needed.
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
            // The snapshot and reset share one lock, so changes made during the pass are kept for
            // the next one; the snapshot itself is unused.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The children run in the same order as in invalidateAll: title bar, top divider, bottom
        // divider, then the content divider.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.divider8Top);
        executeBindingsOn(this.divider8Bottom);
        executeBindingsOn(this.dividerBinding);
    }

    public static FeedBackBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FeedBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }

    public static FeedBackBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent or attach, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }

    public static FeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_feed_back_0"; anything else, including null, throws
        // RuntimeException with the tag.
        if ("layout/activity_feed_back_0".equals(view.getTag())) {
            return new FeedBackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
