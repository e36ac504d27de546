/*
 * Binds the introduce_teahcer_other_info layout: two RecyclerViews, three text views, three
 * LinearLayouts, a cover image and an included divider8 layout that has its own binding. The
 * static block builds an include table that places divider8 in slot 1 under the root, plus an id
 * table for slots 2 to 10, and mapBindings uses both to fill an 11-slot array. The child binding
 * is kept in step with this one: invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own flag and then pass through to divider8Binding. No variables are declared, so
 * data reaches these views only through the public fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IntroduceTeacherOtherInfoBinding extends ViewDataBinding {
    /**
     * Unlike the layouts without includes, this one needs a real table, which the static block
     * builds.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final ImageView ivCover;
    public final LinearLayout llCover;
    public final LinearLayout llExpand;
    public final LinearLayout llOther;
    public final RecyclerView recyclerGrade;
    public final RecyclerView recyclerStyle;
    public final TextView tvOtherinfo;
    public final TextView tvReword;
    public final TextView tvTeachresult;
    private final Divider8Binding divider8Binding;
    private final LinearLayout rootLayout;

    public IntroduceTeacherOtherInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the divider8 include at 1, then the nine views with ids at 2 to
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCover = ((ImageView) bindings[9]);
        this.llCover = ((LinearLayout) bindings[8]);
        this.llExpand = ((LinearLayout) bindings[10]);
        this.llOther = ((LinearLayout) bindings[5]);
        this.divider8Binding = ((Divider8Binding) bindings[1]);
        // Marks divider8Binding as contained in this binding, so this parent drives the child's
        // rebinds.
        setContainedBinding(this.divider8Binding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerGrade = ((RecyclerView) bindings[2]);
        this.recyclerStyle = ((RecyclerView) bindings[3]);
        this.tvOtherinfo = ((TextView) bindings[7]);
        this.tvReword = ((TextView) bindings[6]);
        this.tvTeachresult = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the include, so a full rebind refreshes both.
        divider8Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the include still has work, even when its own flags
        // are 0.
        if (divider8Binding.hasPendingBindings()) {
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
        // Runs the include's pending bindings as part of this pass, after the parent's flags have
        // been cleared.
        executeBindingsOn(divider8Binding);
    }

    public static IntroduceTeacherOtherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherOtherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroduceTeacherOtherInfoBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introduce_teahcer_other_info, root, attachToRoot, bindingComponent);
    }
    public static IntroduceTeacherOtherInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherOtherInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introduce_teahcer_other_info, null, false), bindingComponent);
    }
    public static IntroduceTeacherOtherInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherOtherInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/introduce_teahcer_other_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceTeacherOtherInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = new IncludedLayouts(11);
        // Within the view at slot 0, the root, the include named divider8 is stored at slot 1 and
        // inflated from R.layout.divider8.
        sIncludes.setIncludes(0, new String[] {"divider8"}, new int[] {1}, new int[] {cn.melvorio.agency.R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.agency.R.id.recycler_grade, 2);
        sViewsWithIds.put(cn.melvorio.agency.R.id.recycler_style, 3);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_teachresult, 4);
        sViewsWithIds.put(cn.melvorio.agency.R.id.ll_other, 5);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_reword, 6);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_otherinfo, 7);
        sViewsWithIds.put(cn.melvorio.agency.R.id.ll_cover, 8);
        sViewsWithIds.put(cn.melvorio.agency.R.id.iv_cover, 9);
        sViewsWithIds.put(cn.melvorio.agency.R.id.ll_expand, 10);
    }
}
