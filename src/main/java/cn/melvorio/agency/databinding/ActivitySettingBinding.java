/*
 * Gives typed access to the views of the activity_setting layout, so callers do not need
 * findViewById. The static tables tell mapBindings where each view goes: slot 0 is the root
 * LinearLayout, slot 1 is the included title bar's binding, and slots 2 to 8 are the views with
 * ids. The layout declares no variables, so a binding pass only clears the dirty flag and runs the
 * title bar's pending work. Instances come from the inflate overloads or from bind, and bind
 * rejects a view whose tag does not name this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivitySettingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size is 9, the same slot count passed to mapBindings. The single include entry says
        // the layout tagged title_bar sits under slot 0 and is stored in slot 1 as a binding
        // object, not as a plain view.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps each view id to its slot. For example, R.id.btn_logout maps to 8, which is why the
        // constructor casts bindings[8] to Button; a slot that disagrees with its cast can fail
        // with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_update_paw, 2);
        sViewsWithIds.put(R.id.rl_clear_cache, 3);
        sViewsWithIds.put(R.id.tv_cache_info, 4);
        sViewsWithIds.put(R.id.rl_server_phone, 5);
        sViewsWithIds.put(R.id.rl_permisson, 6);
        sViewsWithIds.put(R.id.rl_about, 7);
        sViewsWithIds.put(R.id.btn_logout, 8);
    }

    public final Button btnLogout;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlClearCache;
    public final RelativeLayout rlPermisson;
    public final RelativeLayout rlServerPhone;
    public final RelativeLayout rlUpdatePaw;
    public final TitleBarBinding titleBar;
    public final TextView tvCacheInfo;
    private final LinearLayout mboundView0;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the view tree yields an array of 9 entries indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker string on the root. Once setRootTag runs below, the root's tag no
        // longer equals the string that bind expects, so calling this class's bind on the same
        // view again throws.
        this.mboundView0.setTag(null);
        this.btnLogout = (Button) bindings[8];
        this.rlAbout = (RelativeLayout) bindings[7];
        this.rlClearCache = (RelativeLayout) bindings[3];
        this.rlPermisson = (RelativeLayout) bindings[6];
        this.rlServerPhone = (RelativeLayout) bindings[5];
        this.rlUpdatePaw = (RelativeLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this object the parent of the title bar binding, so rebinds the title bar requests
        // are routed through here.
        setContainedBinding(this.titleBar);
        this.tvCacheInfo = (TextView) bindings[4];
        setRootTag(root);
        // Runs last, after titleBar is assigned, because it calls titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock.
        synchronized (this) {
            // Only bit 0x1 is in use: with no variables, one bit means "a rebind is due".
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Starts with every bit set. The initializer runs right after the super call, and
     * invalidateAll at the end of the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent lets the root's layout parameters be resolved against it; attachToRoot decides
     * whether the new root is added to it.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against any
        // container, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries this exact tag string. Any other view,
        // including one already bound by this class, throws a RuntimeException that shows the tag
        // it found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
