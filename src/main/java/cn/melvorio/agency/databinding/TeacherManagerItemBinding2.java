/*
 * Gives list code direct references to the views of the teacher_manager_item_v2 layout, whose root
 * is a SwipeLayout exposed publicly as swipeLayout next to six identified child views. The
 * constructor fills a 7-slot array through mapBindings and casts each slot into its field. The
 * static inflate and bind methods create instances, and bind refuses any view not tagged for this
 * layout. Nothing is bound from data: the dirty flag only records that a scheduled pass has not
 * run yet.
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

import com.daimajia.swipe.SwipeLayout;

public class TeacherManagerItemBinding2 extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6; slot 0 is kept for the root, which is why 7 is passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_del, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_menu_delete, 5);
        sViewsWithIds.put(R.id.tv_menu_edite, 6);
    }
    // views
    public final ImageView ivHead;
    public final SwipeLayout swipeLayout;
    public final LinearLayout topView;
    public final TextView tvDel;
    public final TextView tvMenuDelete;
    /**
     * tvMenuEdit is filled from slot 6, the view registered under the id tv_menu_edite.
     */
    public final TextView tvMenuEdit;
    public final TextView tvName;

    private long mDirtyFlags = -1L;
    public TeacherManagerItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[3];
        // The root in slot 0 is exposed as a public SwipeLayout, so callers reach the swipe
        // container directly; its layout marker tag is cleared right after the cast.
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.topView = (LinearLayout) bindings[2];
        this.tvDel = (TextView) bindings[1];
        this.tvMenuDelete = (TextView) bindings[5];
        this.tvMenuEdit = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag set here and stands for a full rebind; the lock keeps
                // this write ordered with the read-and-clear in executeBindings.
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
            // variableSet is never changed, so every variable id is rejected.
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
            // Clears pending state without writing to any view; hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static TeacherManagerItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherManagerItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates teacher_manager_item_v2 under the given parent and builds the
        // binding for it; the cast relies on that layout id.
        return (TeacherManagerItemBinding2)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.teacher_manager_item_v2, root, attachToRoot, bindingComponent);
    }
    public static TeacherManagerItemBinding2 inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherManagerItemBinding2 inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The freshly inflated root must carry the tag bind checks, or this call throws instead of
        // returning a binding.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.teacher_manager_item_v2, null, false), bindingComponent);
    }
    public static TeacherManagerItemBinding2 bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeacherManagerItemBinding2 bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag or one naming another layout raises a
        // RuntimeException rather than returning null.
        if (!"layout-v2/teacher_manager_item_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherManagerItemBinding2(bindingComponent, view);
    }
}
