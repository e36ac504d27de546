/*
 * Binds the ticket_publish_footer layout. The constructor maps the inflated view tree once into
 * fixed slots, exposes the two edit texts as public fields and keeps the nested divider8 binding
 * private. The layout declares no variables, so the dirty flag only records whether a binding pass
 * is still owed. invalidateAll, hasPendingBindings and executeBindings each also forward to the
 * divider, which keeps the parent and child binding in step. The static inflate and bind overloads
 * build instances, and those without a component argument use the default binding component.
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
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class TicketPublishFooterBinding extends ViewDataBinding {
    /**
     * Describes the include for mapBindings: there are 4 slots in all, and the divider8 include
     * sits inside the view in slot 0 and takes slot 1.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots: et_area goes to 2 and et_desc to 3, which matches the indexes the
     * constructor casts from.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText area;
    public final EditText desc;
    private final Divider8Binding divider;
    /**
     * Starts at -1 (all bits set) and is 1 after invalidateAll. A value of 0 means no pass is
     * pending.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_area, 2);
        sViewsWithIds.put(R.id.et_desc, 3);
    }

    public TicketPublishFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The array index is the slot number. Slot 0 is the root, slot 1 is the included divider
        // binding, and slots 2 and 3 are the edit texts.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.area = (EditText) bindings[2];
        this.desc = (EditText) bindings[3];
        this.divider = (Divider8Binding) bindings[1];
        // Registers the divider as a child, so its rebind requests go through this binding instead
        // of being scheduled on their own.
        setContainedBinding(this.divider);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once the tree is mapped. bind checks that tag, so calling bind on
        // this same root view a second time throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which also reaches the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clean, a pass is still pending if the divider has
        // work queued.
        return this.divider.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The flags are read and reset under the same lock invalidateAll uses. A concurrent
            // invalidation is therefore either seen now or left for the next pass.
            this.dirtyFlags = 0;
        }
        // This layout binds no values of its own. The only work is running the divider's pending
        // bindings.
        executeBindingsOn(this.divider);
    }

    public static TicketPublishFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketPublishFooterBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_publish_footer, root, attachToRoot, bindingComponent);
    }

    public static TicketPublishFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. The new
        // view must then pass the tag check in bind.
        return bind(inflater.inflate(R.layout.ticket_publish_footer, null, false), bindingComponent);
    }

    public static TicketPublishFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag fails the check without a
        // NullPointerException. Any tag other than this exact string, including null, ends in the
        // exception, and the actual tag appears in its message.
        if ("layout-v2/ticket_publish_footer_0".equals(view.getTag())) {
            return new TicketPublishFooterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
