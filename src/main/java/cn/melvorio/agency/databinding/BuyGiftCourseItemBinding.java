/*
 * Binds the buy_gift_course_item layout: a root LinearLayout with a background image, two divider
 * views and five text views. mapBindings fills a 9-slot array from the id table, and the
 * constructor casts each slot to its field. The dirty-flag methods keep one bit, set at
 * construction and by invalidateAll and cleared by executeBindings. No variables or observed
 * objects exist, so a binding pass changes no view.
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

public class BuyGiftCourseItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 8; slot 0 is the root, so the array size in the constructor is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_lab, 1);
        sViewsWithIds.put(R.id.line_one, 2);
        sViewsWithIds.put(R.id.line_two, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_course_times, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    public final ImageView ivBg;
    /**
     * Held as plain View because only its position and visibility, not a widget type, are needed
     * from the id.
     */
    public final View lineOne;
    public final View lineTwo;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll in the constructor sets it to 0x1.
     */
    private long dirtyFlags = -1;
    public final TextView tvCourseLab;
    public final TextView tvCourseTimes;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTitle;

    public BuyGiftCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot numbers here must match the id table: iv_bg is slot 4 and line_one slot 2, for
        // example.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
        this.ivBg = (ImageView) bindings[4];
        this.lineOne = (View) bindings[2];
        this.lineTwo = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has checked it.
        this.rootLayout.setTag(null);
        this.tvCourseLab = (TextView) bindings[1];
        this.tvCourseTimes = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[5];
        // Links the binding to the root view, then invalidates so the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one dirty bit under the lock before requesting a rebind.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        // The layout has no variables, so false is returned for any id.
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
        // Reads and zeroes the flag under the lock; there are no expressions to apply.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static BuyGiftCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BuyGiftCourseItemBinding>inflate(inflater, R.layout.buy_gift_course_item, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so bind's tag check guards the result.
        return bind(inflater.inflate(R.layout.buy_gift_course_item, null, false), bindingComponent);
    }

    public static BuyGiftCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout-v2 one, or a null tag, means the view came from another
        // layout, and a RuntimeException is thrown.
        if (!"layout-v2/buy_gift_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftCourseItemBinding(bindingComponent, view);
    }
}
