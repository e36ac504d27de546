/*
 * Binds the buy_gift_reword layout, which contains an included title_bar layout with its own
 * TitleBarBinding. The constructor maps the root RelativeLayout, twelve id-tagged views and the
 * child binding into a fourteen-slot array, then registers the child so it is observed as local
 * field 0. Invalidation, pending checks and each binding pass are forwarded to the child. Since
 * this class has no variables, running the child's bindings is the only work its pass does.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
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

public class BuyGiftRewordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout btnSave;
    public final FrameLayout flChoose;
    public final FrameLayout flInfo;
    public final ImageView ivGift;
    public final LinearLayout llTop;
    public final CardView ticketCard;
    public final TitleBarBinding titleBar;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvToast;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The size 14 matches the slot count handed to mapBindings; setIncludes says the root
        // (slot 0) holds one title_bar include whose binding lands in slot 1.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.ticket_card, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.fl_info, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_gift_value, 10);
        sViewsWithIds.put(R.id.tv_date_time, 11);
        sViewsWithIds.put(R.id.fl_choose, 12);
        sViewsWithIds.put(R.id.tv_toast, 13);
    }

    public BuyGiftRewordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, used for the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSave = (FrameLayout) bindings[2];
        this.flChoose = (FrameLayout) bindings[12];
        this.flInfo = (FrameLayout) bindings[5];
        this.ivGift = (ImageView) bindings[6];
        this.llTop = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketCard = (CardView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Marks this binding as the title bar's container, so the child's rebind requests are
        // routed through this binding's pass.
        setContainedBinding(this.titleBar);
        this.tvDateTime = (TextView) bindings[11];
        this.tvDesc = (TextView) bindings[7];
        this.tvGiftValue = (TextView) bindings[10];
        this.tvInfo = (TextView) bindings[8];
        this.tvName = (TextView) bindings[9];
        this.tvToast = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit; 0x1 is kept for title bar changes flagged by
            // onChangeTitleBar.
            mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it has to be invalidated separately or its views would
        // not refresh.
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
        // Checked outside the lock, and only after this binding's own flags are found clear.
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
                // Local field 0 is the included title bar registered in the constructor; any other
                // id is ignored.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which tells the library to schedule a
            // rebind; other ids return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass; skipping it would leave the title
        // bar stale after invalidateAll.
        executeBindingsOn(titleBar);
    }

    public static BuyGiftRewordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftRewordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BuyGiftRewordBinding) DataBindingUtil.inflate(inflater, R.layout.buy_gift_reword, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftRewordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftRewordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.buy_gift_reword, null, false), bindingComponent);
    }

    public static BuyGiftRewordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftRewordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the actual tag in the message.
        if (!"layout-v2/buy_gift_reword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftRewordBinding(bindingComponent, view);
    }
}
