/*
 * Binds the introducer_list_item layout, exposing an avatar image and six text views, plus a
 * private binding for an included divider. The static tables put the divider include at slot 1
 * under the root and the views with ids at slots 2 to 8, and the constructor casts each mapped
 * slot to its field. Invalidation, pending checks and rebinds all reach the divider binding after
 * this binding's own single flag. Field names differ from the ids they come from: tvName is read
 * from tv_inroduce_name and tvStartTime from tv_time, so the static block is the reference when
 * the layout changes.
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
import android.widget.TextView;

public class IntroducerListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final ImageView ivAvatar;
    public final TextView tvScanCount;
    public final TextView initIntroducerTag;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvBuyCount;
    public final TextView tvStartTime;
    private final DividerBinding dividerBinding;
    private final LinearLayout rootLayout;

    public IntroducerListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root, the divider include and seven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAvatar = ((ImageView) bindings[4]);
        this.dividerBinding = ((DividerBinding) bindings[1]);
        setContainedBinding(this.dividerBinding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvScanCount = ((TextView) bindings[8]);
        // initIntroducerTag is the view with id tv_first_introduce, at slot 3.
        this.initIntroducerTag = ((TextView) bindings[3]);
        this.tvName = ((TextView) bindings[5]);
        this.tvPhone = ((TextView) bindings[6]);
        this.tvBuyCount = ((TextView) bindings[7]);
        this.tvStartTime = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The divider binding is invalidated together with the parent so both rebind in the same
        // pass.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider alone is enough to report true.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the parent's flags are reset; the parent itself sets nothing on its own
        // views.
        executeBindingsOn(dividerBinding);
    }

    public static IntroducerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroducerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroducerListItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introducer_list_item, root, attachToRoot, bindingComponent);
    }
    public static IntroducerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroducerListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introducer_list_item, null, false), bindingComponent);
    }
    public static IntroducerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroducerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/introducer_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroducerListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = new IncludedLayouts(9);
        // divider is included directly under the root (slot 0), lands in slot 1 and is inflated
        // from R.layout.divider.
        sIncludes.setIncludes(0, new String[] {"divider"}, new int[] {1}, new int[] {cn.melvorio.agency.R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_time, 2);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_first_introduce, 3);
        sViewsWithIds.put(cn.melvorio.agency.R.id.iv_introduce_head, 4);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_inroduce_name, 5);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_inroduce_phone, 6);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_introduce_count, 7);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_check_count, 8);
    }
}
