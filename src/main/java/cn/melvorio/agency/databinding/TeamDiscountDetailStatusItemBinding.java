/*
 * Collects the identified views of the team_discount_detail_status_item layout, mostly TextViews
 * for a status label, status text, publish and user counts plus a separator View, under a
 * LinearLayout root that here is public. The constructor fills an 8-slot array through mapBindings
 * and casts slots 0 to 7 into fields. The static inflate and bind methods are the shown ways to
 * build one, and bind refuses views not tagged for this layout. The dirty flag only says whether a
 * scheduled binding pass, which updates no view, has yet to run.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TeamDiscountDetailStatusItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids map to slots 1 to 7; slot 0 is the root, so mapBindings is told to expect 8
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status_lab, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_check_status_detail, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_pub_times, 5);
        sViewsWithIds.put(R.id.tv_user_count, 6);
        sViewsWithIds.put(R.id.tv_success_count, 7);
    }
    // views
    public final View line;
    /**
     * Unlike the private roots of similar bindings, this root is public, so callers can reach the
     * LinearLayout directly as root.
     */
    public final LinearLayout root;
    public final TextView tvCheckStatusDetail;
    public final TextView tvPubTimes;
    public final TextView tvStatus;
    public final TextView tvStatusLab;
    public final TextView tvSuccessCount;
    public final TextView tvUserCount;

    private long mDirtyFlags = -1L;
    public TeamDiscountDetailStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // line is taken as a plain View from slot 4, so it casts whatever widget is declared under
        // that id.
        this.line = (View) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout marker tag bind matched, after the root has been mapped.
        this.root.setTag(null);
        this.tvCheckStatusDetail = (TextView) bindings[3];
        this.tvPubTimes = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[2];
        this.tvStatusLab = (TextView) bindings[1];
        this.tvSuccessCount = (TextView) bindings[7];
        this.tvUserCount = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; until it runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Scheduling instead of running means several invalidations before the pass collapse into
        // a single execution.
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
            // Every variable id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, so observed changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock; an invalidation after this point starts
            // another pass.
            mDirtyFlags = 0;
        }
    }

    public static TeamDiscountDetailStatusItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailStatusItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeamDiscountDetailStatusItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.team_discount_detail_status_item, root, attachToRoot, bindingComponent);
    }
    public static TeamDiscountDetailStatusItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailStatusItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed to bind, which throws unless the root's tag
        // matches.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.team_discount_detail_status_item, null, false), bindingComponent);
    }
    public static TeamDiscountDetailStatusItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeamDiscountDetailStatusItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's marker string; null or any other value throws with
        // the tag in the message.
        if (!"layout-v2/team_discount_detail_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDiscountDetailStatusItemBinding(bindingComponent, view);
    }
}
