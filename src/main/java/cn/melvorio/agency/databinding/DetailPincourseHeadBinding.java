/*
 * Gives typed access to the status and invite text views of the detail_pincourse_head layout. The
 * constructor has mapBindings fill a three-slot array once, with slot 0 the FrameLayout root and
 * slots 1 and 2 the views found by id. There are no variables, no observed fields and no included
 * layouts, so the rebind methods only set, test and clear mDirtyFlags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DetailPincourseHeadBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no child
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot numbers must stay below the count of 3 passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.tv_status, 1);
        VIEWS_WITH_IDS.put(R.id.tv_invite, 2);
    }
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView tvInvite;
    public final android.widget.TextView tvStatus;

    /**
     * All bits are set only until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailPincourseHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, consistent with onFieldChange, which reports no change for any
        // input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag checked in bind, so the same root cannot be bound again.
        this.rootLayout.setTag(null);
        this.tvInvite = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and asks for a pass; that pass only clears the bit, since no values
        // are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are the only pending work because there are no child bindings to ask.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DetailPincourseHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (DetailPincourseHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.detail_pincourse_head, root, attachToRoot, component);
    }
    public static DetailPincourseHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        // Inflates with no parent and returns through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.detail_pincourse_head, null, false), component);
    }
    public static DetailPincourseHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailPincourseHeadBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A root whose tag is anything but this exact string, null included, raises a
        // RuntimeException that quotes the tag.
        if (!"layout-v2/detail_pincourse_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailPincourseHeadBinding(component, view);
    }
}
