/*
 * Binds the title_bar layout: a row of title views over an included divider layout. The
 * constructor maps eight slots once, exposes six views as public fields (two images, two text
 * views, a frame and a relative layout) and keeps the divider binding private. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirty flag and then forward to
 * the divider. The static factories accept only a view whose tag is "layout/title_bar_0" and
 * otherwise throw.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TitleBarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final DividerBinding divider;
    private long dirtyFlags;
    public final ImageView ivBack;
    public final FrameLayout right;
    public final ImageView ivRight;
    public final TextView tvRight;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleContent;
    public final TextView tvTitle;

    static {
        // There are 8 slots. The include named "divider" sits under the root in slot 0 and takes
        // slot 1, and the id-mapped views take slots 2 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"divider"}, new int[]{1}, new int[]{R.layout.divider});
        // Ids are mapped to slots. For example, iv_left goes to slot 4 and is stored in ivBack,
        // and fl_right goes to slot 5 and is stored in right.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_left, 4);
        sViewsWithIds.put(R.id.fl_right, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set before mapping. invalidateAll then narrows the value to 1.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.right = (FrameLayout) bindings[5];
        this.ivBack = (ImageView) bindings[4];
        this.ivRight = (ImageView) bindings[7];
        // Slot 1 holds a binding rather than a view, because slot 1 is the include.
        this.divider = (DividerBinding) bindings[1];
        // Links the divider to this binding, so the divider's own rebind requests go through this
        // binding's pass.
        setContainedBinding(this.divider);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root keeps no layout tag after this. Calling bind on the same view again would
        // throw.
        this.rootLayout.setTag(null);
        this.titleContent = (RelativeLayout) bindings[2];
        this.tvRight = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass for this binding and the divider together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The child is invalidated too, so both report pending work until the next pass.
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flag is clear, so the result follows the divider's state.
        return this.divider.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is reset under the lock before any work. An invalidation made during the
            // pass marks the binding dirty again for the next one.
            this.dirtyFlags = 0;
        }
        // Runs the divider's pending bindings. This layout sets no values of its own.
        executeBindingsOn(this.divider);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on title_bar being bound to this class.
        return (TitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.title_bar, root, attachToRoot, bindingComponent);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container supplies layout params. The result must pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.title_bar, null, false), bindingComponent);
    }

    public static TitleBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag has no "-v2" part, unlike some other layouts. Only an exact match builds the
        // binding, and anything else, null included, throws with the found tag.
        if ("layout/title_bar_0".equals(view.getTag())) {
            return new TitleBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
