/*
 * Wraps the root of the introduce_reword_footer layout and exposes its one text view, tvAddNew, as
 * a field. The bind and inflate overloads check the root tag and build the object, and mapBindings
 * fills a two-slot array: the root at 0, the text view at 1. With no variables and no observed
 * fields, the binding cycle only raises and clears one dirty flag.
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

public class IntroduceRewordFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final TextView tvAddNew;
    /**
     * Starts with all bits set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The only id slot; it has to stay below the array size the constructor passes to
        // mapBindings.
        viewsWithIds.put(R.id.tv_add_new, 1);
    }

    public IntroduceRewordFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and tv_add_new at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind() checked, now that mapBindings has used it.
        this.rootLayout.setTag(null);
        this.tvAddNew = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 on top of whatever is pending is enough, since any nonzero value counts as
            // pending.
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
        // No variables are declared, so every variable id returns false.
        boolean variableSet = false;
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
            // Snapshot and reset share one lock, so an invalidateAll arriving mid-pass is either
            // consumed now or stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IntroduceRewordFooterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewordFooterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding in one call, attaching to
        // root when asked.
        return DataBindingUtil.<IntroduceRewordFooterBinding>inflate(inflater, R.layout.introduce_reword_footer, root, attachToRoot, bindingComponent);
    }

    public static IntroduceRewordFooterBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewordFooterBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied, then checked
        // by bind().
        return bind(inflater.inflate(R.layout.introduce_reword_footer, null, false), bindingComponent);
    }

    public static IntroduceRewordFooterBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceRewordFooterBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, throws RuntimeException naming the tag it
        // carried.
        if (!"layout-v2/introduce_reword_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceRewordFooterBinding(bindingComponent, view);
    }
}
