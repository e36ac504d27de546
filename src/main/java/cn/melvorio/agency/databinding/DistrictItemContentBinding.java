/*
 * Exposes the views of the district_item_content layout as typed fields: two text views and three
 * plain View lines. mapBindings fills six slots once, with slot 0 the LinearLayout root and slots
 * 1 to 5 found through VIEWS_WITH_IDS. There are no variables, observed fields or included
 * layouts, so the rebind methods only set, test and clear mDirtyFlags under the instance lock.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DistrictItemContentBinding extends ViewDataBinding {

    /**
     * Null: nothing is included, so no child bindings exist.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The lines at slots 1, 4 and 5 are held as plain View, so any view type in the layout
        // casts without error.
        VIEWS_WITH_IDS.put(R.id.bottom_line, 1);
        VIEWS_WITH_IDS.put(R.id.tv_content, 2);
        VIEWS_WITH_IDS.put(R.id.tv_status, 3);
        VIEWS_WITH_IDS.put(R.id.divider, 4);
        VIEWS_WITH_IDS.put(R.id.top_line, 5);
    }
    public final android.view.View bottomLine;
    public final android.view.View divider;
    /**
     * Private root; its marker tag is cleared after mapping.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.view.View topLine;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvStatus;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DistrictItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots, so no object is watched for changes.
        super(bindingComponent, root, 0);
        // The count 6 is the largest slot, 5, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.bottomLine = (android.view.View) bindings[1];
        this.divider = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After this, getTag() on the root returns null, so a second bind on it throws.
        this.rootLayout.setTag(null);
        this.topLine = (android.view.View) bindings[5];
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The first pass only clears the flag that invalidateAll sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to exactly 0x1, dropping any other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, the flags alone decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step; no view values change during the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DistrictItemContentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DistrictItemContentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        // DataBindingUtil maps the layout id to this class and attaches the view only when
        // attachToRoot is true.
        return (DistrictItemContentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.district_item_content, root, attachToRoot, component);
    }
    public static DistrictItemContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DistrictItemContentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.district_item_content, null, false), component);
    }
    public static DistrictItemContentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DistrictItemContentBinding bind(View view, android.databinding.DataBindingComponent component) {
        // This layout's marker starts with "layout/", not "layout-v2/" as in the other bindings,
        // and the match must be exact; a null or different tag raises a RuntimeException.
        if (!"layout/district_item_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistrictItemContentBinding(component, view);
    }
}
