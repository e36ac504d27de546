/*
 * Holds typed references to the views of the introduce_style_tag_item layout: a LinearLayout root,
 * a spacer view and a text view, found once by mapBindings when the binding is built. Every static
 * inflate and bind factory ends in the constructor, which maps the views, clears the root tag and
 * then calls invalidateAll to schedule a first rebind. No variables or observable fields are
 * declared, so setVariable refuses every id and executeBindings only clears the dirty flags;
 * callers put text into tvText themselves.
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

public class IntroduceStyleTagItemBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings is given a null include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; the static block at the end fills it, putting
     * space in slot 1 and tvText in slot 2, with slot 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending work; it starts as all ones and invalidateAll narrows it to 0x1, the only
     * flag this binding has.
     */
    private long mDirtyFlags = -1L;
    public final View space;
    public final TextView tvText;
    private final LinearLayout rootLayout;

    public IntroduceStyleTagItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size: the root plus the two views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root is tagged so mapBindings can find it; the tag is cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.space = ((View) bindings[1]);
        this.tvText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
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
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IntroduceStyleTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceStyleTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroduceStyleTagItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introduce_style_tag_item, root, attachToRoot, bindingComponent);
    }
    public static IntroduceStyleTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceStyleTagItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introduce_style_tag_item, null, false), bindingComponent);
    }
    public static IntroduceStyleTagItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceStyleTagItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this string, a null tag included, fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout-v2/introduce_style_tag_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceStyleTagItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds.put(cn.melvorio.agency.R.id.space, 1);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_text, 2);
    }
}
