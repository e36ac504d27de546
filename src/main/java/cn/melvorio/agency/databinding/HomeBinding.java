/*
 * Exposes the views of the fragment_home layout as fields: a status bar view, a title and a QR
 * code text, a ColorSwipRefreshLayout and a RecyclerView. It also holds the DividerBinding for the
 * divider layout included inside contentLayout. The two bindings keep separate dirty flags, and
 * invalidateAll, hasPendingBindings and executeBindings each deal with the local flag first and
 * then pass the same call on to the divider. The static factories inflate the layout or bind an
 * inflated view, and bind() refuses any view not tagged for this layout.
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
import cn.melvorio.agency.customview.ColorSwipRefreshLayout;

/**
 * Binding for the fragment_home layout, which includes the divider layout.
 */
public class HomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all; the view in slot 1 (contentLayout) holds an include tagged divider,
        // and mapBindings puts that include's binding, built from the divider layout, into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{2}, new int[]{R.layout.divider});
        // The id-mapped views take slots 3 to 7 because slots 0 to 2 already hold the root,
        // contentLayout and the divider binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_qrcode, 5);
        sViewsWithIds.put(R.id.swip_refresh, 6);
        sViewsWithIds.put(R.id.home_recycler, 7);
    }

    /**
     * Covers only this binding; the divider's pending state is checked separately in
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final DividerBinding dividerBinding;
    public final View fakeStatusBar;
    public final RecyclerView homeRecycler;
    public final LinearLayout contentLayout;
    public final ColorSwipRefreshLayout swipRefresh;
    public final TextView tvQrcode;
    public final TextView tvTitle;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses the same count, 8, as IncludedLayouts, so slots 0 through 7 exist for the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[3];
        this.homeRecycler = (RecyclerView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[1];
        // contentLayout and the root were located by their binding tags, so both tags are cleared
        // once mapping is done.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (DividerBinding) bindings[2];
        // Makes this binding the divider's container, so a rebind the divider asks for is routed
        // through this one.
        setContainedBinding(this.dividerBinding);
        this.swipRefresh = (ColorSwipRefreshLayout) bindings[6];
        this.tvQrcode = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The divider is invalidated too, so a single requested rebind re-runs both bindings.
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
        // Checked after the synchronized block ends, so this binding's lock is not held while the
        // divider takes its own.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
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
        // Runs any pending divider bindings within this pass, after the local flags have been
        // zeroed.
        executeBindingsOn(dividerBinding);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                      boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then sent through bind(), so the tag check runs before the
        // constructor maps anything.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static HomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from fragment_me carries a different tag and triggers the
        // exception, whose message includes that tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new HomeBinding(bindingComponent, view);
    }

}
