/*
 * Binds the create_buy_gift form screen. The root is a keyboard-aware KPSwitchRootLinearLayout
 * that contains a title bar and an inner LinearLayout with three divider8 includes. It also holds
 * cover picker views, start and end time labels, several InputInfoView and InfoViewTwo fields, buy
 * and gift value labels, a description EditText, a save button and a KPSwitchPanelLinearLayout
 * panel. The constructor maps 26 slots in one walk, turns the four includes into child bindings
 * and registers each one as contained. invalidateAll, hasPendingBindings and executeBindings each
 * pass their work on to all four children in the same order, while onFieldChange listens only to
 * the title bar as local field 0.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

public class CreateBuyGiftBinding extends ViewDataBinding {

    /**
     * Twenty-six slots: the root at 0, the inner container at 1, the title bar at 2, the dividers
     * at 3 to 5, and the id-mapped views at 6 to 25.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray viewsWithIds;

    // Maps included layouts and views with ids to their index in the bindings array
    static {
        // The three divider8 children of slot 1 (the inner container, not the root) become slots
        // 3, 4 and 5 in order.
        includedLayouts.setIncludes(1, new String[]{"divider8", "divider8", "divider8"}, new int[]{3, 4, 5},
                new int[]{R.layout.divider8, R.layout.divider8, R.layout.divider8});
        // The title_bar child of the root becomes slot 2.
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 6, after the root, the container and the four includes.
        viewsWithIds.put(R.id.fl_cover, 6);
        viewsWithIds.put(R.id.iv_cover, 7);
        viewsWithIds.put(R.id.tv_add_cover, 8);
        viewsWithIds.put(R.id.info_course_name, 9);
        viewsWithIds.put(R.id.active_startTime, 10);
        viewsWithIds.put(R.id.active_endTime, 11);
        viewsWithIds.put(R.id.info_setting, 12);
        viewsWithIds.put(R.id.tv_lab, 13);
        viewsWithIds.put(R.id.tv_info, 14);
        viewsWithIds.put(R.id.iv_arrow, 15);
        viewsWithIds.put(R.id.rl_value, 16);
        viewsWithIds.put(R.id.tv_buy_value, 17);
        viewsWithIds.put(R.id.tv_gift_value, 18);
        viewsWithIds.put(R.id.info_cuxiao_price, 19);
        viewsWithIds.put(R.id.info_pin_ding_price, 20);
        viewsWithIds.put(R.id.info_reword, 21);
        viewsWithIds.put(R.id.et_desc, 22);
        viewsWithIds.put(R.id.fl_save, 23);
        viewsWithIds.put(R.id.btn_save, 24);
        viewsWithIds.put(R.id.panel_root, 25);
    }

    // views
    private final KPSwitchRootLinearLayout rootLayout;
    /**
     * Slot 1 does not appear in viewsWithIds. It is captured because setIncludes names it as the
     * parent of the three dividers.
     */
    private final LinearLayout containerLayout;

    public final TextView activeEndTime;
    public final TextView activeStartTime;
    public final TextView btnSave;
    public final EditText etDesc;
    public final FrameLayout flCover;
    public final FrameLayout flSave;
    public final InputInfoView infoCourseName;
    public final InputInfoView infoCuxiaoPrice;
    public final InputInfoView infoPinDingPrice;
    public final InfoViewTwo infoReword;
    public final LinearLayout infoSetting;
    public final ImageView ivArrow;
    public final ImageView ivCover;

    /**
     * Private, so callers reach the dividers only through this binding's cascades.
     */
    private final Divider8Binding divider1;
    private final Divider8Binding divider2;
    private final Divider8Binding divider3;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final RelativeLayout rlValue;

    public final TitleBarBinding titleBar;
    public final TextView tvAddCover;
    public final TextView tvBuyValue;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvLab;
    // state
    private long dirtyFlags = -1L;

    public CreateBuyGiftBinding(DataBindingComponent bindingComponent, View root) {
        // Only one observed local field, id 0, is reserved even though four child bindings are
        // contained. That field belongs to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewsWithIds);
        this.activeEndTime = (TextView) bindings[11];
        this.activeStartTime = (TextView) bindings[10];
        this.btnSave = (TextView) bindings[24];
        this.etDesc = (EditText) bindings[22];
        this.flCover = (FrameLayout) bindings[6];
        this.flSave = (FrameLayout) bindings[23];
        this.infoCourseName = (InputInfoView) bindings[9];
        this.infoCuxiaoPrice = (InputInfoView) bindings[19];
        this.infoPinDingPrice = (InputInfoView) bindings[20];
        this.infoReword = (InfoViewTwo) bindings[21];
        this.infoSetting = (LinearLayout) bindings[12];
        this.ivArrow = (ImageView) bindings[15];
        this.ivCover = (ImageView) bindings[7];
        this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        // Both the root and the inner container drop their layout tags after mapping.
        this.containerLayout.setTag(null);
        this.divider1 = (Divider8Binding) bindings[3];
        // Each divider is registered as contained right after it is assigned, before invalidateAll
        // at the end dereferences it.
        setContainedBinding(this.divider1);
        this.divider2 = (Divider8Binding) bindings[4];
        setContainedBinding(this.divider2);
        this.divider3 = (Divider8Binding) bindings[5];
        setContainedBinding(this.divider3);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[25];
        this.rlValue = (RelativeLayout) bindings[16];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvAddCover = (TextView) bindings[8];
        this.tvBuyValue = (TextView) bindings[17];
        this.tvGiftValue = (TextView) bindings[18];
        this.tvInfo = (TextView) bindings[14];
        this.tvLab = (TextView) bindings[13];
        setRootTag(root);
        // Must run after all four child fields are set, because it calls invalidateAll on each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x2 replaces any pending 0x1 from the title bar. The children are
            // invalidated separately just below.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        divider1.invalidateAll();
        divider2.invalidateAll();
        divider3.invalidateAll();
        // One rebind request covers this binding and all four children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in turn and returns at the first pending one. For example, a pending
        // divider2 returns true without divider3 being asked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No cases: every variable id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Any local field id other than 0 returns false, so no rebind is requested for it.
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, so the base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before the children run means a change reported during their pass stays
            // pending for the next one.
            this.dirtyFlags = 0;
        }
        // Children run in the same order they are invalidated: the title bar first, then dividers
        // 1 to 3.
        executeBindingsOn(titleBar);
        executeBindingsOn(divider1);
        executeBindingsOn(divider2);
        executeBindingsOn(divider3);
    }

    public static CreateBuyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());        }

    public static CreateBuyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CreateBuyGiftBinding>inflate(inflater, cn.melvorio.agency.R.layout.create_buy_gift, root, attachToRoot, bindingComponent);
    }
    public static CreateBuyGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());        }

    public static CreateBuyGiftBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent leaves the root detached and without parent-based layout params, and bind
        // then validates the tag.
        View view = inflater.inflate(cn.melvorio.agency.R.layout.create_buy_gift,
        null, false);
        return bind(view, bindingComponent);        }

    public static CreateBuyGiftBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());        }

    public static CreateBuyGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout-v2/create_buy_gift_0 passes. Anything else, including a null tag,
        // throws and reports the tag found.
        if (!"layout-v2/create_buy_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreateBuyGiftBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
