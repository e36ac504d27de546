/*
 * Holds the two text views of the choose_ticket_head layout, tv_info and tv_create, under a
 * LinearLayout root. Instances come from the static inflate or bind methods; the constructor maps
 * ids to slots in a three-element array and fills the public fields from it. There are no
 * variables or observed fields, so the dirty flag only tracks whether a requested rebind has run
 * yet.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ChooseTicketHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 1);
        sViewsWithIds.put(R.id.tv_create, 2);
    }

    public final TextView tvCreate;
    public final TextView tvInfo;
    private final LinearLayout mboundView0;

    public ChooseTicketHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: the root at 0, tv_info at 1 and tv_create at 2. Each field below
        // takes the slot its id was given in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreate = (TextView) bindings[2];
        this.tvInfo = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears the flag, and hasPendingBindings
        // reports true in the meantime.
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
            // Any nonzero flag, including the all-ones starting value, means pending.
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
        // No observable objects are tracked, so a change notice never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ChooseTicketHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout parameters.
        return DataBindingUtil.<ChooseTicketHeadBinding>inflate(inflater, R.layout.choose_ticket_head, root, attachToRoot, bindingComponent);
    }

    public static ChooseTicketHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_ticket_head, null, false), bindingComponent);
    }

    public static ChooseTicketHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTicketHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag, including null, throws a RuntimeException that names the tag found.
        if (!"layout-v2/choose_ticket_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseTicketHeadBinding(bindingComponent, view);
    }
}
