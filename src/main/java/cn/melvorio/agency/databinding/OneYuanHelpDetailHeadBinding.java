/*
 * Gives typed access to the header views of one_yuan_help_detail_head: a Button, three TextViews
 * and the LinearLayout root. The views are located through the slot numbers registered in
 * sViewsWithIds, and the binding itself never writes to them. The factories check the root tag
 * before construction. mDirtyFlags tracks whether a rebind is pending, and it is read and written
 * only inside synchronized blocks on this instance.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanHelpDetailHeadBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // button_status through tv_agency_money take slots 1 to 4. With the root at 0, mapBindings
        // needs five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_status, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_all_money, 3);
        sViewsWithIds.put(R.id.tv_agency_money, 4);
    }

    public final Button buttonStatus;
    public final TextView tvAgencyMoney;
    public final TextView tvAllMoney;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;

    public OneYuanHelpDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 5 covers slots 0 to 4. Any id added above with slot 5 needs this raised to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonStatus = (Button) bindings[1];
        // Slot 4 is tv_agency_money and slot 3 is tv_all_money, as registered in the static block,
        // so these casts match that order.
        this.tvAgencyMoney = (TextView) bindings[4];
        this.tvAllMoney = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty so that the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind after setting the flag. The lock is released before requestRebind is
        // called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the lock, so it sees the value last written by invalidateAll
            // or executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions, so executing only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at all ones and becomes 0x1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static OneYuanHelpDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OneYuanHelpDetailHeadBinding>inflate(inflater, R.layout.one_yuan_help_detail_head, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, and then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.one_yuan_help_detail_head, null, false), bindingComponent);
    }

    public static OneYuanHelpDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. Otherwise a RuntimeException reports the tag that was
        // found.
        if (!"layout-v2/one_yuan_help_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpDetailHeadBinding(bindingComponent, view);
    }
}
