/*
 * Binds the activity_pick_video layout, a RecyclerView below an included title bar, to typed
 * public fields. mapBindings fills a three-slot array from the include table and sViewsWithIds,
 * and the constructor casts the slots and registers the title bar binding as a child. With no
 * variables or expressions, invalidateAll, hasPendingBindings and executeBindings only manage one
 * flag and pass each call on to the title bar. bind refuses any root whose tag does not name this
 * layout, and every inflate overload ends in DataBindingUtil or bind.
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

public class ActivityPickVideoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the LinearLayout root, 1 the title bar binding and 2 video_recycler.
        sIncludes = new IncludedLayouts(3);
        // The include is attached to slot 0, kept in slot 1 and inflated from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_recycler, 2);
    }

    public final TitleBarBinding titleBar;
    public final RecyclerView videoRecycler;
    private final LinearLayout mboundView0;

    public ActivityPickVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Must use the same count, 3, as the IncludedLayouts table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Strips the layout tag from the root once it has been read.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes the title bar's rebind requests through this binding by making it the container.
        setContainedBinding(this.titleBar);
        this.videoRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        // Dirties this binding and the child so the first pass reaches both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, as there is a single, empty pass.
            mDirtyFlags = 0x1L;
        }
        // Without this the title bar would keep stale bindings after invalidation.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears the flag, then lets the title bar apply its own pending bindings.
        executeBindingsOn(titleBar);
    }

    /**
     * Every bit is set first; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityPickVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPickVideoBinding>inflate(inflater, R.layout.activity_pick_video, root, attachToRoot, bindingComponent);
    }

    public static ActivityPickVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attach, then validated through bind.
        return bind(inflater.inflate(R.layout.activity_pick_video, null, false), bindingComponent);
    }

    public static ActivityPickVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any cast takes place.
        if (!"layout/activity_pick_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickVideoBinding(bindingComponent, view);
    }
}
