/*
 * Binds the setting_item layout: a LinearLayout root with an ImageView, a RelativeLayout, two
 * TextViews and three plain View fields. All of them are found in one walk of the view tree
 * through the id table below. Callers get an instance from inflate or bind, and bind checks the
 * root's tag before building it. No variables or observed fields exist, so setVariable and
 * onFieldChange reject everything, and the dirty flag only marks an outstanding rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class SettingItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids take slots 1 to 7 and the root takes slot 0, giving the array length of 8
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.view_line_bottom, 7);
    }
    // views
    public final ImageView ivArrow;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlContent;
    public final TextView tvDesc;
    public final TextView tvInfo;
    /**
     * Typed as plain View, so only View methods are available on these three fields without a
     * cast.
     */
    public final View viewHead;
    public final View viewLine;
    public final View viewLineBottom;

    /**
     * -1L until the constructor's invalidateAll sets it to 0x1; executeBindings brings it back to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag after lookup, so calling bind on this root again would not pass the
        // tag check.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[3];
        this.tvDesc = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[6];
        this.viewHead = (View) bindings[1];
        this.viewLine = (View) bindings[2];
        this.viewLineBottom = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class for a later pass rather than binding immediately, so repeated calls
        // before that pass collapse into one.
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
        // Returning false for every id tells callers that this layout declares no variable of that
        // id.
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
            // Taking and clearing the flags under the lock keeps hasPendingBindings and this pass
            // consistent when they run on different threads.
            mDirtyFlags = 0;
        }
    }

    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.setting_item, root, attachToRoot, bindingComponent);
    }
    public static SettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SettingItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is not attached anywhere and has no
        // parent-derived layout params.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.setting_item, null, false), bindingComponent);
    }
    public static SettingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SettingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly the expected string, including a null tag, by
        // throwing a RuntimeException.
        if (!"layout/setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
