/*
 * Binds the course editing screen's view tree to typed fields. Two static tables map view ids and
 * three included layouts to slots in an array, which mapBindings fills once in the constructor.
 * The root holds a title bar include, and the keyboard-switch panel at slot 1 holds the text size
 * and color panel includes. The layout declares no variables, so a rebind only forwards to those
 * three contained bindings. Changes they report set bits 0 to 2 of mDirtyFlags, invalidateAll sets
 * bit 3, and executeBindings clears the flags before running each child.
 */
package cn.melvorio.agency.databinding;

import cn.melvorio.agency.R;

public class ActivityCourseEditeBinding extends android.databinding.ViewDataBinding  {

    /**
     * Include table by host. Entry 0 is the root, which receives title_bar in slot 2. Entry 1 is
     * the panel, which receives text_size_panel and color_panel in slots 3 and 4. The size 14 must
     * match the count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {2}, new int[] {R.layout.title_bar});
        sIncludes.setIncludes(1, new String[] {"text_size_panel", "color_panel"}, new int[] {3, 4}, new int[] {R.layout.text_size_panel, R.layout.color_panel});
        // View ids take slots 5 to 13, after the root (0), panel (1) and includes (2 to 4). The
        // constructor reads each field from the same index, so renumbering here needs the matching
        // cast changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.et_focus, 6);
        sViewsWithIds.put(R.id.ll_toolbar, 7);
        sViewsWithIds.put(R.id.iv_bold, 8);
        sViewsWithIds.put(R.id.iv_italic, 9);
        sViewsWithIds.put(R.id.iv_underline, 10);
        sViewsWithIds.put(R.id.iv_size, 11);
        sViewsWithIds.put(R.id.iv_color, 12);
        sViewsWithIds.put(R.id.iv_image, 13);
    }
    // views
    public final android.widget.EditText etFocus;
    public final android.widget.ImageView ivBold;
    public final android.widget.ImageView ivColor;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivItalic;
    public final android.widget.ImageView ivSize;
    public final android.widget.ImageView ivUnderline;
    public final android.widget.LinearLayout llToolbar;
    private final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout rootLayout;
    public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout panel;
    public final android.support.v7.widget.RecyclerView recycler;
    public final cn.melvorio.agency.databinding.ColorPanelBinding colorPanel;
    public final cn.melvorio.agency.databinding.TextSizePanelBinding textSizePanel;
    public final cn.melvorio.agency.databinding.TitleBarBinding titleBar;
    // dirty flag values
    private long mDirtyFlags = -1L;

    public ActivityCourseEditeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 3 is the number of observed local field ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the tree under root once and returns the views and included bindings at the
        // indices given by the two static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etFocus = (android.widget.EditText) bindings[6];
        this.ivBold = (android.widget.ImageView) bindings[8];
        this.ivColor = (android.widget.ImageView) bindings[12];
        this.ivImage = (android.widget.ImageView) bindings[13];
        this.ivItalic = (android.widget.ImageView) bindings[9];
        this.ivSize = (android.widget.ImageView) bindings[11];
        this.ivUnderline = (android.widget.ImageView) bindings[10];
        this.llToolbar = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
        // The root and panel are found through data binding tags rather than ids, so their tags
        // are cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.panel = (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[1];
        this.panel.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.colorPanel = (cn.melvorio.agency.databinding.ColorPanelBinding) bindings[4];
        // Makes this binding the include's parent, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.colorPanel);
        this.textSizePanel = (cn.melvorio.agency.databinding.TextSizePanelBinding) bindings[3];
        setContainedBinding(this.textSizePanel);
        this.titleBar = (cn.melvorio.agency.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        // Stores this binding in the root's tag so it can be fetched from the view later; this
        // must come after mapBindings has read the tags.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views are bound even if nothing
        // ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not OR-ed: pending child bits 0 to 2 are dropped and only bit
            // 3 remains, which is enough for hasPendingBindings to report true. The children are
            // invalidated directly below.
            mDirtyFlags = 0x8;
        }
        titleBar.invalidateAll();
        textSizePanel.invalidateAll();
        colorPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each child in turn; the first one
            // with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (textSizePanel.hasPendingBindings()) {
            return true;
        }
        if (colorPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared for this layout, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the child was observed under: 0 text size panel, 1 color panel,
        // 2 title bar. Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTextSizePanel((cn.melvorio.agency.databinding.TextSizePanelBinding) object, fieldId);
            case 1 :
                return onChangeColorPanel((cn.melvorio.agency.databinding.ColorPanelBinding) object, fieldId);
            case 2 :
                return onChangeTitleBar((cn.melvorio.agency.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextSizePanel(cn.melvorio.agency.databinding.TextSizePanelBinding TextSizePanel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0 (0x1). Any other field id returns false and leaves the
            // flags unchanged.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeColorPanel(cn.melvorio.agency.databinding.ColorPanelBinding ColorPanel, int fieldId) {
        switch (fieldId) {
            // Same rule for the color panel, setting bit 1 (0x2).
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.agency.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Same rule for the title bar, setting bit 2 (0x4).
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run on every pass, whatever bits were set, in title bar, text size, color
        // order.
        executeBindingsOn(titleBar);
        executeBindingsOn(textSizePanel);
        executeBindingsOn(colorPanel);
    }
    /* flag mapping
        flag 0 (0x1L): textSizePanel
        flag 1 (0x2L): colorPanel
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): null
      flag mapping end*/
    public static ActivityCourseEditeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseEditeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and attaches the inflated view to
        // root only when attachToRoot is true.
        return (ActivityCourseEditeBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.agency.R.layout.activity_course_edite, root, attachToRoot, bindingComponent);
    }
    public static ActivityCourseEditeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseEditeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the root's layout params are not
        // resolved against a container; bind then checks the tag.
        return bind(inflater.inflate(cn.melvorio.agency.R.layout.activity_course_edite, null, false), bindingComponent);
    }
    public static ActivityCourseEditeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCourseEditeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for the layout-v2 variant of this layout. Any other tag
        // throws, and the message includes the tag found.
        if (!"layout-v2/activity_course_edite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseEditeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): textSizePanel
        flag 1 (0x2L): colorPanel
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): null
      flag mapping end*/
}
