/*
 * Binds the fragment_course_base_info layout: a LinearLayout root, a second LinearLayout inside it
 * holding three included divider8 layouts, and a nested scroll view with six InfoViewTwo rows and
 * a Space. The three dividers are contained bindings. invalidateAll, hasPendingBindings and
 * executeBindings handle this binding's single dirty bit and then fan out to the dividers, always
 * in the order 1, 2, 3. There are no variables and no observed fields.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoViewTwo;

public class FragmentCourseBaseInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots; setIncludes(1, …) places the three dividers inside the view in slot 1,
        // containerTwo, where they fill slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"divider8", "divider8", "divider8"}, new int[]{2, 3, 4}, new int[]{R.layout.divider8, R.layout.divider8, R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        // Id slots 5 to 12 start after the include slots, so the eight ids and three includes
        // never share an index.
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.info_grade, 6);
        sViewsWithIds.put(R.id.info_subject, 7);
        sViewsWithIds.put(R.id.info_classType, 8);
        sViewsWithIds.put(R.id.info_trial, 9);
        sViewsWithIds.put(R.id.info_class_place, 10);
        sViewsWithIds.put(R.id.info_class_time, 11);
        sViewsWithIds.put(R.id.space, 12);
    }

    public final InfoViewTwo classPlaceInfo;
    public final InfoViewTwo classTimeInfo;
    public final InfoViewTwo classTypeInfo;
    public final InfoViewTwo gradeInfo;
    public final InfoViewTwo subjectInfo;
    public final InfoViewTwo trialInfo;
    private final LinearLayout containerOne;
    private final LinearLayout containerTwo;
    private final Divider8Binding includedDivider1;
    private final Divider8Binding includedDivider2;
    private final Divider8Binding includedDivider3;
    public final NestedScrollView scrollView;
    public final Space spaceView;
    private long mDirtyFlags = -1L;

    public FragmentCourseBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No local fields are observed, so onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.classPlaceInfo = (InfoViewTwo) bindings[10];
        this.classTimeInfo = (InfoViewTwo) bindings[11];
        this.classTypeInfo = (InfoViewTwo) bindings[8];
        this.gradeInfo = (InfoViewTwo) bindings[6];
        this.subjectInfo = (InfoViewTwo) bindings[7];
        this.trialInfo = (InfoViewTwo) bindings[9];
        this.containerOne = (LinearLayout) bindings[0];
        // Both containers held layout tags and are cleared after mapping; containerTwo has no
        // entry in the id table and was found by its tag, as slot 1.
        this.containerOne.setTag(null);
        this.containerTwo = (LinearLayout) bindings[1];
        this.containerTwo.setTag(null);
        this.includedDivider1 = (Divider8Binding) bindings[2];
        // Each divider has its own Divider8Binding; registering it as contained makes this binding
        // its container.
        this.setContainedBinding(this.includedDivider1);
        this.includedDivider2 = (Divider8Binding) bindings[3];
        this.setContainedBinding(this.includedDivider2);
        this.includedDivider3 = (Divider8Binding) bindings[4];
        this.setContainedBinding(this.includedDivider3);
        this.scrollView = (NestedScrollView) bindings[5];
        this.spaceView = (Space) bindings[12];
        this.setRootTag(root);
        // Resets the dirty bit and resets all three dividers before the first rebind request.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only flag; each divider is then reset too, so its mask goes
            // back to 0x1 whether it was -1 or already cleared.
            mDirtyFlags = 0x1L;
        }
        this.includedDivider1.invalidateAll();
        this.includedDivider2.invalidateAll();
        this.includedDivider3.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first binding that has work, checking this one and then dividers 1,
        // 2 and 3; the dividers are queried after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedDivider1.hasPendingBindings()) {
            return true;
        }
        if (includedDivider2.hasPendingBindings()) {
            return true;
        }
        if (includedDivider3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here, so every id returns false.
        boolean variableSet = false;
        return variableSet;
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
            // Zeroing the flags before the dividers run means a flag raised during their pass
            // stays pending.
            mDirtyFlags = 0;
        }
        // The dividers run in slot order after this binding has cleared its own flag.
        executeBindingsOn(includedDivider1);
        executeBindingsOn(includedDivider2);
        executeBindingsOn(includedDivider3);
    }

    public static FragmentCourseBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBaseInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_base_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentCourseBaseInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBaseInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag in bind.
        return bind(inflater.inflate(R.layout.fragment_course_base_info, null, false), bindingComponent);
    }

    public static FragmentCourseBaseInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout/fragment_course_base_info_0 tag passes; anything else, null
        // included, throws.
        if (!"layout/fragment_course_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBaseInfoBinding(bindingComponent, view);
    }
}
