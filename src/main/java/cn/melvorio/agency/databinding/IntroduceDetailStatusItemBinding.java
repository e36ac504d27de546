/*
 * Holds typed references to the eight views of the introduce_detail_status_item layout: the root,
 * a status container and six text views. The bind and inflate overloads lead to the constructor,
 * and bind() checks the root's tag first. The constructor calls mapBindings once, which walks the
 * tree and fills an eight-slot array by the ids in viewsWithIds, then casts each slot to its
 * field. There are no variables or observed fields, so the rebind cycle only sets and clears one
 * dirty bit, and the caller fills the views itself.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class IntroduceDetailStatusItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final RelativeLayout rlStatus;
    public final TextView tvBuyCount;
    public final TextView tvCheckStatusDetail;
    public final TextView tvCheckedCount;
    public final TextView tvIntroduceCount;
    public final TextView tvStatus;
    public final TextView tvStatusLab;
    /**
     * All bits start set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 7 follow the order of these ids, not the order of the public fields. The
        // constructor's casts depend on each slot holding the type it expects, so slot 1 has to be
        // a RelativeLayout.
        viewsWithIds.put(R.id.rl_status, 1);
        viewsWithIds.put(R.id.tv_status_lab, 2);
        viewsWithIds.put(R.id.tv_status, 3);
        viewsWithIds.put(R.id.tv_check_status_detail, 4);
        viewsWithIds.put(R.id.tv_introduce_count, 5);
        viewsWithIds.put(R.id.tv_buy_count, 6);
        viewsWithIds.put(R.id.tv_checked_count, 7);
    }

    public IntroduceDetailStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the root slot plus the seven id slots; adding an id at slot 8 would also need this
        // count raised to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag that bind() matched has now been used by mapBindings and is removed from
        // the root.
        this.rootLayout.setTag(null);
        this.rlStatus = (RelativeLayout) bindings[1];
        // Each field is read by slot, so tvBuyCount comes from slot 6, the view with id
        // tv_buy_count; a view of another type in the layout throws ClassCastException here.
        this.tvBuyCount = (TextView) bindings[6];
        this.tvCheckStatusDetail = (TextView) bindings[4];
        this.tvCheckedCount = (TextView) bindings[7];
        this.tvIntroduceCount = (TextView) bindings[5];
        this.tvStatus = (TextView) bindings[3];
        this.tvStatusLab = (TextView) bindings[2];
        setRootTag(root);
        // Marking dirty and scheduling come only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means executeBindings has not run since the last invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variable exists in this layout, so any id returns false and the value is dropped.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen together under the lock, so hasPendingBindings turns false as
            // soon as a pass starts; the copied flags are not read further because no view
            // expression is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IntroduceDetailStatusItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailStatusItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding in one step, attaching to
        // root when attachToRoot is true.
        return DataBindingUtil.<IntroduceDetailStatusItemBinding>inflate(inflater, R.layout.introduce_detail_status_item, root, attachToRoot, bindingComponent);
    }

    public static IntroduceDetailStatusItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailStatusItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes are not applied; the view then goes
        // through the tag check in bind().
        return bind(inflater.inflate(R.layout.introduce_detail_status_item, null, false), bindingComponent);
    }

    public static IntroduceDetailStatusItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceDetailStatusItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, a view with no tag included, by throwing
        // RuntimeException with the tag it found.
        if (!"layout-v2/introduce_detail_status_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceDetailStatusItemBinding(bindingComponent, view);
    }
}
