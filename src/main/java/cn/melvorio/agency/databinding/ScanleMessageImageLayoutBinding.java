/*
 * Binds the scanle_message_image_layout layout: a RelativeLayout root holding a ViewPagerFixed and
 * a ProgressBar, found in a single walk of the view tree. The root is a public field here, so
 * callers can use it directly. Instances are built only through inflate or bind, which verify the
 * root's tag first. No variables or observed fields exist, so mDirtyFlags only tracks whether a
 * rebind request is outstanding.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.melvorio.agency.R;

import com.lzy.imagepicker.view.ViewPagerFixed;

public class ScanleMessageImageLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.viewpager goes to slot 1 and R.id.progress to slot 2. With the root in slot 0, this
        // gives the array length of 3 used in the constructor.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }
    // views
    public final RelativeLayout rootLayout;
    public final ProgressBar progress;
    public final ViewPagerFixed viewPager;

    /**
     * Nonzero until executeBindings runs, so hasPendingBindings is true straight after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ScanleMessageImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag once the root is found, so passing this view to bind again fails
        // the check there.
        this.rootLayout.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.viewPager = (ViewPagerFixed) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now, so several invalidations
        // before that pass lead to one execution.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is what makes hasPendingBindings return false
            // after a pass.
            mDirtyFlags = 0;
        }
    }

    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScanleMessageImageLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.scanle_message_image_layout, root, attachToRoot, bindingComponent);
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root's layout params are not resolved against any container
        // before bind checks its tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.scanle_message_image_layout, null, false), bindingComponent);
    }
    public static ScanleMessageImageLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag has a plain layout prefix, unlike some other bindings in this package.
        // A view whose tag differs in any character, or is null, throws.
        if (!"layout/scanle_message_image_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanleMessageImageLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
