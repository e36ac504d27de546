/*
 * Binds the one_yuan_help_detail screen: an included title bar, a RecyclerView and three TextViews
 * under a LinearLayout root. The TitleBarBinding for the include sits in slot 1 and is registered
 * as contained. The parent's invalidation, pending check and rebind therefore each also act on the
 * title bar. Instances come only through the inflate and bind factories, which check the root tag,
 * and the constructor leaves one rebind pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanHelpDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, title bar 1, and the four id views in slots 2 to 5.
        sIncludes = new IncludedLayouts(6);
        // The include tagged title_bar under the root is bound into slot 1 using the title_bar
        // layout.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_one, 3);
        sViewsWithIds.put(R.id.tv_two, 4);
        sViewsWithIds.put(R.id.tv_three, 5);
    }

    public final RecyclerView recyclerView;
    public final TitleBarBinding titleLayout;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    private final LinearLayout mboundView0;

    public OneYuanHelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The same slot numbers drive both the array filled here and the casts below. Changing one
        // without the other gives a ClassCastException or the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleLayout = (TitleBarBinding) bindings[1];
        // Makes the title bar binding part of this one, so that it rebinds when this binding
        // executes.
        setContainedBinding(this.titleLayout);
        this.tvOne = (TextView) bindings[3];
        this.tvThree = (TextView) bindings[5];
        this.tvTwo = (TextView) bindings[4];
        setRootTag(root);
        // Sets the flag and also invalidates the title bar through the overridden invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated after the local flag is set, so a full refresh reaches both
        // bindings.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the local flag is zero. In that case the answer depends on the title
        // bar alone.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing the local flag is all the local work; the included title bar then runs its own
        // pending bindings.
        executeBindingsOn(titleLayout);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static OneYuanHelpDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OneYuanHelpDetailBinding>inflate(inflater, R.layout.one_yuan_help_detail, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflated root has no parent and is passed to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.one_yuan_help_detail, null, false), bindingComponent);
    }

    public static OneYuanHelpDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check is an exact string comparison. A null or different tag throws a
        // RuntimeException with that tag in the message.
        if (!"layout-v2/one_yuan_help_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpDetailBinding(bindingComponent, view);
    }
}
