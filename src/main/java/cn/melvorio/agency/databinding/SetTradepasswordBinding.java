/*
 * Binds the set_tradepassword layout: a LinearLayout root, an included title_bar layout held as a
 * TitleBarBinding, two InputInfoView fields and a Button. Two static blocks fill the include table
 * and the id table, which the constructor's single mapBindings call reads. The title bar is
 * registered as a contained binding, and invalidation, pending checks and binding execution all
 * forward to it. mDirtyFlags keeps bit 0x1 for title bar changes and bit 0x2 for a full
 * invalidation.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InputInfoView;

public class SetTradepasswordBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots in all: the root in 0, the included title_bar in 1, and the views with ids in
        // 2 to 4. The setIncludes call puts the include inside the root view and assigns it slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"},
            new int[]{1},
            new int[]{cn.melvorio.agency.R.layout.title_bar});
    }
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Runs after the block above, in text order. Both tables are complete before any
        // constructor runs, because the class is initialised before it is instantiated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_paw, 2);
        sViewsWithIds.put(R.id.info_confirm_paw, 3);
        sViewsWithIds.put(R.id.btnok, 4);
    }
    // views
    public final Button btnOk;
    private final LinearLayout rootLayout;
    public final InputInfoView infoConfirmPaw;
    public final InputInfoView infoPaw;
    public final TitleBarBinding includeTitleBar;

    private long mDirtyFlags = -1L;

    public SetTradepasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observed field slot 0 for the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[4];
        this.infoConfirmPaw = (InputInfoView) bindings[3];
        this.infoPaw = (InputInfoView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, so a second bind on the same view fails its
        // tag check.
        this.rootLayout.setTag(null);
        this.includeTitleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container, so the title bar's rebind requests
        // are routed through here.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include before requestRebind means the coming pass refreshes the title
        // bar too.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is queried outside the lock, so this binding's monitor is never held while
        // the title bar's is taken.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only slot 0 is observed, so any other localFieldId returns false and causes no
            // rebind.
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            // change of all fields
            case 0: {
                synchronized(this) {
                        // Example: from 0x2 after invalidateAll, a title bar change makes 0x3; the
                        // next executeBindings resets it to 0.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings together with this one.
        executeBindingsOn(this.includeTitleBar);
    }

    public static SetTradepasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SetTradepasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SetTradepasswordBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.set_tradepassword, root, attachToRoot, bindingComponent);
    }
    public static SetTradepasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SetTradepasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.set_tradepassword, null, false), bindingComponent);
    }
    public static SetTradepasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SetTradepasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the expected string exactly. A view already bound, or one from
        // another layout, is rejected with a RuntimeException.
        if (!"layout/set_tradepassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetTradepasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
