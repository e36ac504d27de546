/*
 * Binds the ticket_publish_head layout and exposes nine of its views as public fields: text views,
 * an image, a frame, a row container and an InputInfoView. It also holds a private binding for an
 * included divider8 layout. Construction maps the view tree into eleven slots once, then marks
 * everything dirty so that a first pass runs. There are no layout variables or observed fields, so
 * a pass only clears the flag and runs the divider's pending bindings. The static factories
 * inflate or bind the view and check its tag before construction.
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

public class TicketPublishHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout arrangeTime;
    public final TextView addCover;
    public final TextView addTicket;
    public final FrameLayout coverLayout;
    public final ImageView coverImage;
    public final InputInfoView courseName;
    private final Divider8Binding divider;
    private long dirtyFlags;
    public final TextView endTime;
    public final TextView lab;
    private final LinearLayout rootLayout;
    public final TextView startTime;

    static {
        // There are 11 slots in all. The divider8 include is placed inside the root (slot 0) and
        // receives slot 1, so the id-mapped views fill slots 2 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"divider8"}, new int[]{1}, new int[]{R.layout.divider8});
        // Each id's slot here must match the index the constructor casts. For example,
        // info_startTime is slot 7, which is read into startTime as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_cover, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_add_cover, 4);
        sViewsWithIds.put(R.id.info_course_name, 5);
        sViewsWithIds.put(R.id.ll_arrange_time, 6);
        sViewsWithIds.put(R.id.info_startTime, 7);
        sViewsWithIds.put(R.id.info_endTime, 8);
        sViewsWithIds.put(R.id.tv_lab, 9);
        sViewsWithIds.put(R.id.tv_add_ticket, 10);
    }

    public TicketPublishHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set to all ones before mapping, then narrowed to 1 by invalidateAll at the end of the
        // constructor.
        this.dirtyFlags = -1;
        // Walks the root once and returns the views and the include binding indexed by slot. Slot
        // 0 is the root itself.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.coverLayout = (FrameLayout) bindings[2];
        this.courseName = (InputInfoView) bindings[5];
        this.endTime = (TextView) bindings[8];
        this.startTime = (TextView) bindings[7];
        this.coverImage = (ImageView) bindings[3];
        this.arrangeTime = (LinearLayout) bindings[6];
        this.divider = (Divider8Binding) bindings[1];
        // Makes the divider report its rebind requests through this binding, so one pass here also
        // covers the child.
        setContainedBinding(this.divider);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the root's layout tag means a later call to bind on this same view no longer
        // matches and throws.
        this.rootLayout.setTag(null);
        this.addCover = (TextView) bindings[4];
        this.addTicket = (TextView) bindings[10];
        this.lab = (TextView) bindings[9];
        setRootTag(root);
        // The first pass is scheduled from here, so the divider is refreshed before the view is
        // first drawn without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Invalidates the child as well, so hasPendingBindings reports true until both have run.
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
        // Reached only when this binding's own flags are 0. The result then depends only on the
        // divider.
        return this.divider.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and the flags cleared while holding the lock. An invalidateAll
            // arriving after this point sets the flag again for a later pass.
            this.dirtyFlags = 0;
        }
        // Runs the included divider's bindings as part of this pass.
        executeBindingsOn(this.divider);
    }

    public static TicketPublishHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if ticket_publish_head is bound to this class.
        return (TicketPublishHeadBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_publish_head, root, attachToRoot, bindingComponent);
    }

    public static TicketPublishHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns the layout's own root, which bind
        // then checks by tag.
        return bind(inflater.inflate(R.layout.ticket_publish_head, null, false), bindingComponent);
    }

    public static TicketPublishHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketPublishHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag string is the check. A null or different tag throws with that tag in the
        // message.
        if ("layout-v2/ticket_publish_head_0".equals(view.getTag())) {
            return new TicketPublishHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
