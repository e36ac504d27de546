/*
 * Holds direct references to the views of the choose_course_item layout: a LinearLayout root with
 * a cover image, course name, hours and price texts, and a check image. The static inflate and
 * bind methods build the binding. The constructor maps each id to an array slot and casts each
 * slot into a field. No variables are declared, so a rebind only clears mDirtyFlags.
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

public class ChooseCourseItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values are slots in the array mapBindings returns. Slot 0 is the root, so ids start at
        // 1, and the size passed below is the top slot plus one: 5 + 1 = 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_hours, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
    }

    public final ImageView ivCheck;
    public final ImageView ivCover;
    public final TextView tvCourseName;
    public final TextView tvHours;
    public final TextView tvPrice;
    private final LinearLayout mboundView0;

    public ChooseCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag, which bind() checked, once mapping is done.
        this.mboundView0.setTag(null);
        this.ivCheck = (ImageView) bindings[5];
        this.ivCover = (ImageView) bindings[1];
        this.tvCourseName = (TextView) bindings[2];
        this.tvHours = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[4];
        setRootTag(root);
        // Sets dirty bit 0x1 and schedules a rebind, so the fresh views get one executeBindings
        // pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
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

    /**
     * Field initializers run after super() returns, so the flags are all ones only until the
     * constructor's invalidateAll sets them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChooseCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChooseCourseItemBinding>inflate(inflater, R.layout.choose_course_item, root, attachToRoot, bindingComponent);
    }

    public static ChooseCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_course_item, null, false), bindingComponent);
    }

    public static ChooseCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal goes first, so a view with no tag fails this check instead of throwing
        // NullPointerException, and the message then ends in null.
        if (!"layout-v2/choose_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseCourseItemBinding(bindingComponent, view);
    }
}
