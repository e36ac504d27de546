/*
 * Binds smart_recycler_activity, a FrameLayout root holding a LinearLayout. The LinearLayout
 * contains an included title bar, a SmartRefreshLayout with a RecyclerView, and a TextView. Both
 * layouts are kept only to clear their tags. The included TitleBarBinding in slot 2 is registered
 * as contained, so invalidateAll, hasPendingBindings and executeBindings each also act on it. The
 * inflate and bind factories check the root tag before the constructor maps the six slots.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRecyclerActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the FrameLayout root 0, the LinearLayout 1, the title bar 2, and the three id
        // views 3 to 5.
        sIncludes = new IncludedLayouts(6);
        // Here the include sits inside the view in slot 1, not the root. Its binding goes into
        // slot 2 from R.layout.title_bar.
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvRight;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;

    public SmartRecyclerActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root and the inner LinearLayout carry generated tags that mapBindings used to find
        // them. Both tags are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        // Slot 2 holds the binding object of the included title bar, not a View.
        this.titleBar = (TitleBarBinding) bindings[2];
        // Registers the title bar binding as contained, so its rebinds happen within this
        // binding's cycle.
        setContainedBinding(this.titleBar);
        this.tvRight = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Forwards the full invalidation so the title bar also rebinds on the next pass.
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
        // Checked only after the local flag is found clear. A dirty title bar alone still makes
        // this return true.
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
        // After the local flag is reset, the only remaining work is running any pending bindings
        // on the title bar.
        executeBindingsOn(titleBar);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1. executeBindings then
     * drops it to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static SmartRecyclerActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SmartRecyclerActivityBinding>inflate(inflater, R.layout.smart_recycler_activity, root, attachToRoot, bindingComponent);
    }

    public static SmartRecyclerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.smart_recycler_activity, null, false), bindingComponent);
    }

    public static SmartRecyclerActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmartRecyclerActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root tag is exactly this string, so a view from another layout cannot
        // be bound here.
        if (!"layout-v2/smart_recycler_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmartRecyclerActivityBinding(bindingComponent, view);
    }
}
