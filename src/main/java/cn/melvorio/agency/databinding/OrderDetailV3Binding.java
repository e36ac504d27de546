/*
 * Wraps the order_detail_v3 layout: a RecyclerView, a loading indicator, a money label and a pay
 * label, plus an included title_bar layout exposed publicly as a TitleBarBinding. Unlike the other
 * bindings here, it is constructed with one local field. onFieldChange sends notifications for
 * that field 0, cast to TitleBarBinding, to markChildDirty. Two dirty bits are kept: invalidateAll
 * sets 0x2 and markChildDirty sets 0x1, and executeBindings clears both before running the title
 * bar's own bindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class OrderDetailV3Binding extends ViewDataBinding {

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Six slots: the root at 0, the title_bar include at 1, and recycler, progress, tv_money
        // and tv_pay_lab at slots 2 to 5.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 2);
        viewsWithIds.put(R.id.progress, 3);
        viewsWithIds.put(R.id.tv_money, 4);
        viewsWithIds.put(R.id.tv_pay_lab, 5);
    }

    // views
    private final LinearLayout rootLayout;
    public final AVLoadingIndicatorView progressView;
    public final RecyclerView recyclerView;
    /**
     * Public, so callers can reach the title bar's views through its own binding.
     */
    public final TitleBarBinding includedContent;
    public final TextView totalMoney;
    public final TextView payLabel;

    /**
     * Starts at -1. The constructor's invalidateAll sets it to 0x2, markChildDirty can add 0x1,
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public OrderDetailV3Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, whose id 0 is the one onFieldChange treats as
        // the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (AVLoadingIndicatorView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.includedContent = (TitleBarBinding) bindings[1];
        setContainedBinding(this.includedContent);
        this.totalMoney = (TextView) bindings[4];
        this.payLabel = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, so a full invalidation stays separate from the 0x1 bit that
            // markChildDirty sets.
            dirtyFlags = 0x2L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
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
        // Only local field 0 is handled; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return markChildDirty((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0 it ORs in bit 0x1 and returns true, reporting the change as handled; any other
     * fieldId returns false and leaves the flags alone. Example: flags 0x0 become 0x1, so
     * hasPendingBindings turns true.
     */
    private boolean markChildDirty(TitleBarBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after both of this binding's bits have been
        // cleared.
        executeBindingsOn(includedContent);
    }
    public static OrderDetailV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailV3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailV3Binding)DataBindingUtil.inflate(inflater, R.layout.order_detail_v3, root, attachToRoot, bindingComponent);
    }
    public static OrderDetailV3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailV3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.order_detail_v3, null, false), bindingComponent);
    }
    public static OrderDetailV3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderDetailV3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is not this layout's marker.
        if (!"layout-v2/order_detail_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailV3Binding(bindingComponent, view);
    }
}
