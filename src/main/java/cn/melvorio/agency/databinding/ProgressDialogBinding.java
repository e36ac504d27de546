/*
 * Binds the progress_dialog layout, giving typed access to a ProgressBar and a TextView under a
 * root LinearLayout. The factories either inflate the layout or check an existing view, then
 * construct the binding. The constructor maps three slots, tags the root and marks itself dirty.
 * executeBindings only clears that mark, so the binding itself never writes progress or text to
 * the views.
 */
package cn.melvorio.agency.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import cn.melvorio.agency.R;

public class ProgressDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        // The id progress_bar fills slot 1 and the id progress fills slot 2. The constructor casts
        // slot 1 to ProgressBar and slot 2 to TextView, so those types must match the layout.
        sViewsWithIds.put(R.id.progress, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView tvProgress;
    public final ProgressBar progressBar;
    /**
     * All bits set at first, so pending work is reported until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 plus the two id-tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvProgress = (TextView)bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so a concurrent pass sees a consistent flag.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing together under the lock keeps an invalidation that arrives
            // mid-pass pending.
            this.dirtyFlags = 0;
        }
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the view can be attached to root when attachToRoot is
        // true.
        return DataBindingUtil.inflate(inflater, R.layout.progress_dialog, root, attachToRoot, bindingComponent);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.progress_dialog, null, false), bindingComponent);
    }

    public static ProgressDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag uses a different prefix from the other bindings here, and the root must
        // carry exactly this string. A missing tag also throws.
        if (!"layout/progress_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressDialogBinding(bindingComponent, view);
    }
}
