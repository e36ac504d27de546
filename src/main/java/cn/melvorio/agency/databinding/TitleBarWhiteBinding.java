/*
 * Binds the title_bar_white layout, whose root is a FrameLayout and which has no includes. The
 * constructor maps seven slots and exposes six views as public fields: two images, two text views,
 * a frame and a linear layout. The layout has no variables, so the dirty flag only records whether
 * the pass started by invalidateAll has run. The static factories build instances once the root's
 * tag matches "layout/title_bar_white_0".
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class TitleBarWhiteBinding extends ViewDataBinding {
    /**
     * No include tags exist in this layout, so mapBindings resolves ids only.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The map is built in its declaration, before the static block below adds its entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView back;
    public final FrameLayout right;
    public final ImageView ivRight;
    public final TextView tvRight;
    private final FrameLayout rootLayout;
    public final LinearLayout titleContent;
    public final TextView tvTitle;
    /**
     * Its initializer runs after the super constructor and before mapBindings. invalidateAll then
     * sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // The slots differ from title_bar: tv_title is slot 1 here, and rl_title_content is slot
        // 2, which the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rl_title_content, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.fl_right, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
    }

    public TitleBarWhiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 7 entries, with the root in slot 0 and the six id-mapped views in slots 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.right = (FrameLayout) bindings[4];
        this.back = (ImageView) bindings[3];
        this.ivRight = (ImageView) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag so that the tag check in bind no longer matches this view.
        this.rootLayout.setTag(null);
        this.titleContent = (LinearLayout) bindings[2];
        this.tvRight = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flag and requests the first pass. That pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // There is no child binding here, so only this binding's own flag needs to be set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include, this binding's own flag is the whole answer.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flag is cleared under the lock. Nothing else needs binding.
            this.dirtyFlags = 0;
        }
    }

    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes that DataBindingUtil maps title_bar_white to this class.
        return (TitleBarWhiteBinding) DataBindingUtil.inflate(inflater, R.layout.title_bar_white, root, attachToRoot, bindingComponent);
    }

    public static TitleBarWhiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with no attaching returns the layout's own root for the tag check.
        return bind(inflater.inflate(R.layout.title_bar_white, null, false), bindingComponent);
    }

    public static TitleBarWhiteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TitleBarWhiteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but this exact tag, null included, throws with the actual tag in the message.
        if ("layout/title_bar_white_0".equals(view.getTag())) {
            return new TitleBarWhiteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
