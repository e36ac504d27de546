/*
 * Binds the fragment_ticket_detail_list view tree: a LinearLayout root holding an XRecyclerView
 * and a Space, both found by id and exposed as fields. There are no includes, variables or
 * observed fields. The only state is a dirty-flag word that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears. The static inflate and bind overloads end in a marker-tag
 * check or DataBindingUtil's inflation.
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
import android.widget.Space;

import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TicketDetailListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerView;
    public final Space space;
    /**
     * -1 leaves every bit set, so pending work is reported until the first pass.
     */
    private long mDirtyFlags = -1;
    static {
        // The recycler fills slot 1, the space slot 2 and the root slot 0, which gives the array
        // size of 3 used in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 1);
        viewsWithIds.put(R.id.space, 2);
    }

    public TicketDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observed slots, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping, so binding the same view again fails the
        // tag check.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.space = (Space) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1 and requests a rebind; there are no child bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // A nonzero word is the only source of pending work here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notices are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass consists only of this locked read-and-zero, since no view values are
            // assigned.
            mDirtyFlags = 0;
        }
    }
    public static TicketDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TicketDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource is fragment_ticket_detail_list, even though the class name drops the
        // fragment prefix.
        return (TicketDetailListBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.fragment_ticket_detail_list, root, attachToRoot, bindingComponent);
    }
    public static TicketDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TicketDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the view through bind for the marker-tag check.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.fragment_ticket_detail_list, null, false), bindingComponent);
    }
    public static TicketDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TicketDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this marker tag, naming the tag that was found.
        if (!"layout-v2/fragment_ticket_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketDetailListBinding(bindingComponent, view);
    }
}
