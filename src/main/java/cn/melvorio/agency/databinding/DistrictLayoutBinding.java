/*
 * Binds the activity_district_layout layout to a RecyclerView and one included title-bar binding.
 * The static tables place the root, the title bar and the recycler into three slots for
 * mapBindings. The constructor casts them and calls invalidateAll. mDirtyFlags collects work from
 * invalidateAll and from title-bar changes, hasPendingBindings reports it, and executeBindings
 * clears it and runs the title bar. The inflateView and bind overloads are the entry points, and
 * bind checks the root's tag first.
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

public class DistrictLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView districtRecycler;
    /**
     * Holds -1 until the constructor's invalidateAll stores 2; a title-bar field 0 change ORs in
     * 1, and executeBindings zeroes it.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    static {
        // Three slots: the root is 0, the title_bar include inside it is 1, and the recycler is 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.district_recycler, 2);
    }

    public DistrictLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes a count of one observed local field, the title bar handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The recycler is only looked up here; this binding never sets anything on it.
        this.districtRecycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // After the root's tag is cleared, a second bind on the same view fails its check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, dropping any pending 1 bit, then invalidates the child before
            // the rebind request.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either the own flags or the title bar has work, e.g. flags 0 with a
        // dirty child.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are defined, so every id gives false.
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
                // A field 0 change turns flags 0 into 1 or 2 into 3, and true marks it as needing
                // a rebind; other field ids return false.
                synchronized (this) {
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
            // Reading and zeroing in one locked step keeps a change made mid-pass from being lost;
            // the value read is unused.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static DistrictLayoutBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DistrictLayoutBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DistrictLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_district_layout, root, attachToRoot, bindingComponent);
    }

    public static DistrictLayoutBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DistrictLayoutBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent or attach, so the root's layout_ attributes are not applied
        // against a container, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_district_layout, null, false), bindingComponent);
    }

    public static DistrictLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DistrictLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the tag "layout/activity_district_layout_0"; any other tag, null included,
        // raises RuntimeException.
        if ("layout/activity_district_layout_0".equals(view.getTag())) {
            return new DistrictLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
