/*
 * Holds typed references to the views of the active_detail_item layout so callers can reach them
 * without looking each one up by id. The static table gives each view id a slot in the array that
 * mapBindings fills from the inflated tree, and the constructor casts each slot into a field.
 * Every inflate and bind factory ends in the constructor, which tags the root and marks the
 * binding dirty. executeBindings only clears that mark and writes nothing to the views.
 */
package cn.melvorio.agency.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.melvorio.agency.R;

public class ActiveDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 always holds the root view, so ids start at 1. The 14 slots passed to mapBindings
        // are the root plus these 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.fl_info, 3);
        sViewsWithIds.put(R.id.iv_gift, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_info, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_gift_value, 8);
        sViewsWithIds.put(R.id.tv_date_time, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        sViewsWithIds.put(R.id.tv_per_count, 12);
        sViewsWithIds.put(R.id.iv_recived_all, 13);
    }
    // views
    public final FrameLayout flInfo;
    public final ImageView ivGift;
    public final ImageView ivRecivedAll;
    public final View line;
    public final LinearLayout llContent;
    public final LinearLayout llTop;
    private final LinearLayout rootLayout;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvPerCount;
    public final TextView tvTotal;
    /**
     * Starts with every bit set, so the binding reports pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ActiveDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills one slot per index from the table above.
        // Each cast below must match the view type declared in the layout, or it fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flInfo = (FrameLayout)bindings[3];
        this.ivGift = (ImageView)bindings[4];
        this.ivRecivedAll = (ImageView)bindings[13];
        this.line = (View) bindings[10];
        this.llContent = (LinearLayout)bindings[2];
        this.llTop = (LinearLayout)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's layout marker tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.tvDateTime = (TextView)bindings[9];
        this.tvDesc = (TextView)bindings[5];
        this.tvGiftValue = (TextView)bindings[8];
        this.tvInfo = (TextView)bindings[6];
        this.tvName = (TextView)bindings[7];
        this.tvPerCount = (TextView)bindings[12];
        this.tvTotal = (TextView)bindings[11];
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the lock so a binding pass on another thread sees a consistent
        // value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags in one locked step, so a change that arrives while bindings
        // run stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActiveDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil so the inflated view can be attached to root when attachToRoot
     * is true.
     */
    public static ActiveDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.active_detail_item, root, attachToRoot, bindingComponent);
    }

    public static ActiveDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then relies on bind to check the root's tag.
     */
    public static ActiveDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.active_detail_item, null, false), bindingComponent);
    }

    public static ActiveDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActiveDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails this check, because equals on null gives false. The
        // exception message shows the tag that was found.
        if (!"layout-v2/active_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiveDetailItemBinding(bindingComponent, view);
    }
}
