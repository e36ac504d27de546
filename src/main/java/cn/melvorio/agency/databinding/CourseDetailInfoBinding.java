/*
 * Maps the views of the fragment_course_detail_info layout onto final fields: a LinearLayout root,
 * a RecyclerView and a Space. The inflate overloads either hand the layout id to DataBindingUtil
 * or inflate without a parent and pass the view to bind(), which checks the root's tag before the
 * constructor runs. The constructor fills the fields from the slot array built by mapBindings,
 * clears the root's layout tag, attaches the binding to the root and marks it dirty. No
 * expressions are bound, so a rebind only moves mDirtyFlags from set to zero.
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
import android.widget.Space;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_course_detail_info layout.
 */
public class CourseDetailInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the array mapBindings returns; slot 0 is the root, so
     * recycler takes 1 and space takes 2, and the constructor casts must use the same indices.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    /**
     * Any nonzero value means a rebind is pending; starting at -1 keeps the binding pending until
     * executeBindings first zeroes it.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout root;
    public final RecyclerView recycler;
    public final Space space;

    public CourseDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // The root was found through its layout tag; clearing it here frees the plain tag once
        // mapping is done.
        this.root.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        this.space = (Space) bindings[2];
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so the first pass after construction runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Taken under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and false tells the caller
        // nothing was stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No bound expressions; only the dirty flags are cleared.
    }

    public static CourseDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the result is cast to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_detail_info, root, attachToRoot, bindingComponent);
    }

    public static CourseDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root gets no parent layout params; bind() then checks
        // the tag before anything is mapped.
        return bind(inflater.inflate(R.layout.fragment_course_detail_info, null, false), bindingComponent);
    }

    public static CourseDetailInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an exact tag match passes; a view from another layout throws, and a view with no
        // tag gives a message ending in null.
        if (!"layout/fragment_course_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new CourseDetailInfoBinding(bindingComponent, view);
    }

}
