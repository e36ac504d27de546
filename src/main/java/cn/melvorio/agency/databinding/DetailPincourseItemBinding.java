/*
 * Exposes the views of the detail_pincourse_item layout as typed fields and drives one included
 * divider8 binding. The constructor has mapBindings fill a twelve-slot array: slot 0 is the
 * LinearLayout root, slot 1 the included divider, and slots 2 to 11 views found by id.
 * invalidateAll, hasPendingBindings and executeBindings each act on mDirtyFlags and then pass the
 * same call to the divider; no variables or observed fields are handled.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DetailPincourseItemBinding extends ViewDataBinding {

    /**
     * Twelve slots: root, divider and the ten ids below. Any new view needs this, the mapBindings
     * count and a unique slot raised together.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Places the divider8 include under the root (slot 0) at slot 1, where the constructor
        // expects a Divider8Binding.
        INCLUDES.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 2 is cast to FrameLayout in the constructor, so the layout must declare iv_head as
        // a FrameLayout or construction fails with a ClassCastException.
        VIEWS_WITH_IDS.put(R.id.iv_head, 2);
        // The iv_iamge id is bound to the field ivImage.
        VIEWS_WITH_IDS.put(R.id.iv_iamge, 3);
        VIEWS_WITH_IDS.put(R.id.tv_pin_manager, 4);
        VIEWS_WITH_IDS.put(R.id.tv_name, 5);
        VIEWS_WITH_IDS.put(R.id.tv_status, 6);
        VIEWS_WITH_IDS.put(R.id.tv_info, 7);
        VIEWS_WITH_IDS.put(R.id.tv_time, 8);
        VIEWS_WITH_IDS.put(R.id.tv_record, 9);
        VIEWS_WITH_IDS.put(R.id.tv_phone, 10);
        VIEWS_WITH_IDS.put(R.id.tv_chat, 11);
    }
    public final android.widget.FrameLayout ivHead;
    public final android.widget.ImageView ivImage;
    /**
     * Kept private; it exists so invalidation and rebinding reach the included divider.
     */
    private final cn.melvorio.agency.databinding.Divider8Binding divider;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvChat;
    public final android.widget.TextView tvInfo;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvPinManager;
    public final android.widget.TextView tvRecord;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTime;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailPincourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots: the divider is a contained binding, not an observed field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS);
        this.ivHead = (android.widget.FrameLayout) bindings[2];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.divider = (cn.melvorio.agency.databinding.Divider8Binding) bindings[1];
        // Registers this binding as the divider's parent, so rebind requests from the divider are
        // run by this binding's pass.
        setContainedBinding(this.divider);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker so a second bind on this root throws.
        this.rootLayout.setTag(null);
        this.tvChat = (android.widget.TextView) bindings[11];
        this.tvInfo = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvPhone = (android.widget.TextView) bindings[10];
        this.tvPinManager = (android.widget.TextView) bindings[4];
        this.tvRecord = (android.widget.TextView) bindings[9];
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Schedules the first pass, which also binds the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x1. The divider is invalidated before requestRebind so
                // the single pass also rebinds it.
                mDirtyFlags = 0x1L;
        }
        divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flags are set or the divider has pending work; the lock is
        // released before the divider is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        synchronized(this) {
            // Clears the flags first, so a change arriving mid-pass leaves a fresh bit and another
            // pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is set on this binding's own views; the pass only runs the divider's bindings.
        executeBindingsOn(divider);
    }

    public static DetailPincourseItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (DetailPincourseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.detail_pincourse_item, root, attachToRoot, component);
    }
    public static DetailPincourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // No parent is given, so the result goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.detail_pincourse_item, null, false), component);
    }
    public static DetailPincourseItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseItemBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only the exact marker for this layout is accepted; a null or different tag raises a
        // RuntimeException naming it.
        if (!"layout-v2/detail_pincourse_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailPincourseItemBinding(component, view);
    }
}
