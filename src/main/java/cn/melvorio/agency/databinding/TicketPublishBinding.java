/*
 * Exposes the views of the ticket publish layout as public fields, along with the included title
 * bar binding. The views are a save button container, a RecyclerView, and a
 * KPSwitchPanelLinearLayout inside a KPSwitchRootRelativeLayout root. mapBindings fills 5 slots:
 * slot 0 is the root, slot 1 the title_bar include, and slots 2 to 4 the views with ids. One
 * observed field is reserved for the title bar, and its fieldId 0 change sets a dirty bit. The
 * binding pass only runs the title bar's bindings.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;
import cn.melvorio.agency.R;

public class TicketPublishBinding extends ViewDataBinding {

    /**
     * The size 5 is the root, the title_bar include at slot 1 and three views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // btn_save goes to slot 2, recycler to slot 3 and panel_root to slot 4, matching the casts
        // in the constructor.
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.panel_root, 4);
    }

    public final FrameLayout btnSave;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final RecyclerView recycler;
    public final TitleBarBinding includedTitleBar;
    /**
     * Bit 0x1 marks a title bar change, and bit 0x2 marks invalidate all.
     */
    private long mDirtyFlags = -1;
    private final KPSwitchRootRelativeLayout rootLayout;

    public TicketPublishBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, handled in onFieldChange as the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSave = (FrameLayout) bindings[2];
        // The root is typed as KPSwitchRootRelativeLayout, so the layout's root element must be
        // that class or the cast fails.
        this.rootLayout = (KPSwitchRootRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[4];
        this.recycler = (RecyclerView) bindings[3];
        this.includedTitleBar = (TitleBarBinding) bindings[1];
        // As a contained binding, the title bar is invalidated and bound along with this one.
        setContainedBinding(this.includedTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 alone. A pending 0x1 bit is dropped, but the binding
            // still counts as pending.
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
        // Any local field id other than 0 returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true so a rebind is scheduled. Other field ids return
        // false.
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
            // Clears the flags under the lock so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }

    public static TicketPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketPublishBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_publish, root, attachToRoot, bindingComponent);
    }

    public static TicketPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.ticket_publish, null, false), bindingComponent);
    }

    public static TicketPublishBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's string. Otherwise the view came from another
        // layout and a RuntimeException is thrown.
        if (!"layout-v2/ticket_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketPublishBinding(bindingComponent, view);
    }
}
