/*
 * Binds the title_item_v2 layout: a FrameLayout root with one text view, which is exposed as
 * title. The constructor maps two slots, clears the root's layout tag and schedules a first pass.
 * There are no variables or includes, so a pass only clears the dirty flag, and hasPendingBindings
 * reports whether that flag is still set. The static factories build instances from a root tagged
 * "layout-v2/title_item_v2_0".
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TitleItemV2Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Declared before the static block, so the map exists when tv_title is added.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    /**
     * Set to -1 by its initializer, then set to 1 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // tv_title is the only mapped id and takes slot 1. Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public TitleItemV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 2 entries: the root and the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // With the layout tag cleared, a repeat bind call on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The pass this requests only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding, so this flag is the whole answer.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is reset under the lock. There are no views to update.
            this.dirtyFlags = 0;
        }
    }

    public static TitleItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if title_item_v2 is bound to this class.
        return (TitleItemV2Binding) DataBindingUtil.inflate(inflater, R.layout.title_item_v2, root, attachToRoot, bindingComponent);
    }

    public static TitleItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, which gives it no container layout params, and is
        // then checked in bind.
        return bind(inflater.inflate(R.layout.title_item_v2, null, false), bindingComponent);
    }

    public static TitleItemV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. Null or any other tag throws and names the tag found.
        if ("layout-v2/title_item_v2_0".equals(view.getTag())) {
            return new TitleItemV2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
