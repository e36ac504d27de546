/*
 * Binds the recyclerview_fragment layout by finding its root LinearLayout and its XRecyclerView in
 * one walk of the view tree, and exposes the list as the public recyclerView field. Instances come
 * from the static inflate and bind methods. The bind path rejects any view whose root tag does not
 * match before the constructor runs. The layout takes no variables and observes no fields, so
 * mDirtyFlags only records whether a rebind is still owed, and executeBindings just clears it.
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

public class RecyclerviewFragmentBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings has no child bindings to
     * create here.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
        // root, so R.id.recycler_view gets slot 1 and the array length passed below is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerView;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public RecyclerviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the root has been found. Because of this, a view
        // already bound fails the tag check in bind if it is passed in again.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        // Stores this binding on the root view so the data binding library can later look it up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags under the same lock that invalidateAll uses, so a flag
            // set concurrently is either seen here or left pending for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static RecyclerviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecyclerviewFragmentBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.recyclerview_fragment, root, attachToRoot, bindingComponent);
    }
    public static RecyclerviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerviewFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no layout params from a container, and
        // then goes through the same tag check as bind.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.recyclerview_fragment, null, false), bindingComponent);
    }
    public static RecyclerviewFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerviewFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the expected string exactly, including its folder prefix. Any other
        // tag, including null, throws before a binding is built.
        if (!"layout-v2/recyclerview_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
