/*
 * Binds the title_item layout: a FrameLayout root holding a text view and a plain View, both
 * exposed as public fields. The constructor maps three slots, clears the root's layout tag and
 * schedules a first pass. With no variables or includes, that pass and every later one only clear
 * the dirty flag. The static inflate and bind overloads create instances, and bind accepts only a
 * root tagged "layout/title_item_0".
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TitleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration, so the map exists before the static block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View line;
    public final TextView title;
    /**
     * All bits are set when the object is created, and invalidateAll in the constructor narrows
     * the value to 1.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // view_line takes slot 1 and tv_title takes slot 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 3 entries. Slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // With the tag gone, bind called on this same view again would throw.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[2];
        // Typed as a plain View, so any widget class in the layout fits.
        this.line = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requests a pass. Because nothing is bound, the pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding, so this flag alone decides the result.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag under the lock is all the pass does.
            this.dirtyFlags = 0;
        }
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TitleItemBinding) DataBindingUtil.inflate(inflater, R.layout.title_item, root, attachToRoot, bindingComponent);
    }

    public static TitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent so that bind can check the new root's tag.
        return bind(inflater.inflate(R.layout.title_item, null, false), bindingComponent);
    }

    public static TitleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check is exact. A null or other tag throws with that tag in the message.
        if ("layout/title_item_0".equals(view.getTag())) {
            return new TitleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
