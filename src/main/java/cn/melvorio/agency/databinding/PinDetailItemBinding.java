/*
 * Binds the pin_detail_item layout, holding typed references to its root, ten id-tagged views and
 * one included divider8 layout. The 12 slots filled by mapBindings are the root at 0, the
 * divider's binding at 1, and the views at 2 to 11. The divider is a contained binding that each
 * lifecycle call forwards to. invalidateAll invalidates it, hasPendingBindings checks it after
 * this binding's own flag, and executeBindings runs it after clearing that flag.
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

public class PinDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root, the included divider, and ten id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The divider is included directly under the root at slot 0, and its binding goes to slot
        // 1.
        sIncludes.setIncludes(0,
                new String[]{"divider8"},
                new int[]{1},
                new int[]{R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pub_time, 2);
        sViewsWithIds.put(R.id.tv_p_count, 3);
        sViewsWithIds.put(R.id.ll_head, 4);
        sViewsWithIds.put(R.id.fl_one, 5);
        sViewsWithIds.put(R.id.iv_one, 6);
        sViewsWithIds.put(R.id.tv_pin_manager, 7);
        sViewsWithIds.put(R.id.iv_two, 8);
        sViewsWithIds.put(R.id.iv_three, 9);
        sViewsWithIds.put(R.id.iv_four, 10);
        sViewsWithIds.put(R.id.tv_detail, 11);
    }
    // views
    public final FrameLayout flOne;
    public final ImageView ivFour;
    public final ImageView ivOne;
    public final ImageView ivThree;
    public final ImageView ivTwo;
    public final LinearLayout llHead;
    private final Divider8Binding includedDivider;
    private final LinearLayout rootLayout;
    public final TextView tvDetail;
    public final TextView tvPCount;
    public final TextView tvPinManager;
    public final TextView tvPubTime;
    /**
     * All bits set at first, so pending work is reported until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public PinDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-field slots are reserved, and onFieldChange below returns false for any
        // call.
        super(bindingComponent, root, 0);
        // Each cast below must match the object mapBindings put in that slot; slot 1 is a binding
        // object, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flOne = (FrameLayout)bindings[5];
        this.ivFour = (ImageView)bindings[10];
        this.ivOne = (ImageView)bindings[6];
        this.ivThree = (ImageView)bindings[9];
        this.ivTwo = (ImageView)bindings[8];
        this.llHead = (LinearLayout)bindings[4];
        this.includedDivider = (Divider8Binding) bindings[1];
        // Makes this binding the divider's container, so a rebind the divider requests is routed
        // here.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvDetail = (TextView)bindings[11];
        this.tvPCount = (TextView)bindings[3];
        this.tvPinManager = (TextView)bindings[7];
        this.tvPubTime = (TextView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full invalidation. The divider is invalidated too so both
                // refresh on the same pass.
                dirtyFlags = 0x1L;
        }
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending divider counts as pending work for this binding.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a change made during this pass pending for the next
            // one.
            this.dirtyFlags = 0;
        }
        // Runs the divider's pending bindings. This binding writes nothing to its own views.
        executeBindingsOn(includedDivider);
    }

    public static PinDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PinDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pin_detail_item, root, attachToRoot, bindingComponent);
    }

    public static PinDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PinDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to verify the root's tag.
        return bind(inflater.inflate(R.layout.pin_detail_item, null, false), bindingComponent);
    }

    public static PinDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PinDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string. A missing tag also throws, and the message
        // shows the tag found.
        if (!"layout-v2/pin_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinDetailItemBinding(bindingComponent, view);
    }
}
