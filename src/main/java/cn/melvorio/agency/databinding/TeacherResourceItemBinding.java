/*
 * Caches the four identified views of the teacher_resouce_item layout, one of them a rich-text
 * RTEditText, so an adapter can fill a row without repeated findViewById calls. mapBindings fills
 * a 5-slot array from the inflated root, and the constructor casts slots 1 to 4 into public fields
 * while keeping the LinearLayout root private. Instances come from DataBindingUtil.inflate or from
 * bind after its tag check, and the constructor at once schedules one binding pass that has no
 * views to update.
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

public class TeacherResourceItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The numbers here are positions in the mapBindings array, not resource values; the array size
     * 5 covers the highest slot (4) plus the root slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
    }
    // views
    public final ImageView ivCover;
    public final ImageView ivHead;
    private final LinearLayout root;
    /**
     * tvInfo is cast to RTEditText from slot 3 (id tv_info); if that view is a plain TextView the
     * cast fails with a ClassCastException during construction.
     */
    public final RTEditText tvInfo;
    public final TextView tvName;

    private long mDirtyFlags = -1L;
    public TeacherResourceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[4];
        this.ivHead = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout marker tag that bind matched, now that mapping is finished.
        this.root.setTag(null);
        this.tvInfo = (RTEditText) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single rebind bit under the lock before requesting a pass, so
                // hasPendingBindings reports true as soon as this returns.
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this the binding reports no pending work; no view is written, since nothing
            // here depends on data.
            mDirtyFlags = 0;
        }
    }

    public static TeacherResourceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherResourceItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeacherResourceItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.teacher_resouce_item, root, attachToRoot, bindingComponent);
    }
    public static TeacherResourceItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherResourceItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The null parent means the root is created detached; bind then checks its tag and wraps
        // it.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.teacher_resouce_item, null, false), bindingComponent);
    }
    public static TeacherResourceItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherResourceItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly for teacher_resouce_item passes; any other tag, null
        // included, throws with that tag in the message.
        if (!"layout-v2/teacher_resouce_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherResourceItemBinding(bindingComponent, view);
    }
}
