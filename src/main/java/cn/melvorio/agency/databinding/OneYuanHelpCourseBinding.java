/*
 * Binds the one_yuan_help_course screen, whose root is a KPSwitchRootLinearLayout, and exposes two
 * InputInfoView rows, an EditText with a count TextView, a save FrameLayout, a
 * KPSwitchPanelLinearLayout and an included title bar. The title bar has its own TitleBarBinding,
 * which is stored in slot 1 and registered as a contained binding. Because of this, invalidateAll,
 * hasPendingBindings and executeBindings each pass through to it after handling this binding's own
 * flag. As in the other bindings, inflate and bind check the root tag before the constructor maps
 * the eight view slots.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.customview.InputInfoView;

public class OneYuanHelpCourseBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The eight slots are the root, the included title bar and the six id views in slots 2 to
        // 7.
        sIncludes = new IncludedLayouts(8);
        // States that the root (slot 0) holds one include tagged title_bar, whose binding goes
        // into slot 1 and whose layout is R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_lesson, 3);
        sViewsWithIds.put(R.id.et_intro, 4);
        sViewsWithIds.put(R.id.tv_intro_count, 5);
        sViewsWithIds.put(R.id.fl_save, 6);
        sViewsWithIds.put(R.id.panel_root, 7);
    }

    public final EditText etIntro;
    public final FrameLayout flSave;
    public final InputInfoView itemLesson;
    public final InputInfoView itemTitle;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final TitleBarBinding titleLayout;
    public final TextView tvIntroCount;
    private final KPSwitchRootLinearLayout mboundView0;

    public OneYuanHelpCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // For the include, mapBindings places a TitleBarBinding object in the array rather than a
        // plain View, which is why slot 1 is cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (KPSwitchRootLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etIntro = (EditText) bindings[4];
        this.flSave = (FrameLayout) bindings[6];
        this.itemLesson = (InputInfoView) bindings[3];
        this.itemTitle = (InputInfoView) bindings[2];
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[7];
        // Slot 1 holds the binding of the included layout, not the view itself.
        this.titleLayout = (TitleBarBinding) bindings[1];
        // Registers the title bar binding as contained by this one, so its rebinds are run through
        // this binding's cycle.
        setContainedBinding(this.titleLayout);
        this.tvIntroCount = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full invalidation here also invalidates the included title bar, so both rebind on the
        // next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Runs only when this binding's own flag is clear. A pending rebind in the title bar still
        // counts as pending here.
        if (titleLayout.hasPendingBindings()) {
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
        // With no local expressions, the only work left after clearing the flag is running any
        // pending bindings in the title bar.
        executeBindingsOn(titleLayout);
    }

    /**
     * Starts with all bits set until the constructor calls invalidateAll, which sets the single
     * bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static OneYuanHelpCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OneYuanHelpCourseBinding>inflate(inflater, R.layout.one_yuan_help_course, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is built unattached, with a null parent, and then validated by bind.
        return bind(inflater.inflate(R.layout.one_yuan_help_course, null, false), bindingComponent);
    }

    public static OneYuanHelpCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this string, so a view inflated from another
        // layout throws here.
        if (!"layout-v2/one_yuan_help_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpCourseBinding(bindingComponent, view);
    }
}
