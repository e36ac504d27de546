/*
 * Exposes the avatar ImageView, the name TextView and the select ImageView of teacher_manager_item
 * as public final fields. The constructor maps them from a four-slot array filled by mapBindings,
 * clears the root's layout tag, stores the binding on the root and marks itself dirty. With no
 * variables, the dirty flag only tracks whether one pending rebind, which changes no view, has
 * run. The inflate overloads and bind all end in that constructor after bind's tag check.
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

public class TeacherManagerItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Registers iv_avatar as slot 1, tv_name as 2 and iv_select as 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
    }

    public final ImageView ivAvatar;
    public final ImageView ivSelect;
    public final TextView tvName;
    private final LinearLayout mboundView0;

    public TeacherManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        // ivSelect reads slot 3 and tvName slot 2, following the map rather than the field order.
        this.ivSelect = (ImageView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; any non-zero value makes
            // hasPendingBindings return true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static TeacherManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil uses root for layout params and adds the view to it only when
        // attachToRoot is true.
        return DataBindingUtil.<TeacherManagerItemBinding>inflate(inflater, R.layout.teacher_manager_item, root, attachToRoot, bindingComponent);
    }

    public static TeacherManagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_manager_item, null, false), bindingComponent);
    }

    public static TeacherManagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherManagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag, including null after an earlier bind, throws rather than returning a
        // binding for the wrong layout.
        if (!"layout/teacher_manager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherManagerItemBinding(bindingComponent, view);
    }
}
