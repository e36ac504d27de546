/*
 * Binds the buy_gift_set layout: a LinearLayout root holding an included title_bar, a row of count
 * and value TextViews, a RecyclerView and a save area. The views are looked up once by id into a
 * ten-slot array, and the title bar's TitleBarBinding is kept as an observed child. Every call
 * that invalidates, checks for pending work or runs a binding pass also reaches that child; this
 * class binds no data of its own.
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

public class BuyGiftSetBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnSave;
    public final FrameLayout flSave;
    public final LinearLayout llInfo;
    public final RecyclerView recycler;
    public final TitleBarBinding titleBar;
    public final TextView tvBuyCount;
    public final TextView tvBuyValue;
    public final TextView tvGiftCount;
    public final TextView tvGiftValue;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Ten slots: the root at 0, the title bar include at 1 and eight id-mapped views at 2 to
        // 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 2);
        sViewsWithIds.put(R.id.tv_buy_count, 3);
        sViewsWithIds.put(R.id.tv_buy_value, 4);
        sViewsWithIds.put(R.id.tv_gift_count, 5);
        sViewsWithIds.put(R.id.tv_gift_value, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.fl_save, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }

    public BuyGiftSetBinding(DataBindingComponent bindingComponent, View root) {
        // One local field is reserved for observing the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (TextView) bindings[9];
        this.flSave = (FrameLayout) bindings[8];
        this.llInfo = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the marker tag means a second bind on this root fails its tag check.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so the child rebinds through this binding
        // rather than independently.
        setContainedBinding(this.titleBar);
        this.tvBuyCount = (TextView) bindings[3];
        this.tvBuyValue = (TextView) bindings[4];
        this.tvGiftCount = (TextView) bindings[5];
        this.tvGiftValue = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: bit 0x2 means rebind everything, and any
            // pending 0x1 is dropped since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar also counts, so a clean parent with a dirty child still
        // reports true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 belongs to the title bar; other ids fall through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are cleared before the child runs, so a title bar change that arrives during
            // the pass marks this binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static BuyGiftSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BuyGiftSetBinding) DataBindingUtil.inflate(inflater, R.layout.buy_gift_set, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Skips the library's mapper and goes straight to bind, so the inflated root must carry
        // the expected tag.
        return bind(inflater.inflate(R.layout.buy_gift_set, null, false), bindingComponent);
    }

    public static BuyGiftSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftSetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/buy_gift_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftSetBinding(bindingComponent, view);
    }
}
