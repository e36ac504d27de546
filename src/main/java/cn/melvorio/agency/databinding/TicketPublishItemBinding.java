/*
 * Binds the ticket_publish_item layout, which has no includes. The constructor maps twelve slots
 * and stores eleven views as public fields, among them two InputInfoView inputs, several text
 * views and two images. The layout has no variables, so the binding only tracks a single dirty
 * flag: the constructor's invalidateAll sets it, a pass clears it, and hasPendingBindings reports
 * it. The static inflate and bind overloads create instances after the root's tag has been
 * checked.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InputInfoView;

public class TicketPublishItemBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags. mapBindings then resolves only the ids listed
     * below.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration, which precedes the static block, so the map already exists when
     * the block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView delete;
    public final TextView dateTime;
    public final TextView desc;
    public final ImageView gift;
    public final TextView giftValue;
    public final FrameLayout infoLayout;
    public final InputInfoView inputAll;
    public final InputInfoView inputPer;
    public final TextView info;
    public final TextView name;
    /**
     * The field initializer runs after super returns and before the constructor body, so the value
     * is -1 until invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final LinearLayout top;

    static {
        // Slots 1 to 11 follow this order. For example, input_all maps to 10 and input_per to 11,
        // and the constructor casts both to InputInfoView.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.fl_info, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_gift_value, 7);
        sViewsWithIds.put(R.id.tv_date_time, 8);
        sViewsWithIds.put(R.id.iv_delete, 9);
        sViewsWithIds.put(R.id.input_all, 10);
        sViewsWithIds.put(R.id.input_per, 11);
    }

    public TicketPublishItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 12 entries: the root in slot 0 and one view for each slot listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.infoLayout = (FrameLayout) bindings[2];
        this.inputAll = (InputInfoView) bindings[10];
        this.inputPer = (InputInfoView) bindings[11];
        this.delete = (ImageView) bindings[9];
        this.gift = (ImageView) bindings[3];
        this.top = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. A second bind call on this view then fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.dateTime = (TextView) bindings[8];
        this.desc = (TextView) bindings[4];
        this.giftValue = (TextView) bindings[7];
        this.info = (TextView) bindings[5];
        this.name = (TextView) bindings[6];
        setRootTag(root);
        // Sets the flag and requests a pass. The pass only clears the flag, because nothing in
        // this layout is bound to data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // There is no child binding, so only this binding's flag is set before the pass is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include there is nothing else to ask, so the answer rests only on this flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass. It happens under the lock so it does not race
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    public static TicketPublishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which picks the binding class for this layout id. The cast
        // assumes that class is this one.
        return (TicketPublishItemBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_publish_item, root, attachToRoot, bindingComponent);
    }

    public static TicketPublishItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root has no parent, so it takes no container layout params. bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.ticket_publish_item, null, false), bindingComponent);
    }

    public static TicketPublishItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. Any other tag, including null, throws with the
        // found tag in the message.
        if ("layout-v2/ticket_publish_item_0".equals(view.getTag())) {
            return new TicketPublishItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
