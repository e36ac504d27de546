/*
 * Binds the introduce_active_info view tree: a LinearLayout root with a nested LinearLayout and
 * four TextViews, each located by id and exposed as a field. There are no includes, variables or
 * observed fields. A single dirty-flag word is set by invalidateAll, read by hasPendingBindings
 * and zeroed by executeBindings. The static inflate overloads produce the view and bind checks its
 * marker tag before calling the constructor.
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

public class IntroduceActiveInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llTicket;
    private final LinearLayout rootLayout;
    public final TextView tvDesc;
    public final TextView tvIntroduceReword;
    public final TextView tvInvite;
    public final TextView tvTicketInfo;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;
    static {
        // Five ids fill slots 1 to 5 in their own order, not field order: for example, ll_ticket
        // is slot 3 and tv_desc is slot 5. The constructor's casts must follow these numbers.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_introduce_reword, 1);
        viewsWithIds.put(R.id.tv_invite, 2);
        viewsWithIds.put(R.id.ll_ticket, 3);
        viewsWithIds.put(R.id.tv_ticket_info, 4);
        viewsWithIds.put(R.id.tv_desc, 5);
    }

    public IntroduceActiveInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed slots, so no change notices are routed to this binding.
        super(bindingComponent, root, 0);
        // The array size of 6 covers the root in slot 0 plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.llTicket = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[5];
        this.tvIntroduceReword = (TextView) bindings[1];
        this.tvInvite = (TextView) bindings[2];
        this.tvTicketInfo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1 and schedules a rebind for this binding alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own word decides the answer, since there are no child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notice returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the word under the lock completes the pass; hasPendingBindings then reports
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static IntroduceActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceActiveInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (IntroduceActiveInfoBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.introduce_active_info, root, attachToRoot, bindingComponent);
    }
    public static IntroduceActiveInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceActiveInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then routes through bind.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.introduce_active_info, null, false), bindingComponent);
    }
    public static IntroduceActiveInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IntroduceActiveInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this exact marker tag; the message includes the tag that
        // was found.
        if (!"layout-v2/introduce_active_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntroduceActiveInfoBinding(bindingComponent, view);
    }
}
