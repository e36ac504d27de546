/*
 * Binds the home_banner_layout view tree, a LinearLayout root holding a Banner widget, which is
 * exposed as a public field. There are no included layouts, variables or observed fields. The
 * constructor fills a two-slot array from the id table, and a single dirty-flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings. Static factories
 * inflate the layout or bind an existing root after checking its marker tag.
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

import com.youth.banner.Banner;

public class HomeBannerLayoutBinding extends ViewDataBinding {
    /**
     * With no includes, mapBindings gets null here and places views only through the id table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final Banner banner;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass clears it. Bit 0 is
     * the only bit the class itself sets.
     */
    private long mDirtyFlags = -1;
    static {
        viewsWithIds = new SparseIntArray();
        // The banner fills slot 1 and the root fills slot 0, which matches the array size of 2
        // used in the constructor.
        viewsWithIds.put(R.id.banner, 1);
    }

    public HomeBannerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed slots, which matches onFieldChange returning false for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.banner = (Banner) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1 and schedules a rebind. There are no child bindings to
                // invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected.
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
            // Zeroing the word under the lock is the whole pass. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HomeBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeBannerLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.home_banner_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeBannerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.home_banner_layout, null, false), bindingComponent);
    }
    public static HomeBannerLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this marker tag throws, and the message includes the tag that was
        // found.
        if (!"layout/home_banner_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerLayoutBinding(bindingComponent, view);
    }
}
