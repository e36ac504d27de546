/*
 * Binds a screen layout whose root is a KPSwitchRootLinearLayout and which includes a nested title
 * bar layout, giving code final, typed references to its views. The static tables tell mapBindings
 * where each view id and the include land in one 25-slot array, and the constructor copies those
 * slots into fields. Change tracking runs through a dirty-flag word guarded by this object's lock.
 * invalidateAll and title bar change callbacks set bits, hasPendingBindings reads them, and
 * executeBindings clears them and forwards to the title bar. The static inflate and bind methods
 * are the entry points, and each of them ends in the constructor.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;

public class BeiIntroduceRewoedSetBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            new ViewDataBinding.IncludedLayouts(25);
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at slot 0 holds an include tagged "title_bar", whose binding goes
        // to slot 1 and is inflated from R.layout.title_bar; slot 1 is therefore absent from
        // sViewsWithIds.
        includedLayouts.setIncludes(0,
                new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps each view id to its fixed slot in the array mapBindings returns, slots 2 to 24
        // here; the constructor's casts depend on these numbers, so changing one means changing
        // the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ticket_card, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.fl_info, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_gift_value, 10);
        sViewsWithIds.put(R.id.tv_date_time, 11);
        sViewsWithIds.put(R.id.fl_choose, 12);
        sViewsWithIds.put(R.id.tv_lab, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.ll_info, 15);
        sViewsWithIds.put(R.id.et_money, 16);
        sViewsWithIds.put(R.id.et_scale, 17);
        sViewsWithIds.put(R.id.tv_danwei, 18);
        sViewsWithIds.put(R.id.fl_coustom, 19);
        sViewsWithIds.put(R.id.et_custom, 20);
        sViewsWithIds.put(R.id.tv_custom_count, 21);
        sViewsWithIds.put(R.id.fl_save, 22);
        sViewsWithIds.put(R.id.btn_save, 23);
        sViewsWithIds.put(R.id.panel_root, 24);
    }

    public final TextView btnSave;
    public final EditText etCustom;
    public final EditText etMoney;
    public final EditText etScale;
    public final FrameLayout flChoose;
    public final FrameLayout flCoustom;
    public final FrameLayout flInfo;
    public final FrameLayout flSave;
    public final ImageView ivGift;
    public final LinearLayout llInfo;
    public final LinearLayout llTop;
    private final KPSwitchRootLinearLayout kpSwitchRoot;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final NestedScrollView scrollView;
    public final CardView ticketCard;
    public final TitleBarBinding titleBar;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs; bit 0x1 marks a title bar change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;
    public final TextView tvCustomCount;
    public final TextView tvDanwei;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvLab;
    public final TextView tvName;
    public final TextView tvType;

    /**
     * The third super argument is the count of locally observed objects: one, the title bar
     * binding, watched under local id 0 as onFieldChange expects. The array size 25 must equal the
     * highest slot plus one.
     */
    public BeiIntroduceRewoedSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds);
        this.btnSave = (TextView) bindings[23];
        this.etCustom = (EditText) bindings[20];
        this.etMoney = (EditText) bindings[16];
        this.etScale = (EditText) bindings[17];
        this.flChoose = (FrameLayout) bindings[12];
        this.flCoustom = (FrameLayout) bindings[19];
        this.flInfo = (FrameLayout) bindings[5];
        this.flSave = (FrameLayout) bindings[22];
        this.ivGift = (ImageView) bindings[6];
        this.llInfo = (LinearLayout) bindings[15];
        this.llTop = (LinearLayout) bindings[4];
        this.kpSwitchRoot = (KPSwitchRootLinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root stops carrying it once it is bound.
        this.kpSwitchRoot.setTag(null);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[24];
        this.scrollView = (NestedScrollView) bindings[2];
        this.ticketCard = (CardView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the nested title bar binding so that its changes reach onFieldChange and its
        // bindings run along with this one.
        setContainedBinding(titleBar);
        this.tvCustomCount = (TextView) bindings[21];
        this.tvDanwei = (TextView) bindings[18];
        this.tvDateTime = (TextView) bindings[11];
        this.tvDesc = (TextView) bindings[7];
        this.tvGiftValue = (TextView) bindings[10];
        this.tvInfo = (TextView) bindings[8];
        this.tvLab = (TextView) bindings[13];
        this.tvName = (TextView) bindings[9];
        this.tvType = (TextView) bindings[14];
        // Associates this binding with the root view; invalidateAll then marks everything dirty
        // and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes 0x2 under the lock, replacing any earlier bits, then cascades to the title bar
        // before requesting a rebind, so both are dirty when the pass runs.
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or, failing that, if the title
        // bar does; the lock is released before the title bar is asked.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts no layout variable: it returns false for every id, telling the caller the variable
     * was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the title bar counts as a change: it ORs in bit 0x1 and returns true so
     * a rebind follows, so flags of 0x2 become 0x3. Every other field id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a change that arrives during the pass sets
        // fresh bits for the next one; the only remaining work is running the title bar's pending
        // bindings.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Inflates into an optional parent using the default binding component.
     */
    public static BeiIntroduceRewoedSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BeiIntroduceRewoedSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BeiIntroduceRewoedSetBinding>inflate(inflater, R.layout.bei_introduce_rewoed_set, root, attachToRoot, bindingComponent);
    }

    public static BeiIntroduceRewoedSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * there applies.
     */
    public static BeiIntroduceRewoedSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bei_introduce_rewoed_set, null, false), bindingComponent);
    }

    public static BeiIntroduceRewoedSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BeiIntroduceRewoedSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a null tag, was not inflated from this layout-v2
        // variant; the RuntimeException message carries the tag that was found.
        if (!"layout-v2/bei_introduce_rewoed_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BeiIntroduceRewoedSetBinding(bindingComponent, view);
    }
}
