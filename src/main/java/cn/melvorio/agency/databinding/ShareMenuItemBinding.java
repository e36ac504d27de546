/*
 * Binds the share_menu_item layout: a LinearLayout root with a FrameLayout, an ImageView and a
 * TextView exposed as public fields. The constructor gets all four from one mapBindings walk,
 * clears the root's tag and stores the binding on the root. inflate and bind are the entry points,
 * and the tag check in bind guards the casts in the constructor. No variables or observed fields
 * exist, so the dirty flag only marks that a pass is pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ShareMenuItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to these ids and slot 0 to the root, so the array length is 4.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.socialize_image_view, 2);
        sViewsWithIds.put(R.id.socialize_text_view, 3);
    }
    // views
    public final FrameLayout flContent;
    private final LinearLayout rootLayout;
    public final ImageView socializeImageView;
    public final TextView socializeTextView;

    /**
     * Set to 0x1 by the constructor's invalidateAll and reset to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ShareMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below depends on the layout placing the right view type at the mapped id. The
        // tag check in bind confirms only the layout, not the view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The plain tag is cleared here, so the same view cannot pass bind's tag check a second
        // time.
        this.rootLayout.setTag(null);
        this.socializeImageView = (ImageView) bindings[2];
        this.socializeTextView = (TextView) bindings[3];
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
        // No variable ids are accepted by this layout, so false is returned for every call.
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
            // After this reset, hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ShareMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ShareMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShareMenuItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.share_menu_item, root, attachToRoot, bindingComponent);
    }
    public static ShareMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ShareMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated unattached, with a null parent, and then handed to bind for the tag
        // check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.share_menu_item, null, false), bindingComponent);
    }
    public static ShareMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShareMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The whole tag string, including its folder prefix, must match, or a RuntimeException is
        // thrown.
        if (!"layout-v2/share_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareMenuItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
