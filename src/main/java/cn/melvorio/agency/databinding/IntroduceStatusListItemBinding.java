/*
 * Holds typed references to the views of the introduce_status_list_item layout, a row with a
 * creation time, two head images with names and details, and a nested divider binding. The static
 * block builds includes (divider at slot 1) and viewsWithIds (slots 2 to 13), and the constructor
 * gives both to mapBindings to fill a fourteen-slot array. The divider is a contained binding:
 * invalidateAll, hasPendingBindings and executeBindings handle this binding's flags and then
 * forward to it. No local field is observed, so onFieldChange never requests a rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class IntroduceStatusListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Kept private, so callers cannot reach the divider binding; it exists so this parent can
     * forward its binding cycle.
     */
    private final DividerBinding dividerBinding;
    private static final SparseIntArray viewsWithIds;
    public final ImageView ivBeiHead;
    public final ImageView ivIntroduceHead;
    public final ImageView ivSpace;
    public final RelativeLayout rlIn;
    public final TextView tvBeiInfo;
    public final TextView tvBeiName;
    public final TextView tvCreateTime;
    public final TextView tvInroduceName;
    public final TextView tvInroducePhone;
    public final ImageView ivSpaceArrow;
    public final TextView tvSpaceIn;
    public final TextView tvTimeInfo;
    /**
     * All bits start set, so the binding is pending from creation; the constructor's invalidateAll
     * then sets it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public IntroduceStatusListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields, which is why onFieldChange can always return false even with a nested
        // binding present.
        super(bindingComponent, root, 0);
        // 14 slots: 0 the root, 1 the divider include, 2 to 13 the ids in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.ivBeiHead = (ImageView) bindings[8];
        this.ivIntroduceHead = (ImageView) bindings[4];
        this.ivSpace = (ImageView) bindings[7];
        // Slot 1 holds a binding, not a view, because includes declares the divider there;
        // registering it routes its rebind requests through this parent.
        this.dividerBinding = (DividerBinding) bindings[1];
        setContainedBinding(this.dividerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlIn = (RelativeLayout) bindings[3];
        this.tvBeiInfo = (TextView) bindings[10];
        this.tvBeiName = (TextView) bindings[9];
        this.tvCreateTime = (TextView) bindings[2];
        this.tvInroduceName = (TextView) bindings[5];
        this.tvInroducePhone = (TextView) bindings[6];
        // ivSpaceArrow is cast to ImageView from slot 12, the view with id tv_space_arrow, so that
        // view has to be an ImageView or this line throws.
        this.ivSpaceArrow = (ImageView) bindings[12];
        this.tvSpaceIn = (TextView) bindings[11];
        this.tvTimeInfo = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding sets; the divider gets its own invalidateAll because
            // it keeps separate flags.
            dirtyFlags = 1;
        }
        dividerBinding.invalidateAll();
        // Scheduling comes after the divider is invalidated, so one pass covers both.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock; a pending divider alone is enough to return true.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables exist in this layout, so every id gives false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local field is registered (count 0 in the constructor), so no field change causes a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared before the divider runs, so a flag set during its pass survives for the next
            // one.
            this.dirtyFlags = 0;
        }
        // Runs the divider's pending bindings; this binding writes no views of its own.
        executeBindingsOn(dividerBinding);
    }

    public static IntroduceStatusListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call, attaching to root when attachToRoot is
        // true.
        return DataBindingUtil.<IntroduceStatusListItemBinding>inflate(inflater, R.layout.introduce_status_list_item, root, attachToRoot, bindingComponent);
    }

    public static IntroduceStatusListItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusListItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // No parent means the root's layout_ attributes are not applied; bind() then checks the
        // tag.
        return bind(inflater.inflate(R.layout.introduce_status_list_item, null, false), bindingComponent);
    }

    public static IntroduceStatusListItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceStatusListItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Views from another layout, or with no tag, throw RuntimeException before any cast.
        if (!"layout-v2/introduce_status_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceStatusListItemBinding(bindingComponent, view);
    }
    static {
        // Sized 14 to match the slot count the constructor passes to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 puts the divider include directly under the root view, at slot 1.
        includes.setIncludes(0,
                new String[] {"divider"},
                new int[] {1},
                new int[] {R.layout.divider});
        viewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 is the include; the constructor's casts rely on this
        // order.
        viewsWithIds.put(R.id.tv_create_time, 2);
        viewsWithIds.put(R.id.rl_in, 3);
        viewsWithIds.put(R.id.iv_introduce_head, 4);
        viewsWithIds.put(R.id.tv_inroduce_name, 5);
        viewsWithIds.put(R.id.tv_inroduce_phone, 6);
        viewsWithIds.put(R.id.iv_space, 7);
        viewsWithIds.put(R.id.iv_bei_head, 8);
        viewsWithIds.put(R.id.tv_bei_name, 9);
        viewsWithIds.put(R.id.tv_bei_info, 10);
        viewsWithIds.put(R.id.tv_space_in, 11);
        viewsWithIds.put(R.id.tv_space_arrow, 12);
        viewsWithIds.put(R.id.tv_time_info, 13);
    }
}
