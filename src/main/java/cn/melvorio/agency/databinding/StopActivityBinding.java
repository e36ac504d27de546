/*
 * Binds the activity_stop_activity layout to typed view fields and to an included title bar
 * binding. A static inflate or bind call checks the root view's tag and then runs the constructor,
 * which has mapBindings fill a nine-slot array using INCLUDES and VIEWS_BY_ID and casts each slot
 * into a field. invalidateAll, onChangeTitleBar, hasPendingBindings and executeBindings share
 * dirtyFlags under the object lock. The layout declares no variables, so a rebind only forwards to
 * the title bar binding.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;

public class StopActivityBinding extends ViewDataBinding {
    /**
     * Nine slots match the array that mapBindings fills: the root at 0, the title bar include at 1
     * and the mapped views at 2 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The title_bar include sits inside the view at slot 0, which is the root, and its binding
        // lands in slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Each id is stored at the slot shown here, and the constructor casts by these numbers.
        // Renumbering a view means changing its matching cast as well.
        VIEWS_BY_ID.put(R.id.et_reason, 2);
        VIEWS_BY_ID.put(R.id.tv_way_one, 3);
        VIEWS_BY_ID.put(R.id.tv_way_two, 4);
        VIEWS_BY_ID.put(R.id.iv_sms_swich, 5);
        VIEWS_BY_ID.put(R.id.et_sms, 6);
        VIEWS_BY_ID.put(R.id.btn_save, 7);
        VIEWS_BY_ID.put(R.id.panel_root, 8);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final FrameLayout btnSave;
    public final EditText etReason;
    public final EditText etSms;
    public final ImageView ivSmsSwitch;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final TitleBarBinding titleBar;
    public final TextView tvWayOne;
    public final TextView tvWayTwo;
    private final KPSwitchRootLinearLayout rootView;

    public StopActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeTitleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_BY_ID);
        this.btnSave = (FrameLayout) bindings[7];
        this.etReason = (EditText) bindings[2];
        this.etSms = (EditText) bindings[6];
        this.ivSmsSwitch = (ImageView) bindings[5];
        this.rootView = (KPSwitchRootLinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.rootView.setTag(null);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.titleBar);
        this.tvWayOne = (TextView) bindings[3];
        this.tvWayTwo = (TextView) bindings[4];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Only field id 0 counts as a change: it ORs in 0x1 and returns true. Any other id leaves the
     * flags unchanged and returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is overwritten by 0x2.
            dirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling, so the next pass rebinds the title bar too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first and then asks the child; either one being
            // dirty is enough to return true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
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
        // Only local field 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during the pass
        // sets a bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work is running the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    /**
     * Passes the default component. The four-argument form hands the parent and the attach flag to
     * DataBindingUtil.
     */
    public static StopActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StopActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StopActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_stop_activity, root, attachToRoot, bindingComponent);
    }

    public static StopActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StopActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_stop_activity, null, false), bindingComponent);
    }

    public static StopActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StopActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // throws an exception; for example a null tag gives "view tag isn't correct on view:null".
        if (!"layout-v2/activity_stop_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StopActivityBinding(bindingComponent, view);
    }
}
