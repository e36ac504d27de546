/*
 * Gives typed access to the area_all_layout layout: an included title bar above an XRecyclerView,
 * both under a root LinearLayout. mapBindings fills three slots, with the root at 0, the title bar
 * binding at 1 and recycler_view at 2. The layout has no variables, so a binding pass only resets
 * the flag and runs the title bar's pending bindings. Filling the list, through an adapter and
 * refresh or load callbacks, is left to the code holding this binding.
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

public class AreaAllLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 3 for the three slots. The include tagged title_bar is found under the root and
        // stored in slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler needs an id lookup, and it lands in slot 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final XRecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    private final LinearLayout mboundView0;

    public AreaAllLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 3 entries indexed by the slots set above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag, so a later call to this class's bind on the same root throws.
        this.mboundView0.setTag(null);
        // The cast expects the XRecyclerView type from com.jcodecraeer.xrecyclerview; a plain
        // RecyclerView at this id would fail here.
        this.recyclerView = (XRecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes rebind requests from the title bar binding through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the single flag; there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child too, so one rebind pass refreshes both.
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
        // True when only the title bar has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // The flag is reset before the child runs, so an invalidateAll that arrives during the
        // pass survives.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * All bits are set until invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static AreaAllLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AreaAllLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AreaAllLayoutBinding>inflate(inflater, R.layout.area_all_layout, root, attachToRoot, bindingComponent);
    }

    public static AreaAllLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AreaAllLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.area_all_layout, null, false), bindingComponent);
    }

    public static AreaAllLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AreaAllLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only "layout/area_all_layout_0" is accepted; any other tag throws a RuntimeException
        // that quotes it.
        if (!"layout/area_all_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AreaAllLayoutBinding(bindingComponent, view);
    }
}
