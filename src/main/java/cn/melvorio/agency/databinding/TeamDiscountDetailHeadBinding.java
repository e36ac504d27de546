/*
 * References the nine identified views of the team_discount_detail_head layout, among them a
 * status Button, a ticket LinearLayout and several TextViews, under a private LinearLayout root.
 * mapBindings fills a 10-slot array from the inflated tree and the constructor casts slots 1 to 9
 * into public fields; values are set on those views by other code. The inflate overloads and bind
 * create instances, with bind accepting only views tagged for this layout. A locked dirty flag
 * records whether the empty binding pass scheduled by invalidateAll is still pending.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TeamDiscountDetailHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids take slots 1 to 9; with the root in slot 0 the array needs 10 entries, the count
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cocer, 1);
        sViewsWithIds.put(R.id.tv_zhekou, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.button_status, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_team_count, 6);
        sViewsWithIds.put(R.id.tv_active_time, 7);
        sViewsWithIds.put(R.id.ll_ticket, 8);
        sViewsWithIds.put(R.id.tv_ticket_info, 9);
    }
    // views
    public final Button buttonStatus;
    /**
     * ivCocer is filled from slot 1, the view registered as iv_cocer.
     */
    public final ImageView ivCocer;
    public final LinearLayout llTicket;
    private final LinearLayout root;
    public final TextView tvActiveTime;
    public final TextView tvPrice;
    public final TextView tvTeamCount;
    public final TextView tvTicketInfo;
    public final TextView tvTitle;
    /**
     * tvZhekou is filled from slot 2, the view registered as tv_zhekou.
     */
    public final TextView tvZhekou;

    private long mDirtyFlags = -1L;
    public TeamDiscountDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonStatus = (Button) bindings[4];
        this.ivCocer = (ImageView) bindings[1];
        this.llTicket = (LinearLayout) bindings[8];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that it has been matched and mapped.
        this.root.setTag(null);
        this.tvActiveTime = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[3];
        this.tvTeamCount = (TextView) bindings[6];
        this.tvTicketInfo = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[5];
        this.tvZhekou = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass so hasPendingBindings stays true until executeBindings has run
        // once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock is shared with hasPendingBindings and executeBindings, so the flag is
                // never read half-updated across threads.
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
            // Returns false for every variable id; there is nothing here for a variable to feed.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the base constructor got 0), so this never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flag; the views keep whatever values callers set on them.
            mDirtyFlags = 0;
        }
    }

    public static TeamDiscountDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands layout inflation and binding creation to DataBindingUtil, so the parent's layout
        // parameters apply when a parent is given.
        return (TeamDiscountDetailHeadBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.team_discount_detail_head, root, attachToRoot, bindingComponent);
    }
    public static TeamDiscountDetailHeadBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailHeadBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, no attach) and routes the root through bind for the tag
        // check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.team_discount_detail_head, null, false), bindingComponent);
    }
    public static TeamDiscountDetailHeadBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Exact tag match is required; for a null tag the message ends in "null".
        if (!"layout-v2/team_discount_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDiscountDetailHeadBinding(bindingComponent, view);
    }
}
