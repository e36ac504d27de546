/*
 * Binds the edit_course_item layout: a LinearLayout root holding an RTEditText rich-text editor, a
 * count TextView, and an image frame with an image and a delete icon. The constructor fills the
 * public view fields from one mapBindings pass and then marks the binding dirty. With no variables
 * or observed fields, later calls only set and clear the one dirty bit.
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

import com.onegravity.rteditor.RTEditText;

public class EditCourseItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the bindings array, and the constructor reads fields
        // back from those same slots, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_text, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.fl_image, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
    }

    public final RTEditText editText;
    public final FrameLayout imageFrame;
    public final ImageView imageView;
    public final ImageView deleteView;
    public final LinearLayout root;
    public final TextView countText;
    private long mDirtyFlags = -1;

    public EditCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root plus the five ids above; an id absent from the inflated layout
        // leaves its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText = (RTEditText) bindings[1];
        this.imageFrame = (FrameLayout) bindings[3];
        this.imageView = (ImageView) bindings[4];
        this.deleteView = (ImageView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // The root is the view whose tag bind checked, and clearing it means a repeat bind on the
        // same view throws.
        this.root.setTag(null);
        this.countText = (TextView) bindings[2];
        this.setRootTag(root);
        // Resets the dirty mask to 0x1 and requests a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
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
            // Clearing under the lock makes hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    public static EditCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.edit_course_item, root, attachToRoot, bindingComponent);
    }

    public static EditCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root's layout parameters are not matched to any container.
        return bind(inflater.inflate(R.layout.edit_course_item, null, false), bindingComponent);
    }

    public static EditCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EditCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this tag is accepted; anything else throws with the tag it
        // found.
        if (!"layout-v2/edit_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditCourseItemBinding(bindingComponent, view);
    }
}
