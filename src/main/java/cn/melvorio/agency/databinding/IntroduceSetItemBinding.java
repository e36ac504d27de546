/*
 * Exposes the eleven views of the introduce_set_item layout, among them three text inputs, a
 * delete icon and several labels, as typed fields. The bind and inflate overloads check the root's
 * tag and run the constructor, which has mapBindings fill an eleven-slot array from the ids in
 * viewsWithIds and casts each slot to its field. No variables and no observed fields exist, so
 * invalidateAll and executeBindings only set and clear one dirty bit, and callers write to the
 * views themselves.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class IntroduceSetItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final EditText etCondition;
    public final EditText etCustom;
    public final EditText etMoney;
    public final FrameLayout flCustom;
    public final ImageView ivDelete;
    public final View lineHead;
    public final LinearLayout llSetInfo;
    public final TextView tvCount;
    public final TextView tvDanwei;
    public final TextView tvLab;
    /**
     * All bits set at first, so hasPendingBindings is true from creation until the first pass
     * clears it.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // Slots 1 to 10 follow this id order; the constructor casts each slot, so slot 10 has to
        // be an ImageView and slots 3, 6 and 8 EditTexts.
        viewsWithIds.put(R.id.line_head, 1);
        // The id is spelled fl_coustom; it fills slot 2, which becomes the flCustom field.
        viewsWithIds.put(R.id.fl_coustom, 2);
        viewsWithIds.put(R.id.et_custom, 3);
        viewsWithIds.put(R.id.tv_count, 4);
        viewsWithIds.put(R.id.ll_set_info, 5);
        viewsWithIds.put(R.id.et_condition, 6);
        viewsWithIds.put(R.id.tv_lab, 7);
        viewsWithIds.put(R.id.et_money, 8);
        viewsWithIds.put(R.id.tv_danwei, 9);
        viewsWithIds.put(R.id.iv_delete, 10);
    }

    public IntroduceSetItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the root slot plus the ten id slots; slot 10, the highest, becomes ivDelete.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.etCondition = (EditText) bindings[6];
        this.etCustom = (EditText) bindings[3];
        this.etMoney = (EditText) bindings[8];
        this.flCustom = (FrameLayout) bindings[2];
        this.ivDelete = (ImageView) bindings[10];
        // Slot 1 is cast to plain View, so lineHead accepts any view type the layout uses there.
        this.lineHead = (View) bindings[1];
        this.llSetInfo = (LinearLayout) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout tag that bind() matched; mapBindings has already read it.
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvDanwei = (TextView) bindings[9];
        this.tvLab = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag means pending; 1 is the only bit this binding uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // This layout has no variables, so any variable id gives false and the value is not kept.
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
            // Taking and clearing the flags together under the lock means hasPendingBindings is
            // false once a pass starts; nothing else is done since no view is bound to an
            // expression.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static IntroduceSetItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceSetItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call, attaching to root if attachToRoot is
        // true.
        return DataBindingUtil.<IntroduceSetItemBinding>inflate(inflater, R.layout.introduce_set_item, root, attachToRoot, bindingComponent);
    }

    public static IntroduceSetItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceSetItemBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are ignored; the result is
        // tag-checked in bind().
        return bind(inflater.inflate(R.layout.introduce_set_item, null, false), bindingComponent);
    }

    public static IntroduceSetItemBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IntroduceSetItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or with no tag instead of casting its children
        // into the wrong fields.
        if (!"layout-v2/introduce_set_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceSetItemBinding(bindingComponent, view);
    }
}
