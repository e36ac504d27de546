/*
 * Binds the order_detail_headv3 layout. It holds a status image and titles, a countdown row with a
 * CountdownView, an image inside a frame, name and tag labels, and two more text views, plus an
 * included divider8 layout kept as its own child binding. The constructor gets a sixteen-slot
 * array from mapBindings, in which the included layout arrives already wrapped as a
 * Divider8Binding, and registers that binding with setContainedBinding. Each lifecycle method
 * forwards to the child after handling its own flag: invalidateAll invalidates it,
 * hasPendingBindings asks it and executeBindings runs it, so the header and divider rebind
 * together.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class OrderDetailHeadV3Binding extends ViewDataBinding {

    /**
     * Declares that the root, at index 0, contains one include tagged divider8, which mapBindings
     * places at slot 1 as a binding of R.layout.divider8. The 16 given to IncludedLayouts is the
     * total slot count.
     */
    private static final IncludedLayouts includes;

    /**
     * Plain views take slots 2 to 15, so the count is 1 root + 1 include + 14 views = 16 slots.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new IncludedLayouts(16);
        includes.setIncludes(0, new String[] {"divider8"}, new int[] {1}, new int[] {R.layout.divider8});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_head_status, 2);
        viewsWithIds.put(R.id.tv_order_status, 3);
        viewsWithIds.put(R.id.order_status_info, 4);
        viewsWithIds.put(R.id.ll_countdown, 5);
        viewsWithIds.put(R.id.count_down, 6);
        viewsWithIds.put(R.id.iv_head, 7);
        viewsWithIds.put(R.id.image_head, 8);
        viewsWithIds.put(R.id.tv_tag, 9);
        viewsWithIds.put(R.id.tv_name, 10);
        viewsWithIds.put(R.id.tv_info, 11);
        viewsWithIds.put(R.id.tv_time, 12);
        viewsWithIds.put(R.id.tv_record, 13);
        viewsWithIds.put(R.id.tv_phone, 14);
        viewsWithIds.put(R.id.tv_chat, 15);
    }

    // views
    public final CountdownView countdownView;
    /**
     * avatar is the view with id image_head at slot 8. headFrame is id iv_head at slot 7, cast to
     * FrameLayout.
     */
    public final ImageView avatar;
    public final FrameLayout headFrame;
    public final ImageView statusImage;
    public final LinearLayout countdownLayout;
    private final Divider8Binding includedDivider;
    private final LinearLayout rootLayout;
    public final TextView statusHint;
    public final TextView chat;
    public final TextView gradeSchool;
    public final TextView name;
    public final TextView statusTitle;
    public final TextView callPhone;
    /**
     * remark holds tv_record at slot 13, and gradeSchool above holds tv_info at slot 11.
     */
    public final TextView remark;
    public final TextView leaderTag;
    public final TextView reserveTime;

    /**
     * Nonzero means a rebind is pending: -1 at first, 0x1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public OrderDetailHeadV3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.countdownView = (CountdownView) bindings[6];
        this.avatar = (ImageView) bindings[8];
        this.headFrame = (FrameLayout) bindings[7];
        this.statusImage = (ImageView) bindings[2];
        this.countdownLayout = (LinearLayout) bindings[5];
        this.includedDivider = (Divider8Binding) bindings[1];
        // Registers the divider as a child of this binding. The field must be set before the
        // constructor's invalidateAll, which calls includedDivider.invalidateAll.
        setContainedBinding(this.includedDivider);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusHint = (TextView) bindings[4];
        this.chat = (TextView) bindings[15];
        this.gradeSchool = (TextView) bindings[11];
        this.name = (TextView) bindings[10];
        this.statusTitle = (TextView) bindings[3];
        this.callPhone = (TextView) bindings[14];
        this.remark = (TextView) bindings[13];
        this.leaderTag = (TextView) bindings[9];
        this.reserveTime = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Invalidating the child as well means a full refresh of this header also refreshes the
        // divider.
        includedDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first; the child is asked only when this binding has
        // nothing pending.
        if (includedDivider.hasPendingBindings()) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the divider's pending bindings in the same pass, after this binding's flag has been
        // cleared.
        executeBindingsOn(includedDivider);
    }
    public static OrderDetailHeadV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailHeadV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailHeadV3Binding)DataBindingUtil.inflate(inflater, R.layout.order_detail_headv3, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailHeadV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailHeadV3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_detail_headv3, null, false), bindingComponent);
    }
    public static OrderDetailHeadV3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailHeadV3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag does not match this layout, so a view from
        // another layout is never wrapped.
        if (!"layout-v2/order_detail_headv3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailHeadV3Binding(bindingComponent, view);
    }
}
