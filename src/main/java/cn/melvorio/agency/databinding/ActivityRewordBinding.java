/*
 * Binds the activity_reword layout to typed public fields: a ticket area with its labels, images
 * and delete control, a count input, three scope TextViews, a custom scope container, a confirm
 * button, a KPSwitch panel and an included title bar. mapBindings fills a nineteen-slot array from
 * the include table and sViewsWithIds, and the constructor casts each slot into its field. The
 * included title bar binding is kept in the field title and registered as a child, so
 * invalidation, pending checks and binding passes all reach it. The layout has no variables or
 * expressions, so one dirty flag is the only state this binding tracks.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.customview.InputInfoView;

public class ActivityRewordBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots: 0 is the KPSwitchRootLinearLayout root, 1 the title bar binding and 2 to
        // 18 the views listed below.
        sIncludes = new IncludedLayouts(19);
        // The title_bar include hangs under slot 0 and lands in slot 1; its binding is stored in
        // the field title, not titleBar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the views' order in the layout, so nested views such as tv_value and
        // tv_type come after their container ll_top.
        sViewsWithIds.put(R.id.ticket_layout, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.gift_mark, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_gift_value, 8);
        sViewsWithIds.put(R.id.tv_validity, 9);
        sViewsWithIds.put(R.id.iv_delete, 10);
        // Although it carries a layout-style id, this view is cast to TextView in the constructor.
        sViewsWithIds.put(R.id.add_ticket_layout, 11);
        sViewsWithIds.put(R.id.et_count, 12);
        sViewsWithIds.put(R.id.tv_scope_this_active, 13);
        sViewsWithIds.put(R.id.tv_scope_no_limit, 14);
        sViewsWithIds.put(R.id.tv_scope_custom, 15);
        sViewsWithIds.put(R.id.custom_scope_layout, 16);
        sViewsWithIds.put(R.id.btn_confirm, 17);
        // The last slot, 18, holds the KPSwitchPanelLinearLayout; slot numbers must stay below the
        // size of 19.
        sViewsWithIds.put(R.id.panel_root, 18);
    }

    public final TextView addTicketLayout;
    public final Button btnConfirm;
    public final LinearLayout customScopeLayout;
    public final InputInfoView etCount;
    public final ImageView giftMark;
    public final ImageView ivDelete;
    public final LinearLayout llTop;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final FrameLayout ticketLayout;
    public final TitleBarBinding title;
    public final TextView tvGiftValue;
    public final TextView tvName;
    public final TextView tvScopeCustom;
    public final TextView tvScopeNoLimit;
    public final TextView tvScopeThisActive;
    public final TextView tvType;
    public final TextView tvValidity;
    public final TextView tvValue;
    private final KPSwitchRootLinearLayout mboundView0;

    public ActivityRewordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 19 matches the IncludedLayouts size, so every slot up to 18 fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // The root has to be a KPSwitchRootLinearLayout, or this cast fails.
        this.mboundView0 = (KPSwitchRootLinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping has read it.
        this.mboundView0.setTag(null);
        this.addTicketLayout = (TextView) bindings[11];
        this.btnConfirm = (Button) bindings[17];
        this.customScopeLayout = (LinearLayout) bindings[16];
        // The count field is cast to InputInfoView, so the view with id et_count must be of that
        // type.
        this.etCount = (InputInfoView) bindings[12];
        this.giftMark = (ImageView) bindings[6];
        this.ivDelete = (ImageView) bindings[10];
        this.llTop = (LinearLayout) bindings[3];
        // The panel comes from the last slot, 18.
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[18];
        this.ticketLayout = (FrameLayout) bindings[2];
        this.title = (TitleBarBinding) bindings[1];
        // Makes this binding the title's container so its rebind requests pass through here.
        setContainedBinding(this.title);
        this.tvGiftValue = (TextView) bindings[8];
        this.tvName = (TextView) bindings[7];
        this.tvScopeCustom = (TextView) bindings[15];
        this.tvScopeNoLimit = (TextView) bindings[14];
        this.tvScopeThisActive = (TextView) bindings[13];
        this.tvType = (TextView) bindings[5];
        this.tvValidity = (TextView) bindings[9];
        this.tvValue = (TextView) bindings[4];
        setRootTag(root);
        // Dirties this binding and the title binding so the first pass covers both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, because there is nothing to track expression by expression.
            mDirtyFlags = 0x1L;
        }
        // Keeps the title in step; without it the title's bindings would go stale after a full
        // invalidation.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title binding with work left keeps this binding pending.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this flag first, then runs the title's pending bindings.
        executeBindingsOn(title);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityRewordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_reword into root and returns the binding;
        // attachToRoot decides whether the view joins root.
        return DataBindingUtil.<ActivityRewordBinding>inflate(inflater, R.layout.activity_reword, root, attachToRoot, bindingComponent);
    }

    public static ActivityRewordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.activity_reword, null, false), bindingComponent);
    }

    public static ActivityRewordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRewordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string is accepted; a null tag also throws, because
        // equals on the literal returns false rather than failing.
        if (!"layout-v2/activity_reword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewordBinding(bindingComponent, view);
    }
}
