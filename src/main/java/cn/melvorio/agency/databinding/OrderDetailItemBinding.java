/*
 * Gives typed access to the views of order_detail_item: a frame, three images, a tag label, two
 * more text views, and an included divider8 layout kept as a child Divider8Binding. Construction
 * maps nine slots and casts them into fields. The child is registered with setContainedBinding and
 * then follows this binding through invalidateAll, hasPendingBindings and executeBindings. There
 * are no variables, so a rebind only clears the flag and runs the child.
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

public class OrderDetailItemBinding extends ViewDataBinding {

    /**
     * Slot 1 is the divider8 include inside the root. There are nine slots in all: the root, the
     * include and seven ids at slots 2 to 8.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(9);
        includes.setIncludes(0, new String[] {"divider8"}, new int[] {1}, new int[] {R.layout.divider8});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_count, 2);
        viewsWithIds.put(R.id.fl_one, 3);
        viewsWithIds.put(R.id.iv_one, 4);
        viewsWithIds.put(R.id.tv_tag, 5);
        viewsWithIds.put(R.id.iv_two, 6);
        viewsWithIds.put(R.id.iv_four, 7);
        viewsWithIds.put(R.id.tv_help, 8);
    }

    // views
    public final FrameLayout oneFrame;
    /**
     * fourImage is iv_four at slot 7, firstAvatar is iv_one at 4 and secondAvatar is iv_two at 6.
     */
    public final ImageView fourImage;
    public final ImageView firstAvatar;
    public final ImageView secondAvatar;
    private final Divider8Binding includedDivider;
    private final LinearLayout rootLayout;
    /**
     * pinStatus holds tv_count at slot 2, and shareButton holds tv_help at slot 8.
     */
    public final TextView pinStatus;
    public final TextView shareButton;
    public final TextView leaderTag;

    /**
     * Starts at -1, becomes 0x1 in the constructor's invalidateAll and returns to 0 in
     * executeBindings; nonzero means pending.
     */
    private long dirtyFlags = -1;

    public OrderDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.oneFrame = (FrameLayout) bindings[3];
        this.fourImage = (ImageView) bindings[7];
        this.firstAvatar = (ImageView) bindings[4];
        this.secondAvatar = (ImageView) bindings[6];
        this.includedDivider = (Divider8Binding) bindings[1];
        // Registers the divider as this binding's child; it must be assigned before invalidateAll
        // runs at the end of the constructor.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pinStatus = (TextView) bindings[2];
        this.shareButton = (TextView) bindings[8];
        this.leaderTag = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so both rebind on the next pass.
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; the call then reports the child's state.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's bindings after this binding's flag has been cleared under the lock.
        executeBindingsOn(includedDivider);
    }
    public static OrderDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailItemBinding)DataBindingUtil.inflate(inflater, R.layout.order_detail_item, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind's tag check runs on the new root before construction.
        return bind(inflater.inflate(R.layout.order_detail_item, null, false), bindingComponent);
    }
    public static OrderDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker ends construction with a RuntimeException that
        // shows the tag found.
        if (!"layout-v2/order_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailItemBinding(bindingComponent, view);
    }
}
