/*
 * Exposes the fragment_message layout's views, a status bar view, a title TextView and a
 * RecyclerView, and owns the DividerBinding for the divider layout included in contentLayout. This
 * binding and the divider keep separate dirty flags, and invalidateAll, hasPendingBindings and
 * executeBindings each handle the local flag and then pass the call on to the divider. Views come
 * either from DataBindingUtil.inflate or from bind(), which throws unless the root carries this
 * layout's tag.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_message layout, which includes the divider layout.
 */
public class MessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the view in slot 1 holds the include tagged divider, and mapBindings stores
        // that include's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{2}, new int[]{R.layout.divider});
        // fake_status_bar, tv_title and recycler_mesg take slots 3, 4 and 5, after the root,
        // contentLayout and the divider binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.recycler_mesg, 5);
    }

    /**
     * Local flag only; the divider's pending state is kept in its own binding.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final DividerBinding dividerBinding;
    public final View fakeStatusBar;
    public final LinearLayout contentLayout;
    public final RecyclerView messageRecycler;
    public final TextView tvTitle;

    public MessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 6 gives slots 0 through 5, the same size as IncludedLayouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[3];
        this.contentLayout = (LinearLayout) bindings[1];
        // contentLayout and the root were found by their binding tags, and both are cleared once
        // mapped.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (DividerBinding) bindings[2];
        // Makes this binding the divider's container, so the divider's rebind requests are routed
        // through it.
        setContainedBinding(this.dividerBinding);
        this.messageRecycler = (RecyclerView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The divider is invalidated first, so the single requestRebind that follows refreshes
        // both bindings.
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // If the local flag is set, the method returns without checking the divider.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This runs outside the synchronized block, so no lock is held while the divider is asked.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids are known to this layout, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings within the same pass, after the local flags are
        // cleared.
        executeBindingsOn(dividerBinding);
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    public static MessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind() for the tag check.
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }

    public static MessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag names any other layout throws, and the message shows that tag.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new MessageBinding(bindingComponent, view);
    }

}
