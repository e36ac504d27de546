/*
 * Binds the activity_jsweb_layout layout to a JsWebView, a progress container, a panel layout and
 * one included title-bar binding. mapBindings fills five slots from the static tables, and the
 * constructor casts them and calls invalidateAll. Title-bar changes and full invalidations are
 * recorded in mDirtyFlags, and executeBindings clears it and then runs the title bar. The static
 * inflateView and bind methods create the binding, and bind first checks that the root carries the
 * expected tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.JsWebView;

public class JsWebBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout progressBar;
    /**
     * Holds -1 before the first invalidateAll and 2 after it; a title-bar field 0 change ORs in 1,
     * and executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    private final KPSwitchRootLinearLayout rootLayout;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final TitleBarBinding titleBar;
    public final JsWebView  webView;

    static {
        // Five slots: 0 is the root, 1 is the title_bar include within it, 2 the web view, 3 the
        // progress layout and 4 the panel.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.ll_progress, 3);
        sViewsWithIds.put(R.id.panel_root, 4);
    }

    public JsWebBinding(DataBindingComponent bindingComponent, View root) {
        // A single observed local field, handled as case 0 (the title bar) in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The field progressBar holds the LinearLayout with id ll_progress from slot 3.
        this.progressBar = (LinearLayout) bindings[3];
        this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its tag makes a repeated bind on this view throw.
        this.rootLayout.setTag(null);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.webView = (JsWebView ) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2 over any pending bits, then invalidates the title bar before asking for one
            // rebind.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when mDirtyFlags is 0, a dirty title bar makes this return true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Flags 0 become 1 and 2 become 3 on a title-bar field 0 change; true marks it
                    // as needing a rebind, and other ids return false.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed together under the lock so a change during the pass is
            // not lost; the value read is not used.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static JsWebBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JsWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_jsweb_layout, root, attachToRoot, bindingComponent);
    }

    public static JsWebBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_jsweb_layout, null, false), bindingComponent);
    }

    public static JsWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal "layout-v2/activity_jsweb_layout_0"; any other tag, null included,
        // throws RuntimeException with the tag in the message.
        if ("layout-v2/activity_jsweb_layout_0".equals(view.getTag())) {
            return new JsWebBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
