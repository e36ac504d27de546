/*
 * Binds the activity_deposit layout to an image view, two text views and one included title-bar
 * binding, and forwards invalidation, pending checks and execution to that title bar. mapBindings
 * fills five slots from the static tables, and the constructor casts them into fields and calls
 * invalidateAll. From then on mDirtyFlags records work until executeBindings clears it. The
 * inflateView overloads end in DataBindingUtil.inflate or in bind, and bind admits only a root
 * tagged for this layout.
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

public class DepositBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImage;
    /**
     * Holds -1 before the first invalidateAll, 2 after a full invalidation, and has 1 ORed in when
     * the title bar reports field 0.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvInfo;
    public final TextView tvPhone;

    static {
        // Five slots: 0 is the root, 1 is the title_bar include inside the root, and 2 to 4 are
        // the views with ids listed below.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
    }

    public DepositBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.ivImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root. With its tag cleared, calling bind on this view again throws.
        this.rootLayout.setTag(null);
        this.tvInfo = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces the flags with 2 and marks the title bar dirty too,
            // before a single rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in the child alone; with mDirtyFlags 0 and a dirty title bar, this
        // still returns true.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field 0 turns flags 0 into 1, or 2 into 3, and true reports the change as
                    // needing a rebind; other field ids are ignored.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving during execution
            // leaves a new bit. The value read is not used to update any view.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static DepositBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DepositBinding inflateView(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DepositBinding) DataBindingUtil.inflate(inflater, R.layout.activity_deposit, root, attachToRoot, bindingComponent);
    }

    public static DepositBinding inflateView(LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DepositBinding inflateView(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then runs the tag check through bind.
        return bind(inflater.inflate(R.layout.activity_deposit, null, false), bindingComponent);
    }

    public static DepositBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DepositBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_deposit_0"; a null or any other tag throws
        // RuntimeException naming the tag.
        if ("layout/activity_deposit_0".equals(view.getTag())) {
            return new DepositBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
