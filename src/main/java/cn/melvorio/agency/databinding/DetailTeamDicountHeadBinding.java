/*
 * Gives typed access to the two text views of the detail_team_dicount_head layout. mapBindings
 * fills a three-slot array once: slot 0 holds the FrameLayout root, slot 1 tv_status and slot 2
 * tv_invite. With no variables, observed fields or included layouts, the rebind methods only
 * manage mDirtyFlags under the instance lock.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.agency.R;

public class DetailTeamDicountHeadBinding extends ViewDataBinding {

    /**
     * No included layouts, so no child bindings take part in rebinding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_status, 1);
        // The tv_invite view at slot 2 is exposed as btnShare.
        VIEWS_WITH_IDS.put(R.id.tv_invite, 2);
    }
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView btnShare;
    public final android.widget.TextView tvStatus;

    /**
     * Starts fully set, but the constructor's invalidateAll replaces this with 0x1 before the
     * binding is returned.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailTeamDicountHeadBinding(DataBindingComponent bindingComponent, View root) {
        // No local field slots are reserved; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The count 3 is the highest slot, 2, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the marker tag, so getTag() on this root returns null afterwards.
        this.rootLayout.setTag(null);
        this.btnShare = (android.widget.TextView) bindings[2];
        this.tvStatus = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x1 replaces any earlier value and makes hasPendingBindings true until the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A pass only snapshots and clears the flags; no values are written to the two text views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * DataBindingUtil resolves this class from the layout id and attaches the view to root only
     * when attachToRoot is true.
     */
    public static DetailTeamDicountHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailTeamDicountHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (DetailTeamDicountHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.detail_team_dicount_head, root, attachToRoot, component);
    }
    public static DetailTeamDicountHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailTeamDicountHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.detail_team_dicount_head, null, false), component);
    }
    public static DetailTeamDicountHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DetailTeamDicountHeadBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Any tag other than this exact string, including null, raises a RuntimeException that
        // quotes the tag.
        if (!"layout-v2/detail_team_dicount_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailTeamDicountHeadBinding(component, view);
    }
}
