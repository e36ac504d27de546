/*
 * Binds the trial_video_item layout: a FrameLayout root with two image views, exposed as
 * background and play. The constructor maps three slots, clears the root's layout tag and
 * schedules a first pass. With no variables or includes, each pass only clears the dirty flag. The
 * static inflate and bind overloads create instances, and bind accepts only a root tagged
 * "layout-v2/trial_video_item_0".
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
import android.widget.ImageView;

import cn.melvorio.agency.R;

public class TrialVideoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The map is built in its declaration, which precedes the static block that fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView background;
    public final ImageView play;
    /**
     * Set to -1 by its initializer after super returns, then set to 1 by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // iv_bg takes slot 1 and iv_play takes slot 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
    }

    public TrialVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 3 entries: the root in slot 0 and the two images.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.background = (ImageView) bindings[1];
        this.play = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared after mapping, so bind called on this same view again would throw.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // There is no child binding, so only this binding's own flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Without an include, this flag alone decides the result.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is cleared under the lock. No view values are set.
            this.dirtyFlags = 0;
        }
    }

    public static TrialVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrialVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on trial_video_item being bound to this class.
        return (TrialVideoItemBinding) DataBindingUtil.inflate(inflater, R.layout.trial_video_item, root, attachToRoot, bindingComponent);
    }

    public static TrialVideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrialVideoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent so that the root can go straight to the tag check.
        return bind(inflater.inflate(R.layout.trial_video_item, null, false), bindingComponent);
    }

    public static TrialVideoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrialVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact match is required. A null or other tag throws with that tag in the message.
        if ("layout-v2/trial_video_item_0".equals(view.getTag())) {
            return new TrialVideoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
