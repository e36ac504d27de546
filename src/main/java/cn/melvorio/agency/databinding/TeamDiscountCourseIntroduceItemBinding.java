/*
 * Exposes the views of the team_discount_detail_course_introduce_item layout: a label, a rich-text
 * RTEditText content view, an image and a separator View, all under a private LinearLayout root.
 * The constructor lets mapBindings place the four identified views into slots 1 to 4 of a 5-slot
 * array and casts each into its field. Callers create it through the inflate overloads or bind,
 * and bind rejects views not tagged for this layout. The dirty flag only tracks whether a
 * scheduled, data-free binding pass is still outstanding.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.onegravity.rteditor.RTEditText;

public class TeamDiscountCourseIntroduceItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot order here decides which array entry each field reads in the constructor; changing an
     * index here means changing the matching cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_course_lab, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    public final ImageView ivImage;
    /**
     * line is kept as a plain View from slot 4, so any widget type declared under that id casts
     * without error.
     */
    public final View line;
    private final LinearLayout root;
    /**
     * tvContent is the RTEditText found under tv_content in slot 2; a different widget type there
     * fails the cast while the binding is built.
     */
    public final RTEditText tvContent;
    public final TextView tvCourseLab;

    private long mDirtyFlags = -1L;
    public TeamDiscountCourseIntroduceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[3];
        this.line = (View) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // The layout marker tag on the root is cleared once the slots are filled.
        this.root.setTag(null);
        this.tvContent = (RTEditText) bindings[2];
        this.tvCourseLab = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used; any non-zero value tells hasPendingBindings that a pass
                // is outstanding.
                mDirtyFlags = 1L;
        }
        // The pass is scheduled rather than run here, so calling invalidateAll repeatedly before
        // it runs costs one pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Accepts no variable: every id yields false and the argument is dropped.
            return variableSet;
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
            // Swapping the flags to 0 under the lock is all this pass does; later invalidations
            // start a fresh pass.
            mDirtyFlags = 0;
        }
    }

    public static TeamDiscountCourseIntroduceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountCourseIntroduceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeamDiscountCourseIntroduceItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.team_discount_detail_course_introduce_item, root, attachToRoot, bindingComponent);
    }
    public static TeamDiscountCourseIntroduceItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountCourseIntroduceItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root gets no parent layout parameters; bind then
        // validates its tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.team_discount_detail_course_introduce_item, null, false), bindingComponent);
    }
    public static TeamDiscountCourseIntroduceItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountCourseIntroduceItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag stops construction with a RuntimeException naming the tag
        // found.
        if (!"layout-v2/team_discount_detail_course_introduce_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDiscountCourseIntroduceItemBinding(bindingComponent, view);
    }
}
