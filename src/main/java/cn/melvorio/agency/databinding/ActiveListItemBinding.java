/*
 * Holds typed references to the fourteen identified views of the active_list_item layout and its
 * root, so list code can set text and images without repeated view lookups. A static table gives
 * each view id a slot index, and the constructor has the data-binding base class fill a 15-slot
 * array from the inflated tree, then casts each slot into a field. The inflate overloads either
 * let DataBindingUtil build the binding or inflate the layout themselves and hand the root to
 * bind, which rejects views whose tag does not name this layout. One dirty-flag word, guarded by
 * the instance lock, records whether a rebind pass is pending; executeBindings only clears it,
 * because no variable or expression is bound here.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActiveListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
     * indices run 1 to 14 and the count passed to mapBindings (15) must stay one above the highest
     * index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_info, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_ding_lab, 7);
        sViewsWithIds.put(R.id.tv_ding_price, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.viewline, 10);
        sViewsWithIds.put(R.id.tv_three, 11);
        sViewsWithIds.put(R.id.tv_two, 12);
        sViewsWithIds.put(R.id.tv_one, 13);
        sViewsWithIds.put(R.id.iv_status, 14);
    }
    // views
    public final ImageView ivCover;
    public final ImageView ivStatus;
    public final LinearLayout llInfo;
    private final FrameLayout root;
    public final TextView tvDate;
    public final TextView tvPriceLabel;
    public final TextView tvPrice;
    public final TextView tvJoinCount;
    public final TextView tvPrimaryAction;
    public final TextView tvTertiaryAction;
    public final TextView tvCreateTime;
    public final TextView tvTitle;
    public final TextView tvSecondaryAction;
    public final TextView tvType;
    public final View viewLine;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 1,
     * executeBindings resets it to 0, and hasPendingBindings treats any non-zero value as pending.
     */
    private long mDirtyFlags = -1L;
    public ActiveListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[3];
        this.ivStatus = (ImageView) bindings[14];
        this.llInfo = (LinearLayout) bindings[4];
        this.root = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind matched on the root, once mapping no longer needs
        // it.
        this.root.setTag(null);
        this.tvDate = (TextView) bindings[9];
        this.tvPriceLabel = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[8];
        this.tvJoinCount = (TextView) bindings[2];
        this.tvPrimaryAction = (TextView) bindings[13];
        this.tvTertiaryAction = (TextView) bindings[11];
        this.tvCreateTime = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[6];
        this.tvSecondaryAction = (TextView) bindings[12];
        this.tvType = (TextView) bindings[5];
        this.viewLine = (View) bindings[10];
        // Stores this binding on the root view so it can be found from that view later, then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass collapse into one.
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
            // No variable id is handled: every call returns false and the value is ignored.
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
            // Reading and clearing the flags in one locked step means an invalidateAll arriving
            // during this pass sets the flag again and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActiveListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActiveListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActiveListItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.active_list_item, root, attachToRoot, bindingComponent);
    }
    public static ActiveListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActiveListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so root layout parameters are not resolved
        // against a parent, then wraps the view through bind.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.active_list_item, null, false), bindingComponent);
    }
    public static ActiveListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActiveListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // With the literal on the left a null tag is handled too: such a view throws here with the
        // message "view tag isn't correct on view:null".
        if (!"layout-v2/active_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActiveListItemBinding(bindingComponent, view);
    }
}
