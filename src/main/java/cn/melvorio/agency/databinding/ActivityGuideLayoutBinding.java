/*
 * Binds the acticity_guide_layout layout to two typed fields, a ViewPager and a Button, held under
 * a FrameLayout root. The slot numbers in sViewsWithIds tell mapBindings where each view goes in
 * the array that the constructor reads from. There are no includes, variables or expressions, so
 * the dirty flag is the only binding state and executeBindings does nothing but clear it. Callers
 * get instances through inflate or bind, and bind refuses any root whose tag does not match this
 * layout.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.melvorio.agency.R;

public class ActivityGuideLayoutBinding extends ViewDataBinding {

    /**
     * Null because the layout embeds no other layout binding.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.btn_start, 2);
    }

    public final Button btnStart;
    public final ViewPager viewPager;
    private final FrameLayout mboundView0;

    public ActivityGuideLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the FrameLayout root, 1 for view_pager and 2 for btn_start.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout's tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.btnStart = (Button) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit is enough to mark the single, empty binding pass as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, only this flag decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityGuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root and create the binding; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.<ActivityGuideLayoutBinding>inflate(inflater, R.layout.acticity_guide_layout, root, attachToRoot, bindingComponent);
    }

    public static ActivityGuideLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.acticity_guide_layout, null, false), bindingComponent);
    }

    public static ActivityGuideLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuideLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before the constructor can cast the wrong views.
        if (!"layout/acticity_guide_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideLayoutBinding(bindingComponent, view);
    }
}
