/*
 * Binds the keyworld_choose_layout screen: a keyword EditText, add and confirm text views, a
 * RecyclerView and a ProgressBar, plus a title_bar include exposed as the public titleBar binding.
 * Unlike the other bindings in this package it observes one local field, the included titleBar, so
 * the super call passes 1 and onFieldChange sends its changes to onChangeTitleBar. It has two
 * dirty flags: 0x1 for a titleBar change and 0x2 for a full invalidation. executeBindings clears
 * both and runs titleBar's own bindings; the binding itself writes to no view of this layout.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KeyworldChooseLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final EditText etKeyword;
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    public final TextView tvAdd;
    public final TextView tvSure;
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;

    public KeyworldChooseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable field, index 0, which onFieldChange matches to titleBar.
        super(bindingComponent, root, 1);
        // 8 slots: the root at 0, the FrameLayout at 1 that holds the title_bar include at slot 2,
        // then the views with ids at 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etKeyword = ((EditText) bindings[4]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.frameLayout = ((FrameLayout) bindings[1]);
        // Slot 1 is tagged for mapping like the root and is cleared the same way.
        this.frameLayout.setTag(null);
        this.loadingView = ((ProgressBar) bindings[7]);
        this.recyclerView = ((RecyclerView) bindings[6]);
        this.titleBar = ((TitleBarBinding) bindings[2]);
        setContainedBinding(this.titleBar);
        this.tvAdd = ((TextView) bindings[5]);
        this.tvSure = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation uses flag 1 (0x2); flag 0 (0x1) is kept for titleBar changes.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleBar; any other id falls through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 sets flag 0x1 and returns true, so a rebind follows; any
            // other field id returns false and changes nothing. Example: after executeBindings has
            // left the flags at 0, this case makes them 0x1 and hasPendingBindings returns true.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's bindings run whichever flag was set, since the snapshot taken above is not
        // tested.
        executeBindingsOn(titleBar);
    }

    public static KeyworldChooseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KeyworldChooseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (KeyworldChooseLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.keyworld_choose_layout, root, attachToRoot, bindingComponent);
    }
    public static KeyworldChooseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KeyworldChooseLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.keyworld_choose_layout, null, false), bindingComponent);
    }
    public static KeyworldChooseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KeyworldChooseLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/keyworld_choose_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyworldChooseLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = new IncludedLayouts(8);
        // title_bar is included inside the view at slot 1 and stored at slot 2.
        sIncludes.setIncludes(1, new String[] {"title_bar"}, new int[] {2}, new int[] {cn.melvorio.agency.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_sure, 3);
        // The EditText's id is et_keyworld, while its field is named etKeyword.
        sViewsWithIds.put(cn.melvorio.agency.R.id.et_keyworld, 4);
        sViewsWithIds.put(cn.melvorio.agency.R.id.tv_add, 5);
        sViewsWithIds.put(cn.melvorio.agency.R.id.recycler, 6);
        sViewsWithIds.put(cn.melvorio.agency.R.id.progressBar, 7);
    }
}
