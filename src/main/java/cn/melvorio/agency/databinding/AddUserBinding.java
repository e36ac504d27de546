/*
 * Wraps the add-user screen layout, R.layout.activity_add_user, and exposes its three
 * InputInfoView fields, the add button and the included title bar as typed fields, so callers need
 * no findViewById lookups. The static tables tell mapBindings which array slot each view lands in.
 * The constructor casts those slots into the final fields, links the title bar as a contained
 * binding and schedules a first rebind. After that, invalidateAll, onFieldChange and
 * executeBindings coordinate through the lock-guarded mDirtyFlags, and every pass also reaches the
 * title bar. Get instances from the static inflate or bind methods; both reach the constructor
 * only after the root tag check passes.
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
import cn.melvorio.agency.customview.InputInfoView;

public class AddUserBinding extends ViewDataBinding  {

    /**
     * Slot 0 is the root, and its include of title_bar is placed in slot 1. The 6 is the total
     * number of slots that mapBindings fills.
     */
    private static final IncludedLayouts INCLUDES =
        new IncludedLayouts(6);
    /**
     * Maps view ids to slots. For example, R.id.info_name goes to slot 2 and is read back as
     * etName. Every slot must stay below the total of 6.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(
            0, new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.info_name, 2);
        VIEWS_WITH_IDS.put(R.id.info_phone, 3);
        VIEWS_WITH_IDS.put(R.id.info_paw, 4);
        VIEWS_WITH_IDS.put(R.id.btn_add, 5);
    }
    public final TextView btnAdd;
    public final InputInfoView etName;
    public final InputInfoView etPassword;
    public final InputInfoView etPhone;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public AddUserBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Field 0 is the title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.btnAdd = (TextView) bindings[5];
        this.etName = (InputInfoView) bindings[2];
        this.etPassword = (InputInfoView) bindings[4];
        this.etPhone = (InputInfoView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, once the root has been captured.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes rebind requests raised by the title bar through this binding, so both update in
        // the same pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Local field 0 is the title bar. Only its field id 0 sets bit 0x1 and reports a change;
        // any other id returns false and requests nothing.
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
        // The snapshot and the reset share the instance lock, so a flag set by onChangeTitleBar
        // during the pass is not lost and triggers the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static AddUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.activity_add_user, root, attachToRoot, bindingComponent);
    }
    public static AddUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.activity_add_user, null, false), bindingComponent);
    }
    public static AddUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, under layout-v2. A view from any other layout
        // throws here instead of being cast into the wrong fields.
        if (!"layout-v2/activity_add_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddUserBinding(bindingComponent, view);
    }

}
