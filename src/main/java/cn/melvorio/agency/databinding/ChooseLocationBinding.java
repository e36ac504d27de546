/*
 * Binds the choose_location layout: a LinearLayout root holding an included title bar, a map view,
 * a location image, a progress bar and an XRecyclerView list. Besides the plain views, it owns a
 * nested TitleBarBinding for the included title_bar layout and passes each lifecycle call on to
 * it. invalidateAll marks both bindings dirty, hasPendingBindings reports true if either is
 * pending, and executeBindings clears its own flags before running the child. No variables are
 * declared, so this binding's own pass only clears its flags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class ChooseLocationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: the include takes slot 1 and the four ids take slots 2 to 5.
        // setIncludes says that, inside slot 0, the include tagged title_bar and inflated from
        // R.layout.title_bar becomes the binding in slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public final ImageView ivLocation;
    public final MapView mapView;
    public final ProgressBar progressBar;
    public final XRecyclerView recycler;
    public final TitleBarBinding titleBar;
    private final LinearLayout mboundView0;

    public ChooseLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivLocation = (ImageView) bindings[3];
        this.mapView = (MapView) bindings[2];
        this.progressBar = (ProgressBar) bindings[4];
        this.recycler = (XRecyclerView) bindings[5];
        // Slot 1 holds a binding object, not a View, because mapBindings binds included layouts
        // itself.
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding as its container, so the methods below can drive it
        // through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the title bar dirty along with this binding, so both are refreshed in the pass
        // that requestRebind schedules.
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
        // Pending work in the included title bar counts as pending for the whole layout.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings within this pass, after this binding's own flags are
        // already cleared.
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChooseLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChooseLocationBinding>inflate(inflater, R.layout.choose_location, root, attachToRoot, bindingComponent);
    }

    public static ChooseLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_location, null, false), bindingComponent);
    }

    public static ChooseLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag carries the layout-v2 prefix and the _0 root suffix, and it must match
        // exactly.
        if (!"layout-v2/choose_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseLocationBinding(bindingComponent, view);
    }
}
