/*
 * Gives typed access to the views of the fragment_im_image layout: a LinearLayout root holding a
 * RecyclerView, a tv_all text, an ImageView, a CheckBox and a send TextView. The factories either
 * inflate the layout or take an inflated view, and bind() checks the root's layout tag before the
 * constructor maps views into fields. Construction ends by marking the binding dirty. Because no
 * expressions are bound, the invalidate, rebind and execute cycle only sets mDirtyFlags and clears
 * it again under the instance lock.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

/**
 * Binding for the fragment_im_image layout.
 */
public class ImImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots follow the id order: im_image_recycler 1, tv_all 2, iv_camera 3, checkbox 4, send_btn
     * 5, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_image_recycler, 1);
        sViewsWithIds.put(R.id.tv_all, 2);
        sViewsWithIds.put(R.id.iv_camera, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.send_btn, 5);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public final CheckBox checkbox;
    public final RecyclerView imageRecycler;
    public final ImageView cameraIcon;
    private final LinearLayout rootLayout;
    public final TextView sendButton;
    public final TextView tvAll;

    public ImImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The fields are assigned in a different order from the slots; what matters is that each
        // index matches the map, for example checkbox at 4 or send_btn at 5 cast to TextView.
        this.checkbox = (CheckBox) bindings[4];
        this.imageRecycler = (RecyclerView) bindings[1];
        this.cameraIcon = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was found by its layout tag; the tag is cleared now that mapping is done.
        this.rootLayout.setTag(null);
        this.sendButton = (TextView) bindings[5];
        this.tvAll = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so views are in a bound state after the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, after the flag is visible to other threads.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused and the method returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 is passed to super), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and the reset happen in one synchronized step, so an invalidateAll that
            // runs after it leaves the flag set for a later pass and is not lost.
            mDirtyFlags = 0;
        }
        // No bound expressions; only the dirty flags are cleared.
    }

    public static ImImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view type is chosen from the layout id and cast to this binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_im_image, root, attachToRoot, bindingComponent);
    }

    public static ImImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate gives the root no parent layout params; bind() then validates the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_im_image, null, false), bindingComponent);
    }

    public static ImImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is mapped.
        if (!"layout/fragment_im_image_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ImImageBinding(bindingComponent, view);
    }

}
