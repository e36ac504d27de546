/*
 * Gives typed access to the loading indicator in the message_load_more layout, an
 * AVLoadingIndicatorView inside a LinearLayout root. The constructor maps the tree into a 2-slot
 * array, keeps both views, stores the binding on the root and calls invalidateAll. No data is
 * bound, so executeBindings only clears the dirty flag. Inflate overloads create the layout with
 * or without a parent, and bind accepts only a root carrying this layout's tag.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class MessageLoadMoreBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * A single entry: av_load goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AVLoadingIndicatorView avLoad;
    /**
     * Starts as all ones, is set to 1 by invalidateAll and cleared by executeBindings; accessed
     * under the instance lock.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.av_load, 1);
    }

    public MessageLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the LinearLayout root at 0 and the indicator at 1, cast to
        // AVLoadingIndicatorView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.avLoad = (AVLoadingIndicatorView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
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
            // Reset under the lock so a later invalidation is not overwritten.
            this.dirtyFlags = 0;
        }
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout id and casts the result.
        return (MessageLoadMoreBinding) DataBindingUtil.inflate(inflater, R.layout.message_load_more, root, attachToRoot, bindingComponent);
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.message_load_more, null, false), bindingComponent);
    }

    public static MessageLoadMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag is required; a mismatch or null tag throws with the tag in the message.
        if ("layout/message_load_more_0".equals(view.getTag())) {
            return new MessageLoadMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
