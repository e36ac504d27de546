/*
 * Exposes the views of the ticket detail layout as public fields: gift image, name, value, date,
 * description and info texts, along with the included title bar binding. mapBindings fills 12
 * slots: slot 0 is the root LinearLayout, slot 1 the title_bar include, and slots 2 to 11 the
 * views with ids. One observed field is reserved for the title bar, and its fieldId 0 change marks
 * this binding dirty. The binding pass only runs the title bar's pending bindings.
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

public class TicketDetailBinding extends ViewDataBinding {

    /**
     * The size 12 is the root, the title_bar include at slot 1 and ten views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view is read from. For example tv_scrop is slot 11 and
        // becomes tvScrop.
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_master, 3);
        sViewsWithIds.put(R.id.fl_info, 4);
        sViewsWithIds.put(R.id.iv_gift, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.tv_info, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_gift_value, 9);
        sViewsWithIds.put(R.id.tv_date_time, 10);
        sViewsWithIds.put(R.id.tv_scrop, 11);
    }

    public final FrameLayout flInfo;
    public final ImageView ivGift;
    public final LinearLayout llTop;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvMaster;
    public final TextView tvName;
    public final TextView tvScrop;
    public final TitleBarBinding includedTitleBar;
    /**
     * Bit 0x1 records a reported title bar change, and bit 0x2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TicketDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves the single observed field, local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flInfo = (FrameLayout) bindings[4];
        this.ivGift = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is no longer needed after mapping and is cleared before setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.includedTitleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding so invalidation and binding passes reach it.
        setContainedBinding(this.includedTitleBar);
        this.tvDateTime = (TextView) bindings[10];
        this.tvDesc = (TextView) bindings[6];
        this.tvGiftValue = (TextView) bindings[9];
        this.tvInfo = (TextView) bindings[7];
        this.tvMaster = (TextView) bindings[3];
        this.tvName = (TextView) bindings[8];
        this.tvScrop = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to just 0x2 and invalidates the title bar as well, so both rebind
            // on the next pass.
            mDirtyFlags = 0x2L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title bar with pending work keeps this binding reporting pending even when its own
        // flags are zero.
        if (includedTitleBar.hasPendingBindings()) {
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
        // Local field 0 is dispatched to onChangeTitleBar, and all other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0 counts as a change. It ORs in 0x1, keeping any 0x2 already set, and
        // returns true so a rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared atomically under the lock. This pass zeroes them and
            // then hands work to the title bar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }

    public static TicketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketDetailBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_detail, root, attachToRoot, bindingComponent);
    }

    public static TicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root keeps no parent-derived layout params, then
        // validates the tag in bind.
        return bind(inflater.inflate(R.layout.ticket_detail, null, false), bindingComponent);
    }

    public static TicketDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout by comparing the root tag
        // with this layout's expected string.
        if (!"layout-v2/ticket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketDetailBinding(bindingComponent, view);
    }
}
