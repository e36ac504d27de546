/*
 * Binds the course_item list row: a LinearLayout root that holds an included divider8 layout, a
 * background image, title, price, times, creation time, an active-count block and delete and edit
 * menu labels. The constructor maps 11 slots in one walk, wraps the include as a Divider8Binding
 * and registers it as contained. invalidateAll, hasPendingBindings and executeBindings all pass
 * their work on to that child. Bit 0x1 records a change the divider reports as local field 0, and
 * bit 0x2 records a full invalidation.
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

import cn.melvorio.agency.R;

public class CourseItemBinding extends ViewDataBinding {

    /**
     * Eleven slots: the root at 0, the divider include at 1, and nine id-mapped views at 2 through
     * 10.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewsWithIds;

    // Maps included layouts and views with ids to their index in the bindings array
    static {
        // The divider8 child of the root becomes slot 1 and is built as its own binding rather
        // than as a plain view.
        includedLayouts.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 2 because the root and the include already take 0 and 1.
        viewsWithIds.put(R.id.tv_create_time, 2);
        viewsWithIds.put(R.id.iv_bg, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_price, 5);
        viewsWithIds.put(R.id.tv_course_times, 6);
        viewsWithIds.put(R.id.ll_active, 7);
        viewsWithIds.put(R.id.tv_active_count, 8);
        viewsWithIds.put(R.id.tv_menu_delete, 9);
        viewsWithIds.put(R.id.tv_menu_edit, 10);
    }

    // views
    private final LinearLayout rootLayout;

    public final Divider8Binding divider;
    public final ImageView ivBg;
    public final LinearLayout llActive;
    public final TextView tvActiveCount;
    public final TextView tvCourseTimes;
    public final TextView tvCreateTime;
    public final TextView tvMenuDelete;
    public final TextView tvMenuEdit;
    public final TextView tvPrice;
    public final TextView tvTitle;
    // state
    private long dirtyFlags = -1L;

    public CourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which belongs to the divider.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds);
        this.divider = (Divider8Binding) bindings[1];
        // Registers the divider binding as contained by this one, so the cascades below cover it.
        setContainedBinding(this.divider);
        this.ivBg = (ImageView) bindings[3];
        this.llActive = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActiveCount = (TextView) bindings[8];
        this.tvCourseTimes = (TextView) bindings[6];
        this.tvCreateTime = (TextView) bindings[2];
        this.tvMenuDelete = (TextView) bindings[9];
        this.tvMenuEdit = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Must stay last: it calls divider.invalidateAll, so the divider field has to be assigned
        // first or a NullPointerException follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x2 replaces any pending 0x1 from the divider with a full-rebind request.
            dirtyFlags = 0x2L;
        }
        // Invalidates the divider as well, so it also reruns on the next pass.
        divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending state is true if either this binding's flags or the divider's pending check is
        // set.
        if (divider.hasPendingBindings()) {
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
        case 0 :
            // Local field 0 is the divider. Any other id returns false.
            return onChangeDivider((cn.melvorio.agency.databinding.Divider8Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider(cn.melvorio.agency.databinding.Divider8Binding Divider, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true asks the base class to schedule a
            // rebind. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass does one thing: it runs the divider's own pending bindings. This binding writes
        // no views itself.
        executeBindingsOn(divider);
    }

    public static CourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static CourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseItemBinding>inflate(inflater, cn.melvorio.agency.R.layout.course_item, root, attachToRoot, bindingComponent);
    }
    public static CourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    public static CourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached and without parent-based layout params, and bind
        // then checks the tag.
        View view = inflater.inflate(cn.melvorio.agency.R.layout.course_item,
        null, false);
        return bind(view, bindingComponent);        }

    public static CourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static CourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is layout/course_item_0. A mismatch throws and reports the tag found.
        if (!"layout/course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): divider
        flag 1 (0x2L): null
    flag mapping end*/
}
