/*
 * Exposes the views of the team discount status item layout as public fields, so callers set text
 * and images directly; the layout declares no binding variables. The static tables tell
 * mapBindings where each view lands in a 12-slot array. Slot 0 is the root LinearLayout, slot 1
 * holds the included divider8 binding, and slots 2 to 11 hold the views with ids. The inflate and
 * bind factories build an instance. The constructor maps the views, adopts the divider as a child
 * binding and marks everything dirty. Each later binding pass only forwards to the divider.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TeamDiscountStatusItemBinding extends ViewDataBinding {

    /**
     * The root (slot 0) holds one include, divider8, whose binding goes to slot 1. The size 12 is
     * the root, the include and ten views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. For example tv_status maps to 11, so tvStatus
        // below is read from bindings[11].
        sViewsWithIds.put(R.id.tv_pub_time, 2);
        sViewsWithIds.put(R.id.tv_master_name, 3);
        sViewsWithIds.put(R.id.tv_remaing_count, 4);
        sViewsWithIds.put(R.id.fl_one, 5);
        sViewsWithIds.put(R.id.iv_one, 6);
        sViewsWithIds.put(R.id.tv_team_manager, 7);
        sViewsWithIds.put(R.id.iv_two, 8);
        sViewsWithIds.put(R.id.iv_three, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
    }

    public final FrameLayout flOne;
    public final ImageView ivOne;
    public final ImageView ivThree;
    public final ImageView ivTwo;
    private final Divider8Binding includedDivider;
    /**
     * Bit 0x1 is the invalidate-all flag, and it is the only bit this class sets.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvDetail;
    public final TextView tvMasterName;
    public final TextView tvPubTime;
    public final TextView tvRemaingCount;
    public final TextView tvStatus;
    public final TextView tvTeamManager;

    public TeamDiscountStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills the slots named above. Every cast below depends on
        // these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flOne = (FrameLayout) bindings[5];
        this.ivOne = (ImageView) bindings[6];
        this.ivThree = (ImageView) bindings[9];
        this.ivTwo = (ImageView) bindings[8];
        this.includedDivider = (Divider8Binding) bindings[1];
        // Registering the divider as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag, which mapBindings has already used, before setRootTag records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvDetail = (TextView) bindings[10];
        this.tvMasterName = (TextView) bindings[3];
        this.tvPubTime = (TextView) bindings[2];
        this.tvRemaingCount = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[11];
        this.tvTeamManager = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedDivider.hasPendingBindings()) {
            return true;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedDivider);
    }

    public static TeamDiscountStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeamDiscountStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeamDiscountStatusItemBinding) DataBindingUtil.inflate(inflater, R.layout.team_discount_status_item, root, attachToRoot, bindingComponent);
    }

    public static TeamDiscountStatusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to apply to. The
     * result then goes through bind for the tag check.
     */
    public static TeamDiscountStatusItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.team_discount_status_item, null, false), bindingComponent);
    }

    public static TeamDiscountStatusItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeamDiscountStatusItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout has a different root tag and is rejected here, before any
        // cast could fail.
        if (!"layout-v2/team_discount_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamDiscountStatusItemBinding(bindingComponent, view);
    }
}
