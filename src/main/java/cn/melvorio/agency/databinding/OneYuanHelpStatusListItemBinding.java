/*
 * Binds the one_yuan_help_status_list_item layout: a LinearLayout root with an included divider,
 * an ImageView and four TextViews. mapBindings fills seven slots; slot 1 holds the divider's own
 * binding, kept private, and slots 2 to 6 hold the views found by the ids in sViewsWithIds. The
 * binding has no variables and watches no fields, so its dirty flags only track invalidation.
 * invalidateAll, hasPendingBindings and executeBindings also pass on to the divider binding.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class OneYuanHelpStatusListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes the divider layout, whose binding takes slot 1, so the id
        // table starts at 2.
        sIncludes.setIncludes(0,
            new String[] {"divider"},
            new int[] {1},
            new int[] {R.layout.divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_introduce_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_inroduce_phone, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    // views

    public final ImageView introduceHead;

    public final TextView introducePhone;

    public final TextView money;
    private final LinearLayout rootLayout;
    // included

    private final DividerBinding statusInfo;

    public final TextView name;

    public final TextView time;

    private long mDirtyFlags = -1L;

    public OneYuanHelpStatusListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are observed, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.introduceHead = (ImageView) bindings[2];
        this.statusInfo = (DividerBinding) bindings[1];
        // Makes this binding the container of the divider binding.
        setContainedBinding(statusInfo);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introducePhone = (TextView) bindings[5];
        this.money = (TextView) bindings[4];
        this.name = (TextView) bindings[3];
        this.time = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the invalidation bit, then invalidates the divider, so both report pending
        // work until executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        statusInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A divider with work still pending keeps this binding pending even when its own flags are
        // clear.
        if (statusInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings after this binding's flags are reset to zero.
        executeBindingsOn(statusInfo);
    }

    public static OneYuanHelpStatusListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanHelpStatusListItemBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_help_status_list_item, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpStatusListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusListItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the tag check applies on
        // this path as well.
        return bind(inflater.inflate(R.layout.one_yuan_help_status_list_item, null, false), bindingComponent);
    }

    public static OneYuanHelpStatusListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly; any other tag, a null one included, throws a
        // RuntimeException that names the tag found.
        if (!"layout-v2/one_yuan_help_status_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpStatusListItemBinding(bindingComponent, view);
    }

}
