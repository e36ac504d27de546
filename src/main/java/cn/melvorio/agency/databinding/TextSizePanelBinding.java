/*
 * Exposes the RecyclerView of the text size panel layout as a public field. The layout has no
 * include and no variables. mapBindings fills two slots: slot 0 is the root LinearLayout and slot
 * 1 is size_recycler. The factories inflate a view or check an existing view's tag. The
 * constructor schedules one binding pass, which only clears the dirty flags.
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

public class TextSizePanelBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layout, so mapBindings maps only the root and the
     * one view with an id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // size_recycler goes to slot 1 and is read into recycler below.
        sViewsWithIds.put(R.id.size_recycler, 1);
    }

    public final RecyclerView recycler;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TextSizePanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root plus one view with an id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag has served mapBindings and is cleared before setRootTag records this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit. There is no child binding to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since nothing is contained.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TextSizePanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextSizePanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TextSizePanelBinding) DataBindingUtil.inflate(inflater, R.layout.text_size_panel, root, attachToRoot, bindingComponent);
    }

    public static TextSizePanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextSizePanelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.text_size_panel, null, false), bindingComponent);
    }

    public static TextSizePanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextSizePanelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose root tag differs from this layout's string throws here instead of failing
        // on a cast.
        if (!"layout/text_size_panel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextSizePanelBinding(bindingComponent, view);
    }
}
