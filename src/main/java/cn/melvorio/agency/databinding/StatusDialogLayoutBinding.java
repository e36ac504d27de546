/*
 * Holds typed references to the views of status_dialog_layout: two ImageViews, a TextView, a
 * FrameLayout around a Button, and the LinearLayout root. The binding only locates these views; it
 * sets no values on them. The factories check the root tag and build the binding, and the
 * constructor maps six slots and leaves one rebind pending. A single dirty flag, accessed under a
 * lock on this binding, records whether that rebind has run.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class StatusDialogLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five ids take slots 1 to 5 in this order, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.confirm_layout, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public final Button btnConfirm;
    public final FrameLayout confirmLayout;
    public final ImageView ivClose;
    public final ImageView ivStatus;
    public final TextView tvDescription;
    private final LinearLayout mboundView0;

    public StatusDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 equals the highest slot, 5, plus one. Raising the slot count without this
        // size would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // btn_confirm was put at slot 5 and confirm_layout at 4, so these casts follow those
        // numbers and not the field order.
        this.btnConfirm = (Button) bindings[5];
        this.confirmLayout = (FrameLayout) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.ivStatus = (ImageView) bindings[2];
        this.tvDescription = (TextView) bindings[3];
        setRootTag(root);
        // Marks one rebind as pending; executeBindings clears it later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (mDirtyFlags != 0) {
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
        // No observable fields are bound, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a rebind only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor sets 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StatusDialogLayoutBinding>inflate(inflater, R.layout.status_dialog_layout, root, attachToRoot, bindingComponent);
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, which leaves the root unattached, and then passes it
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.status_dialog_layout, null, false), bindingComponent);
    }

    public static StatusDialogLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StatusDialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // This expected tag has the plain layout/ prefix, unlike several others in this package. A
        // root whose tag differs in any way throws.
        if (!"layout/status_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatusDialogLayoutBinding(bindingComponent, view);
    }
}
