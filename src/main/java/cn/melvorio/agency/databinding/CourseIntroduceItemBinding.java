/*
 * Binds the course_introduce_item layout: a LinearLayout root with a rich-text RTEditText, an
 * ImageView and a spacer view. It has no variables and no includes, so it only caches those views
 * after one mapBindings walk and tracks one dirty bit across the binding lifecycle. Callers get an
 * instance through the inflate or bind factories, and every one of them ends in the constructor.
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

import cn.melvorio.agency.R;

import com.onegravity.rteditor.RTEditText;

public class CourseIntroduceItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers follow the listing order: tv_introduce 1, iv_image 2, view_space 3.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // Maps views with ids to their index in the bindings array
    static {
        viewsWithIds.put(R.id.tv_introduce, 1);
        viewsWithIds.put(R.id.iv_image, 2);
        viewsWithIds.put(R.id.view_space, 3);
    }

    // views
    private final LinearLayout rootLayout;

    public final ImageView ivImage;
    /**
     * Typed as RTEditText, so the constructor's cast throws ClassCastException if the view at
     * tv_introduce is some other type.
     */
    public final RTEditText tvIntroduce;
    public final View viewSpace;
    // state
    private long dirtyFlags = -1L;

    public CourseIntroduceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.ivImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag once mapping is done.
        this.rootLayout.setTag(null);
        this.tvIntroduce = (RTEditText) bindings[1];
        this.viewSpace = (View) bindings[3];
        setRootTag(root);
        // Requests the initial pass. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so setting it rather than OR-ing it loses nothing.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No cases: every variable id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change notice leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing in one locked block means a concurrent invalidateAll either
            // lands first and is consumed, or lands after and stays pending.
            this.dirtyFlags = 0;
        }
    }

    public static CourseIntroduceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static CourseIntroduceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseIntroduceItemBinding>inflate(inflater, cn.melvorio.agency.R.layout.course_introduce_item, root, attachToRoot, bindingComponent);
    }
    public static CourseIntroduceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    public static CourseIntroduceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root is neither attached nor given parent-based layout params,
        // and bind then validates the tag.
        View view = inflater.inflate(cn.melvorio.agency.R.layout.course_introduce_item,
        null, false);
        return bind(view, bindingComponent);        }

    public static CourseIntroduceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static CourseIntroduceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than layout-v2/course_introduce_item_0 throws, reporting the tag found.
        if (!"layout-v2/course_introduce_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseIntroduceItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
