/*
 * Binds the fragment_course layout: a FrameLayout root holding an XRecyclerView for courses and an
 * included nodata_view layout. The included view has its own NodataViewBinding, kept as a
 * contained binding, and onFieldChange treats observed field 0 as that binding. This binding's
 * invalidate, pending-check and execute steps each pass on to it after handling its own two-bit
 * dirty mask.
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

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentCourseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root at 0, nodata_view included inside it at 1, and the recycler found by
        // id at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"nodata_view"}, new int[]{1}, new int[]{R.layout.nodata_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_recycler, 2);
    }

    public final XRecyclerView courseRecycler;
    private final FrameLayout root;
    public final NodataViewBinding nodataView;
    private long mDirtyFlags = -1L;

    public FragmentCourseBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, and onFieldChange casts field 0 to
        // NodataViewBinding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.courseRecycler = (XRecyclerView) bindings[2];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.nodataView = (NodataViewBinding) bindings[1];
        // Makes this binding the container of the no-data binding, so that binding's rebind
        // requests go through this one.
        this.setContainedBinding(this.nodataView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets 0x2, while 0x1 is left for changes reported by the no-data
            // binding.
            mDirtyFlags = 0x2L;
        }
        // The child is reset too, because its pending work counts toward hasPendingBindings and
        // runs in executeBindings.
        this.nodataView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's mask; the child is checked after it is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nodataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists; any other id reports no change.
                return onChangeNodataView((NodataViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNodataView(NodataViewBinding NodataView, int fieldId) {
        switch (fieldId) {
            // fieldId 0 adds bit 0x1 without clearing 0x2, and returning true makes the base class
            // schedule a rebind; other ids return false.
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
            // Flags are cleared before the child runs, so a change it raises during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // Runs the no-data binding's own pending pass after this binding's flags are cleared.
        executeBindingsOn(nodataView);
    }

    public static FragmentCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course, root, attachToRoot, bindingComponent);
    }

    public static FragmentCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, unattached, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_course, null, false), bindingComponent);
    }

    public static FragmentCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws with the tag it carried.
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }
}
