/*
 * Exposes the five child views of system_message_item, two ImageViews and three TextViews, as
 * public final fields. The constructor has mapBindings walk the view tree once into a six-slot
 * array, casts each slot to its field, clears the root's layout tag and stores the binding on the
 * root. No variables are bound, so each later rebind only resets the dirty flag. Every inflate and
 * bind overload ends in that constructor, and bind first checks for the tag this layout puts on
 * its root.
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
import android.widget.TextView;

import cn.melvorio.agency.R;

public class SystemMessageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order registered below, not the field order: iv_head 1, iv_unread 2,
     * tv_name 3, tv_time 4, tv_content 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.iv_unread, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    public final ImageView ivHead;
    public final ImageView ivUnread;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvTime;
    private final LinearLayout mboundView0;

    public SystemMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead = (ImageView) bindings[1];
        this.ivUnread = (ImageView) bindings[2];
        // tvContent reads slot 5 because tv_content was registered as 5, while tvName and tvTime
        // read 3 and 4; changing a slot number in the map needs the matching index changed here.
        this.tvContent = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; with no variables, that run writes nothing to the views
        // and just clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is all this does, which is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static SystemMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SystemMessageItemBinding>inflate(inflater, R.layout.system_message_item, root, attachToRoot, bindingComponent);
    }

    public static SystemMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.system_message_item, null, false), bindingComponent);
    }

    public static SystemMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException carrying the tag found when it differs, including null after an
        // earlier bind of the same root.
        if (!"layout/system_message_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMessageItemBinding(bindingComponent, view);
    }
}
