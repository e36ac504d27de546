/*
 * Binds the activity_create_introduce layout. It casts twelve slots of the mapped view array into
 * typed fields, and the included title_bar_white layout arrives as its own TitleBarWhiteBinding.
 * The outer layout has no variables, so invalidateAll, hasPendingBindings and executeBindings each
 * handle one flag and pass the call on to titleBar. Callers get an instance through inflate or
 * bind, and bind rejects a view whose tag names another layout.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;
import com.youth.banner.Banner;

public class ActivityCreateIntroduceBinding extends ViewDataBinding {

    /**
     * Describes the include's placement so mapBindings can bind the included layout into its slot.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots: the root, the one include and ten views with ids.
        sIncludes = new IncludedLayouts(12);
        // The root, slot 0, holds one include of title_bar_white, which goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, slots 2 to 11, and the constructor's casts must use the same
        // numbers.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.title_input, 4);
        sViewsWithIds.put(R.id.introducer_reword, 5);
        sViewsWithIds.put(R.id.bei_introducer_reword, 6);
        sViewsWithIds.put(R.id.introduce_endTime, 7);
        sViewsWithIds.put(R.id.et_description, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.fl_save, 10);
        sViewsWithIds.put(R.id.panel_root, 11);
    }

    public final Banner banner;
    public final InfoViewTwo beiIntroducerReword;
    public final EditText etDescription;
    public final FrameLayout flSave;
    public final TextView introduceEndTime;
    public final InfoViewTwo introducerReword;
    public final ImageView ivHead;
    public final KPSwitchPanelLinearLayout panelRoot;
    /**
     * A binding object, not a view, because the title bar is an include.
     */
    public final TitleBarWhiteBinding titleBar;
    public final InputInfoView titleInput;
    public final TextView tvCount;
    /**
     * The root; its type comes from slot 0.
     */
    private final KPSwitchRootLinearLayout mboundView0;

    public ActivityCreateIntroduceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills all 12 slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (KPSwitchRootLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner = (Banner) bindings[2];
        // Indexes must match sViewsWithIds: beiIntroducerReword is slot 6 and introducerReword is
        // slot 5, so swapping the numbers would put each field on the other row.
        this.beiIntroducerReword = (InfoViewTwo) bindings[6];
        this.etDescription = (EditText) bindings[8];
        this.flSave = (FrameLayout) bindings[10];
        this.introduceEndTime = (TextView) bindings[7];
        this.introducerReword = (InfoViewTwo) bindings[5];
        this.ivHead = (ImageView) bindings[3];
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[11];
        // Slot 1 holds the include's binding; setContainedBinding links it to this binding as its
        // child.
        this.titleBar = (TitleBarWhiteBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.titleInput = (InputInfoView) bindings[4];
        this.tvCount = (TextView) bindings[9];
        setRootTag(root);
        // Runs last, once every field is set, because it reaches into titleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Passed on so the title bar is also marked for a new pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the title bar still has work.
        if (titleBar.hasPendingBindings()) {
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
        // The outer layout has nothing of its own to set, so only the flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title bar's bindings run as part of this pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Overwritten with 1 by the constructor's invalidateAll; nonzero means a pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCreateIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step; attachToRoot decides
        // whether the view joins root.
        return DataBindingUtil.<ActivityCreateIntroduceBinding>inflate(inflater, R.layout.activity_create_introduce, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateIntroduceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateIntroduceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_create_introduce, null, false), bindingComponent);
    }

    public static ActivityCreateIntroduceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateIntroduceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_create_introduce carries this tag; any other view
        // throws here instead of being cast into the wrong fields.
        if (!"layout-v2/activity_create_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateIntroduceBinding(bindingComponent, view);
    }
}
