/*
 * Gives code typed access to the views of the introduce_detail_head layout, a status button and a
 * title text, so callers do not look them up by id. The static inflate and bind overloads create
 * it, and bind() first checks the root's layout tag. The constructor calls mapBindings once to
 * walk the view tree into a three-slot array (slot 0 the root, slots 1 and 2 from viewsWithIds)
 * and casts each slot to its field. The layout declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty bit.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class IntroduceDetailHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final Button buttonStatus;
    public final TextView tvTitle;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor body
     * runs; invalidateAll in the constructor then narrows it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Gives each view id its array slot for mapBindings; slot 0 stays free for the tagged
        // root. Java runs static initializers in textual order, so this block must stay below the
        // viewsWithIds declaration.
        viewsWithIds.put(R.id.button_status, 1);
        viewsWithIds.put(R.id.tv_title, 2);
    }

    public IntroduceDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is one more than the highest slot in viewsWithIds; if a slot is added, this
        // count has to grow with it or mapBindings has no room for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.buttonStatus = (Button) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() checked, once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this layout uses. requestRebind then schedules
            // executeBindings instead of running it at once.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // The layout has no variables, so every id is rejected with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under one lock means an invalidateAll from another thread is
            // either consumed by this pass or stays pending for the next. No view is written
            // because nothing in the layout is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IntroduceDetailHeadBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailHeadBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IntroduceDetailHeadBinding>inflate(inflater, R.layout.introduce_detail_head, root, attachToRoot, bindingComponent);
    }

    public static IntroduceDetailHeadBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailHeadBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so LayoutInflater ignores the root's layout_
        // attributes; bind() then checks the result's tag.
        return bind(inflater.inflate(R.layout.introduce_detail_head, null, false), bindingComponent);
    }

    public static IntroduceDetailHeadBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailHeadBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Any other view, including one with no tag, throws here before its children could be cast
        // to the wrong field types.
        if (!"layout-v2/introduce_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceDetailHeadBinding(bindingComponent, view);
    }
}
