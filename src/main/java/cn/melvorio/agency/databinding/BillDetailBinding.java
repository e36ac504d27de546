/*
 * Binds R.layout.activity_bill_detail and exposes its contents as typed fields: a title text, a
 * money text, left and right info texts, a loading indicator and the included title bar.
 * mapBindings fills 7 slots, and the constructor casts them. The constructor also clears the
 * root's mapping tag, attaches the title bar as a contained binding and schedules the first
 * rebind. Refreshes and binding passes then go through the lock-guarded mDirtyFlags and always
 * continue into the title bar. Callers obtain instances through the static inflate and bind
 * methods.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class BillDetailBinding extends ViewDataBinding  {

    /**
     * The title_bar include sits under the root at slot 0 and is placed in slot 1 of the 7.
     */
    private static final IncludedLayouts INCLUDES =
        new IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(
            0, new String[] {"title_bar"},
            new int[] {1}, new int[] {R.layout.title_bar});
        // Slots 2 to 6 come from ids. For example, R.id.tv_info_left goes to slot 4 and is read as
        // leftInfoText, and R.id.progress goes to slot 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_money, 3);
        VIEWS_WITH_IDS.put(R.id.tv_info_left, 4);
        VIEWS_WITH_IDS.put(R.id.tv_info_right, 5);
        VIEWS_WITH_IDS.put(R.id.progress, 6);
    }
    public final TextView leftInfoText;
    public final TextView moneyText;
    public final AVLoadingIndicatorView progressIndicator;
    public final TextView rightInfoText;
    public final TextView titleText;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    public BillDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The single observed local field is the title bar, matched as field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (AVLoadingIndicatorView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar so its rebind requests are handled through this binding's pass.
        setContainedBinding(this.titleBar);
        this.leftInfoText = (TextView) bindings[4];
        this.rightInfoText = (TextView) bindings[5];
        this.moneyText = (TextView) bindings[3];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. The title bar is invalidated too, before one
                // rebind is requested for both.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own flags are nonzero or the title bar still has work.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on local field 0 marks bit 0x1 and returns true; every other case
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                synchronized(this) {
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
        // The read and the clear share the lock with onChangeTitleBar, so no change is dropped
        // between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static BillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bill_detail, root, attachToRoot, bindingComponent);
    }
    public static BillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bill_detail, null, false), bindingComponent);
    }
    public static BillDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Otherwise the method throws rather than casting
        // unrelated views.
        if (!"layout/activity_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillDetailBinding(bindingComponent, view);
    }

}
