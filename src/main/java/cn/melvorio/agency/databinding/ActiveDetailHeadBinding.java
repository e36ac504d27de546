/*
 * Binds the active_detail_head layout to typed view fields and registers an included divider8
 * layout as a child binding. The constructor maps the inflated tree into a 14-slot array and casts
 * each slot to its widget. The inflate overloads build the view tree and end in bind, which
 * accepts only a root carrying the expected tag. One dirty-flag word, guarded by synchronized
 * (this), tracks whether a rebind is due. invalidateAll, hasPendingBindings and executeBindings
 * each also forward to the included divider binding, so the two stay in step.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActiveDetailHeadBinding extends android.databinding.ViewDataBinding {
    /**
     * The view in slot 0 includes the divider8 layout, and that layout's binding lands in slot 1.
     * The size 14 must match the count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps view resource ids to slots 2 through 13 of the bindings array, after the root (0) and
     * the include (1).
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button buttonStatus;
    private final Divider8Binding divider;
    public final ImageView ivCocer;
    public final View lineView;
    public final LinearLayout llStatus;
    /**
     * Starts with every bit set; the constructor's invalidateAll stores 1 and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvActiveTime;
    public final TextView tvReceived;
    public final TextView tvRemaing;
    public final TextView tvStatus;
    public final TextView tvStatusLab;
    public final TextView tvTitle;
    public final TextView tvTotal;
    public final TextView tvUsed;

    static {
        sIncludes.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cocer, 2);
        sViewsWithIds.put(R.id.button_status, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_active_time, 5);
        sViewsWithIds.put(R.id.ll_status, 6);
        sViewsWithIds.put(R.id.tv_status_lab, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_total, 10);
        sViewsWithIds.put(R.id.tv_received, 11);
        sViewsWithIds.put(R.id.tv_used, 12);
        sViewsWithIds.put(R.id.tv_remaing, 13);
    }

    public ActiveDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // tv_total is listed at 10, so bindings[10] is that TextView and is cast below. A slot
        // whose view type differs from its cast throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.buttonStatus = (Button) bindings[3];
        this.ivCocer = (ImageView) bindings[2];
        this.lineView = (View) bindings[9];
        this.llStatus = (LinearLayout) bindings[6];
        this.divider = (Divider8Binding) bindings[1];
        // Registers the include as contained in this binding, so later invalidation and execution
        // of this binding reach it.
        setContainedBinding(this.divider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActiveTime = (TextView) bindings[5];
        this.tvReceived = (TextView) bindings[11];
        this.tvRemaing = (TextView) bindings[13];
        this.tvStatus = (TextView) bindings[8];
        this.tvStatusLab = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[10];
        this.tvUsed = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidates the included divider too, so a full refresh of this layout also refreshes
        // its include.
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the binding is pending if its own flag or the included binding
        // says so.
        if (this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock means an invalidateAll arriving after this point leaves the
            // flag at 1 again, so that request is not lost.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing in this layout is bound from data; the only work is running the included
        // divider's pending bindings.
        executeBindingsOn(this.divider);
    }

    public static ActiveDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActiveDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActiveDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.active_detail_head, root, attachToRoot, bindingComponent);
    }

    public static ActiveDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActiveDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.active_detail_head, null, false), bindingComponent);
    }

    public static ActiveDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActiveDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null or different tag fails equals and falls
        // through to the exception, whose message shows the tag found.
        if ("layout-v2/active_detail_head_0".equals(view.getTag())) {
            return new ActiveDetailHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
