/*
 * Binds the buy_gift_item layout, whose root is a RelativeLayout, and exposes nine of its child
 * views as public fields for callers to fill in. Views are found once, in the constructor, through
 * a table that gives each id a slot in a ten-entry array. The binding holds no variables, so its
 * dirty flags only mark whether the scheduled rebind pass has yet to run, and that pass changes no
 * view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class BuyGiftItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final ImageView ivBg;
    public final ImageView ivDelete;
    public final LinearLayout llTime;
    public final RelativeLayout rlInfo;
    public final TextView tvCourseTimes;
    public final TextView tvPriceValue;
    public final TextView tvTitle;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 9 follow this table; slot 0 is always the root, which is why mapBindings is
        // asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_info, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_course_times, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.course_startTime, 7);
        sViewsWithIds.put(R.id.course_endTime, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
    }

    public BuyGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // tvDesc takes slot 8, the view with id course_endTime, and tvPrice takes slot 7, the view
        // with id course_startTime.
        this.tvDesc = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[7];
        this.ivBg = (ImageView) bindings[2];
        this.ivDelete = (ImageView) bindings[9];
        this.llTime = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlInfo = (RelativeLayout) bindings[1];
        this.tvCourseTimes = (TextView) bindings[5];
        // tvPriceValue reads slot 4, which the table fills from id tv_price.
        this.tvPriceValue = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 0x1 is the only bit this class uses.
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
        // The layout declares no variables, so every id is refused and callers see false.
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
            mDirtyFlags = 0;
        }
    }

    public static BuyGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library picks the binding class from the layout id; the cast relies on buy_gift_item
        // mapping to this class.
        return (BuyGiftItemBinding) DataBindingUtil.inflate(inflater, R.layout.buy_gift_item, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.buy_gift_item, null, false), bindingComponent);
    }

    public static BuyGiftItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a null tag also fails here and throws rather than
        // causing a null dereference.
        if (!"layout-v2/buy_gift_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftItemBinding(bindingComponent, view);
    }
}
