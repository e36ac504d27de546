/*
 * Binds the publish_pin_success_one layout. It finds the root and five views by slot index and
 * keeps them as fields. There are no includes, no variables and no observed fields, so the binding
 * only tracks one dirty flag. Its rebind pass updates no view.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class PublishPinSuccessOneBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Id-to-slot map: for example, R.id.ll_menu goes to slot 3, which becomes llMenu. Slot 0
        // is left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_succes_title, 1);
        viewsWithIds.put(R.id.tv_sub_info, 2);
        viewsWithIds.put(R.id.ll_menu, 3);
        viewsWithIds.put(R.id.tv_publish_again, 4);
        viewsWithIds.put(R.id.tv_pin_set, 5);
    }
    // views
    public final LinearLayout llMenu;
    private final LinearLayout rootLayout;
    public final TextView tvPinSet;
    public final TextView tvPublishAgain;
    public final TextView tvSubInfo;
    public final TextView tvSuccesTitle;
    // runtime
    private long dirtyFlags = -1;

    public PublishPinSuccessOneBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);
        // Fills a 6-slot array: the root in slot 0 and the five id views in slots 1 to 5. The
        // casts must match the view types in the layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.llMenu = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's marker tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.tvPinSet = (TextView) bindings[5];
        this.tvPublishAgain = (TextView) bindings[4];
        this.tvSubInfo = (TextView) bindings[2];
        this.tvSuccesTitle = (TextView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single flag 0 (0x1) stands for a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag word is nonzero. There are no child bindings to consult.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock, which makes hasPendingBindings false once the pass
            // has run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static PublishPinSuccessOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinSuccessOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishPinSuccessOneBinding)DataBindingUtil.inflate(inflater, R.layout.publish_pin_success_one, root, attachToRoot, bindingComponent);
    }
    public static PublishPinSuccessOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinSuccessOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.publish_pin_success_one, null, false), bindingComponent);
    }
    public static PublishPinSuccessOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPinSuccessOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this string, including a null tag, by throwing a
        // RuntimeException.
        if (!"layout-v2/publish_pin_success_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPinSuccessOneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
