/*
 * Maps the activity_active screen to typed fields: a title area with a left image and title text,
 * a TabLayout above a ViewPager, a create button, and two nested bindings for a divider and the
 * active_popu overlay. The constructor fills every field from one mapBindings pass and marks the
 * nested bindings as contained. Invalidation, the pending check and execution all cascade into the
 * divider and the popup binding. This binding's only local field is the popup binding, whose
 * changes set flag 0.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityActiveBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout btnCreate;
    public final ImageView ivLeft;
    public final RelativeLayout rlTitleContent;
    public final TabLayout tabLayout;
    public final TextView tvTitle;
    public final ViewPager viewpager;
    private final DividerBinding divider;
    private final LinearLayout rootLayout;
    private final FrameLayout frameContent;
    public final ActivePopuBinding activePopu;

    static {
        // Ten slots: root 0, frame 1, divider 2 (included in the root), popup 3 (included in slot
        // 1), and ID views 4 to 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"divider"},
                new int[]{2},
                new int[]{R.layout.divider});
        sIncludes.setIncludes(1,
                new String[]{"active_popu"},
                new int[]{3},
                new int[]{R.layout.active_popu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_content, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.btn_create, 9);
    }

    public ActivityActiveBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, slot 0, which onFieldChange maps to activePopu.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCreate = (FrameLayout) bindings[9];
        this.ivLeft = (ImageView) bindings[5];
        this.divider = (DividerBinding) bindings[2];
        setContainedBinding(this.divider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContent = (FrameLayout) bindings[1];
        this.frameContent.setTag(null);
        // The popup is a full ActivePopuBinding, so its RecyclerView and menu layout are reachable
        // through this field without a separate lookup.
        this.activePopu = (ActivePopuBinding) bindings[3];
        setContainedBinding(this.activePopu);
        this.rlTitleContent = (RelativeLayout) bindings[4];
        this.tabLayout = (TabLayout) bindings[7];
        this.tvTitle = (TextView) bindings[6];
        this.viewpager = (ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1 (0x2), the whole-layout flag. Flag 0 is reserved for changes
            // reported by the popup binding.
            mDirtyFlags = 0x2L;
        }
        divider.invalidateAll();
        activePopu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first pending source, checking own flags, then the divider, then the
        // popup.
        if (divider.hasPendingBindings()) {
            return true;
        }
        if (activePopu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the popup binding. Any other local ID is not tracked and
                // returns false.
                return onChangeActivePopu((ActivePopuBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivePopu(ActivePopuBinding ActivePopu, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change ID. It sets flag 0 and asks for a rebind, while
            // other field IDs return false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider before the popup in the same pass, so both children are current when
        // this call returns.
        executeBindingsOn(divider);
        executeBindingsOn(activePopu);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): ActivePopu
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityActiveBinding>inflate(inflater, R.layout.activity_active, root, attachToRoot, bindingComponent);
    }

    public static ActivityActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActiveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_active, null, false), bindingComponent);
    }

    public static ActivityActiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly layout-v2/activity_active_0. Any other or missing tag
        // throws.
        if (!"layout-v2/activity_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActiveBinding(bindingComponent, view);
    }
}
