/*
 * Exposes the location icon and location text of R.layout.activity_area_layout as typed fields,
 * which callers set directly. The layout has no includes, variables or observed fields. So the
 * constructor only maps three slots, clears the root's mapping tag and schedules one rebind, and
 * every later pass just clears mDirtyFlags. The static inflate and bind methods are the entry
 * points, and bind checks the root tag before construction.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class AreaLayoutBinding extends ViewDataBinding  {

    /**
     * The layout has no include tags, so mapBindings receives null here and uses only the id
     * table.
     */
    private static final IncludedLayouts INCLUDES =
        null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 0 is the root LinearLayout, R.id.iv_loc goes to slot 1 and R.id.tv_location goes to
        // slot 2, for 3 slots in total.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_loc, 1);
        VIEWS_WITH_IDS.put(R.id.tv_location, 2);
    }
    public final ImageView locationIcon;
    public final TextView locationText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public AreaLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed local fields, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.locationIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, the full-refresh flag is the lowest bit, 0x1. Bindings
                // that observe a title bar use 0x2 instead.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending only while mDirtyFlags is nonzero, because it has no includes
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass. With no variables, there is nothing
        // to push into the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AreaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AreaLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_area_layout, root, attachToRoot, bindingComponent);
    }
    public static AreaLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AreaLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout parameters are not resolved against
        // any container before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_area_layout, null, false), bindingComponent);
    }
    public static AreaLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AreaLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // This exact tag identifies the root of this layout. Any other view throws instead of
        // being mapped.
        if (!"layout/activity_area_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AreaLayoutBinding(bindingComponent, view);
    }

}
