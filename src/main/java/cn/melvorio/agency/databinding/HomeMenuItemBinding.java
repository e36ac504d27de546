/*
 * Binds the home_menu_item view tree: a FrameLayout root holding an icon ImageView, a title
 * TextView and a second ImageView, each found by id and exposed as a public field. There are no
 * includes, variables or observed fields. The only state is a dirty-flag word that invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears. Static factories inflate the layout
 * or check and bind an existing root.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class HomeMenuItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView imageIcon;
    public final ImageView ivClick;
    private final FrameLayout rootLayout;
    public final TextView tvTitle;
    /**
     * -1 marks every bit dirty, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1;
    static {
        // These ids fill slots 1 to 3 and the root takes slot 0. The constructor's array size of 4
        // and its casts follow this numbering; for example, iv_click is slot 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_icon, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_click, 3);
    }

    public HomeMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed slots, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.imageIcon = (ImageView) bindings[1];
        this.ivClick = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's marker tag is cleared after mapping, so a second bind on the same view fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1 and asks for a rebind. There are no child bindings to forward
                // to.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work means only a nonzero word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change notices are always ignored because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The locked read-and-zero is the entire pass, since no view values are set here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HomeMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeMenuItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.home_menu_item, root, attachToRoot, bindingComponent);
    }
    public static HomeMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the marker-tag check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.home_menu_item, null, false), bindingComponent);
    }
    public static HomeMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this marker, and reports the tag that was found instead.
        if (!"layout/home_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMenuItemBinding(bindingComponent, view);
    }
}
