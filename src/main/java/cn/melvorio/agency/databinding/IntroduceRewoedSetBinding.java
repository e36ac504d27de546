/*
 * Binds the introduce_rewoed_set screen: six plain views plus two nested bindings for the included
 * title_bar and divider8 layouts. The static block builds includes and viewsWithIds, and the
 * constructor hands both to mapBindings to fill a nine-slot array. Both nested bindings are
 * registered with setContainedBinding, and this parent then drives them: invalidateAll,
 * hasPendingBindings and executeBindings each handle its own flags first and then forward to
 * titleBar and divider8Binding. A change reported for local field 0 goes through onFieldChange and
 * onChangeTitleBar and sets bit 0 of dirtyFlags.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;

public class IntroduceRewoedSetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView btnSave;
    public final FrameLayout flSave;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final RecyclerView recycler;
    public final TitleBarBinding titleBar;
    public final TextView tvLab;
    public final TextView tvType;
    // bit 0: title bar changed, bit 1: everything invalidated
    private long dirtyFlags = -1;
    private final Divider8Binding divider8Binding;
    private final KPSwitchRootLinearLayout rootLayout;

    public IntroduceRewoedSetBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of local fields this binding can observe; onFieldChange handles index 0.
        super(bindingComponent, root, 1);
        // Nine slots: 0 is the root, 1 and 2 the two includes, and 3 to 8 the views listed in
        // viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnSave = (TextView) bindings[7];
        this.flSave = (FrameLayout) bindings[6];
        this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Because includes lists slots 1 and 2 as included layouts, mapBindings puts binding
        // objects there, not views, so these casts go to binding classes.
        this.divider8Binding = (Divider8Binding) bindings[2];
        // Ties the child to this binding so a rebind the child requests goes through this parent.
        setContainedBinding(this.divider8Binding);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[8];
        this.recycler = (RecyclerView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvLab = (TextView) bindings[3];
        this.tvType = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the full invalidation. The children get their own invalidateAll
            // because their dirty flags are separate from this one.
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        divider8Binding.invalidateAll();
        // Scheduling comes after the children are invalidated, so one pass covers this binding and
        // both children.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked outside the lock; one pending child is enough to report true even
        // when this binding's own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (divider8Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar; any other id is not watched and returns false.
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, which tells the base class to schedule a
            // rebind; any other field id returns false and is ignored.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are cleared before the children run, so a change flagged during their pass
            // sets a bit again instead of being wiped.
            this.dirtyFlags = 0;
        }
        // The title bar's pending bindings run first, then the divider's; each child does nothing
        // if it has no pending work.
        executeBindingsOn(titleBar);
        executeBindingsOn(divider8Binding);
    }

    public static IntroduceRewoedSetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewoedSetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step and also attaches to root when
        // attachToRoot is true.
        return DataBindingUtil.<IntroduceRewoedSetBinding>inflate(inflater, R.layout.introduce_rewoed_set, root, attachToRoot, bindingComponent);
    }

    public static IntroduceRewoedSetBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewoedSetBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied; bind() then checks the
        // tag before building.
        return bind(inflater.inflate(R.layout.introduce_rewoed_set, null, false), bindingComponent);
    }

    public static IntroduceRewoedSetBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewoedSetBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, null included, throws before the constructor can
        // miscast its children.
        if (!"layout-v2/introduce_rewoed_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceRewoedSetBinding(bindingComponent, view);
    }
    static {
        // Sized 9 to match the slot count the constructor passes to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 places both includes directly under the root view; the second array gives their
        // slots (1 and 2) and the third the layout each is inflated from.
        includes.setIncludes(0,
                new String[] {"title_bar", "divider8"},
                new int[] {1, 2},
                new int[] {R.layout.title_bar, R.layout.divider8});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 3 because slots 1 and 2 are taken by the includes.
        viewsWithIds.put(R.id.tv_lab, 3);
        viewsWithIds.put(R.id.tv_type, 4);
        viewsWithIds.put(R.id.recycler, 5);
        viewsWithIds.put(R.id.fl_save, 6);
        viewsWithIds.put(R.id.btn_save, 7);
        viewsWithIds.put(R.id.panel_root, 8);
    }
}
