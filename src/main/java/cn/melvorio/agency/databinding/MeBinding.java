/*
 * Exposes the fragment_me layout's views, a status bar view, a title TextView and a RecyclerView,
 * and holds the DividerBinding for the divider layout included in contentLayout. Each binding
 * keeps its own dirty flag. invalidateAll, hasPendingBindings and executeBindings update or read
 * the local flag and then forward to the divider, so the two are refreshed together. The inflate
 * overloads create the layout and bind() checks the root tag before the constructor maps the slots
 * into fields.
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
 * Binding for the fragment_me layout, which includes the divider layout.
 */
public class MeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the include tagged divider sits in the view at slot 1, and its binding, built
        // from the divider layout, is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{2}, new int[]{R.layout.divider});
        // The id-mapped views start at slot 3: fake_status_bar 3, tv_title 4, me_recycler 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.me_recycler, 5);
    }

    /**
     * Tracks only this binding's state; the divider's is asked for separately.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final DividerBinding dividerBinding;
    public final View fakeStatusBar;
    public final LinearLayout contentLayout;
    public final RecyclerView meRecycler;
    public final TextView tvTitle;

    public MeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 matches IncludedLayouts, giving slots 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[3];
        this.contentLayout = (LinearLayout) bindings[1];
        // Both tagged layouts, contentLayout and the root, have their binding tags cleared once
        // mapped.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (DividerBinding) bindings[2];
        // Links the divider to this binding as its container, so a rebind requested by the divider
        // goes through this one.
        setContainedBinding(this.dividerBinding);
        this.meRecycler = (RecyclerView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Also invalidates the divider before the single requestRebind, so one pass refreshes
        // both.
        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the local flag is zero; the divider's own lock is taken after this
        // binding's lock has been released.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables belong to this layout, so every id is refused.
        return variableSet;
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
        // Executes the divider's pending bindings as part of this pass, after the local flags are
        // cleared.
        executeBindingsOn(dividerBinding);
    }

    public static MeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                    boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    public static MeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind(), so the tag is checked before any mapping.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    public static MeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a view from fragment_message has the tag "layout/fragment_message_0" and is
        // refused with that tag in the message.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new MeBinding(bindingComponent, view);
    }

}
