/*
 * Binds the introduce_teacher_info layout, giving typed access to a head image and to three text
 * views for name, sub-year and motto under a LinearLayout root. mapBindings fills a five-slot
 * array from the id table built in the static block, and the constructor casts each slot to its
 * field. After construction invalidateAll sets the flag and requests a rebind. No variables or
 * observable fields exist, so executeBindings clears the flags and writes nothing to the views,
 * and the caller supplies their content.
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

public class IntroduceTeacherInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final ImageView ivHead;
    public final TextView tvMotto;
    public final TextView tvName;
    public final TextView tvSubYear;
    private final LinearLayout rootLayout;

    public IntroduceTeacherInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow the static table, not field order: root 0, iv_head 1, tv_name 2,
        // tv_sub_year 3, tv_motto 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHead = ((ImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvMotto = ((TextView) bindings[4]);
        this.tvName = ((TextView) bindings[2]);
        this.tvSubYear = ((TextView) bindings[3]);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; the value is 0 only after
            // executeBindings has run and nothing has been set since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so every id falls through to false, which tells the caller the
        // variable is not part of this layout.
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
    }

    public static IntroduceTeacherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroduceTeacherInfoBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introduce_teacher_info, root, attachToRoot, bindingComponent);
    }
    public static IntroduceTeacherInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introduce_teacher_info, null, false), bindingComponent);
    }
    public static IntroduceTeacherInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceTeacherInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other value, null included,
        // throws before the constructor runs.
        if (!"layout-v2/introduce_teacher_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceTeacherInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds.put(cn.melvorio.agency.R.id.iv_head, 1);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_name, 2);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_sub_year, 3);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_motto, 4);
    }
}
