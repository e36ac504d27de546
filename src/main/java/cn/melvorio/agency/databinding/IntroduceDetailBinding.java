/*
 * Binds the introduce_detail view tree, a LinearLayout root exposing a RecyclerView, a bottom
 * FrameLayout, three TextViews and the included title_bar binding as fields. The constructor fills
 * seven slots from the include and id tables and makes the title bar a contained binding. A
 * dirty-flag word is shared by invalidateAll, the title-bar change handler, hasPendingBindings and
 * executeBindings. executeBindings zeroes the word and then runs the title bar's pending bindings.
 * The static factories inflate the layout or bind an existing root after its marker tag is
 * checked.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class IntroduceDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final FrameLayout flBottom;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    /**
     * Every bit starts set. Bit 0 records a title-bar change and bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;
    static {
        // There are seven slots: 0 is the root, 1 the included title-bar binding, and 2 to 6 the
        // id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes title_bar, whose binding is placed in slot 1.
        includes.setIncludes(0, new String[] {"title_bar"}, new int[] { 1 }, new int[] { cn.melvorio.agency.R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 2);
        viewsWithIds.put(R.id.fl_bottom, 3);
        viewsWithIds.put(R.id.tv_one, 4);
        viewsWithIds.put(R.id.tv_two, 5);
        viewsWithIds.put(R.id.tv_three, 6);
    }

    public IntroduceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One local observed slot; onFieldChange treats slot 0 as the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.flBottom = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping, before setRootTag records this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Making the title bar contained means its rebind requests are handled through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvOne = (TextView) bindings[4];
        this.tvThree = (TextView) bindings[6];
        this.tvTwo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, discarding any bit 0, then invalidates the title bar so both
                // refresh on one scheduled rebind.
                mDirtyFlags = 0x2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own word under the lock, then asks the title bar outside it;
            // pending work in either returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only known slot; any other id returns false.
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Example: the word is 0x2 after construction and becomes 0x3 on a field-0
                        // title-bar change. Other field ids return false with no change to the
                        // word.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together under the lock means a change arriving mid-pass sets
            // bits anew rather than being cleared.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass.
        executeBindingsOn(this.titleBar);
    }
    public static IntroduceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroduceDetailBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introduce_detail, root, attachToRoot, bindingComponent);
    }
    public static IntroduceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so it goes through the same tag
        // check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introduce_detail, null, false), bindingComponent);
    }
    public static IntroduceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this marker tag, including one whose tag an earlier bind cleared, throws
        // here.
        if (!"layout-v2/introduce_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceDetailBinding(bindingComponent, view);
    }
}
