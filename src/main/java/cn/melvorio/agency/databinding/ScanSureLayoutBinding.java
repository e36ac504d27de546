/*
 * Binds the scan_sure_layout screen: a RelativeLayout root, an included title_bar layout held as a
 * TitleBarBinding, and twenty named views exposed as public fields. The constructor maps all 22
 * slots in one tree walk and then registers the title bar as a contained binding. Invalidation,
 * pending checks and binding execution each forward to the title bar, so both are refreshed in one
 * pass. mDirtyFlags uses bit 0x1 for a change reported by the title bar and bit 0x2 for a full
 * invalidation. onFieldChange sets the first bit, invalidateAll sets the second, and
 * executeBindings clears both.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ScanSureLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 is the total slot count, matching the array size used in the constructor.
        // setIncludes says that the view in slot 0 (the root) holds one include, title_bar, which
        // is placed in slot 1 and inflated from R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"title_bar"},
            new int[]{1},
            new int[]{cn.melvorio.agency.R.layout.title_bar});
        // Assigns slots 2 to 21 to the views with ids. Together with the root in slot 0 and the
        // include in slot 1, this fills all 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_active, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.tv_active_name, 4);
        sViewsWithIds.put(R.id.ll_ticket, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.tv_create_time, 7);
        sViewsWithIds.put(R.id.tv_active_count, 8);
        sViewsWithIds.put(R.id.fl_info, 9);
        sViewsWithIds.put(R.id.iv_gift, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.tv_info, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_gift_value, 14);
        sViewsWithIds.put(R.id.tv_date_time, 15);
        sViewsWithIds.put(R.id.ll_menu, 16);
        sViewsWithIds.put(R.id.iv_ticket, 17);
        sViewsWithIds.put(R.id.tv_money, 18);
        sViewsWithIds.put(R.id.tv_user_name, 19);
        sViewsWithIds.put(R.id.tv_user_time, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }
    // views
    public final FrameLayout btnSave;
    public final FrameLayout flInfo;
    public final ImageView ivBg;
    public final ImageView ivGift;
    public final ImageView ivTicket;
    public final LinearLayout llActive;
    public final LinearLayout llMenu;
    public final LinearLayout llTicket;
    public final LinearLayout llTop;
    /**
     * Private because callers reach the root through the base class, not through this field.
     */
    private final RelativeLayout rootLayout;
    public final TitleBarBinding includeTitleBar;
    public final TextView tvActiveCount;
    public final TextView tvActiveName;
    public final TextView tvCreateTime;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvUserName;
    public final TextView tvUserTime;

    /**
     * Worked example: starts at -1L, invalidateAll sets it to 0x2, and a title bar change ORs in
     * 0x1 to give 0x3. executeBindings then resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ScanSureLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange maps to the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnSave = (FrameLayout) bindings[21];
        this.flInfo = (FrameLayout) bindings[9];
        this.ivBg = (ImageView) bindings[3];
        this.ivGift = (ImageView) bindings[10];
        this.ivTicket = (ImageView) bindings[17];
        this.llActive = (LinearLayout) bindings[2];
        this.llMenu = (LinearLayout) bindings[16];
        this.llTicket = (LinearLayout) bindings[5];
        this.llTop = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after lookup, so the same view passed to bind again would
        // fail the tag check.
        this.rootLayout.setTag(null);
        this.includeTitleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests are driven through this binding.
        setContainedBinding(this.includeTitleBar);
        this.tvActiveCount = (TextView) bindings[8];
        this.tvActiveName = (TextView) bindings[4];
        this.tvCreateTime = (TextView) bindings[7];
        this.tvDateTime = (TextView) bindings[15];
        this.tvDesc = (TextView) bindings[11];
        this.tvGiftValue = (TextView) bindings[14];
        this.tvInfo = (TextView) bindings[12];
        this.tvMoney = (TextView) bindings[18];
        this.tvName = (TextView) bindings[13];
        this.tvUserName = (TextView) bindings[19];
        this.tvUserTime = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit 0x2; the title bar's own state is reset by the
            // next line instead.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding first, so the rebind requested below covers both views.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding never holds its own monitor while
        // taking the title bar's.
        if (includeTitleBar.hasPendingBindings()) {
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
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field; any other id falls through and returns false.
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // change of all fields
            case 0: {
                // Field id 0 means every property of the source changed, so the title bar bit 0x1
                // is set while the full-invalidation bit 0x2 is left as it is.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change matters, so it schedules a
                // rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets both bits at once, so a title bar change and a full invalidation that arrive
            // before this pass are handled by the same pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass, so a contained binding is
        // refreshed along with its container.
        executeBindingsOn(this.includeTitleBar);
    }

    public static ScanSureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScanSureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Resolves the binding class through DataBindingUtil, which honours attachToRoot when
        // adding the view to root.
        return (ScanSureLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.scan_sure_layout, root, attachToRoot, bindingComponent);
    }
    public static ScanSureLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ScanSureLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then sends the view through bind, so the tag check applies
        // to this path too.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.scan_sure_layout, null, false), bindingComponent);
    }
    public static ScanSureLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScanSureLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched tag, including null, stops here with a RuntimeException, before any cast in
        // the constructor can fail.
        if (!"layout-v2/scan_sure_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanSureLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
