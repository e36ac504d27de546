/*
 * Binds the one_yuan_help_user layout, whose root is a KPSwitchRootLinearLayout that includes
 * title_bar and holds a content LinearLayout that includes divider8. It also exposes a head image,
 * name, grade and school info views, an introduce EditText with a count text, a RecyclerView, a
 * save button inside a FrameLayout and a KPSwitchPanelLinearLayout panel. mapBindings fills
 * fourteen slots: 0 and 1 are the two layouts, 2 and 3 the nested bindings, and 4 to 13 the views
 * found by id. The title bar is the one observed local field. Both nested bindings are
 * invalidated, checked and executed along with this binding.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

public class OneYuanHelpUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, includes divider8 into slot 3; the next call makes the root
        // at slot 0 include title_bar into slot 2.
        sIncludes.setIncludes(1,
            new String[] {"divider8"},
            new int[] {3},
            new int[] {R.layout.divider8});
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // Views found by id start at slot 4, after the two layouts and the two included bindings;
        // the last, panel_root at 13, is why the array has fourteen slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.info_name, 5);
        sViewsWithIds.put(R.id.info_grade, 6);
        sViewsWithIds.put(R.id.info_school, 7);
        sViewsWithIds.put(R.id.et_introduce, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.fl_save, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
        sViewsWithIds.put(R.id.panel_root, 13);
    }
    // views

    public final TextView saveButton;
    private final LinearLayout contentLayout;

    public final EditText introduceEdit;

    public final FrameLayout saveLayout;

    public final InfoViewTwo gradeInfo;
    private final KPSwitchRootLinearLayout rootLayout;

    public final InputInfoView nameInfo;

    public final InputInfoView schoolInfo;

    public final ImageView head;
    private final Divider8Binding divider;

    public final KPSwitchPanelLinearLayout panelRoot;

    public final RecyclerView recyclerView;

    public final TitleBarBinding titleBar;

    public final TextView countText;

    private long mDirtyFlags = -1L;

    public OneYuanHelpUserBinding(DataBindingComponent bindingComponent, View root) {
        // One local field can be observed; onFieldChange treats field 0 as the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.saveButton = (TextView) bindings[12];
        this.introduceEdit = (EditText) bindings[8];
        this.saveLayout = (FrameLayout) bindings[11];
        this.gradeInfo = (InfoViewTwo) bindings[6];
        this.nameInfo = (InputInfoView) bindings[5];
        this.schoolInfo = (InputInfoView) bindings[7];
        this.head = (ImageView) bindings[4];
        this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        // Both the root and the content layout have their marker tags cleared once mapped;
        // setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (Divider8Binding) bindings[3];
        setContainedBinding(divider);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[13];
        this.recyclerView = (RecyclerView) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(titleBar);
        this.countText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit, separate from the 0x1 that title bar changes set; both
            // nested bindings are invalidated too, so every part rebinds.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's flags first, then the title bar, then the divider; pending work in
        // any of them makes the result true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the title bar sets 0x1 and returns true to request a rebind; any other id
     * returns false.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nested bindings run in order, title bar then divider, after this binding's flags are
        // cleared.
        executeBindingsOn(titleBar);
        executeBindingsOn(divider);
    }

    public static OneYuanHelpUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanHelpUserBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_help_user, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpUserBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.one_yuan_help_user, null, false), bindingComponent);
    }

    public static OneYuanHelpUserBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpUserBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted; any other tag, or none, throws
        // with the tag in the message.
        if (!"layout-v2/one_yuan_help_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpUserBinding(bindingComponent, view);
    }

}
