/*
 * Binds the activity_create_seckill layout to typed public fields, so callers reach its views
 * without looking them up by id. The static tables give each view with an id, and the included
 * title_bar layout, a slot in the array that mapBindings fills, and the constructor casts each
 * slot into a field. The layout declares no variables or expressions, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears one flag and passes rebinding on to
 * the nested title bar binding. Instances come from the static inflate and bind methods, which
 * check the root view's tag before construction.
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
import android.widget.ToggleButton;

import cn.melvorio.agency.R;

import hu.scythe.droidwriter.DroidWriterEditText;

public class ActivityCreateSeckillBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all: slot 0 is the root, slot 1 the title bar binding and slots 2 to 6
        // the views below; this size must match the count passed to mapBindings.
        sIncludes = new IncludedLayouts(7);
        // The include sits under slot 0, is stored in slot 1 and is inflated from
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bold, 2);
        sViewsWithIds.put(R.id.tv_italic, 3);
        sViewsWithIds.put(R.id.tv_underline, 4);
        sViewsWithIds.put(R.id.editor, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
    }

    public final DroidWriterEditText editor;
    public final TitleBarBinding titleBar;
    public final ToggleButton tvBold;
    public final ToggleButton tvItalic;
    public final TextView tvText;
    public final ToggleButton tvUnderline;
    private final LinearLayout mboundView0;

    public ActivityCreateSeckillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns an array indexed by the slot numbers above; a slot
        // holding a different view type fails with ClassCastException in the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag the layout left on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.editor = (DroidWriterEditText) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the child's rebind
        // requests are routed through it.
        setContainedBinding(this.titleBar);
        this.tvBold = (ToggleButton) bindings[2];
        this.tvItalic = (ToggleButton) bindings[3];
        this.tvText = (TextView) bindings[6];
        this.tvUnderline = (ToggleButton) bindings[4];
        setRootTag(root);
        // Marks the new binding dirty so its first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included title bar is dirtied as well, otherwise its own bindings would stay stale.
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
        // Pending work in the child counts as pending work here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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
     * All 64 bits set; the field initializer runs before the constructor body, so invalidateAll
     * there replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCreateSeckillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateSeckillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateSeckillBinding>inflate(inflater, R.layout.activity_create_seckill, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateSeckillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateSeckillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_create_seckill, null, false), bindingComponent);
    }

    public static ActivityCreateSeckillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateSeckillBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string passes; a missing tag also fails, since
        // equals on the literal returns false for null.
        if (!"layout-v2/activity_create_seckill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateSeckillBinding(bindingComponent, view);
    }
}
