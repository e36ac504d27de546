/*
 * Maps R.layout.activity_auth into typed fields: a radio group with two buttons, two EditTexts, a
 * background image, a camera frame, the included title bar, and four divider includes spread
 * across three section layouts. mapBindings fills 16 slots from the include and id tables, and the
 * constructor casts each slot. The constructor clears the mapping tags on the root and the three
 * sections, and it registers all five includes as contained bindings. Full refreshes, pending
 * checks and binding passes walk the includes in slot order, 4 to 8. mDirtyFlags records the
 * refresh bit and title bar changes. Instances come from the static inflate and bind methods.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melvorio.agency.R;

public class AuthBinding extends ViewDataBinding  {

    /**
     * Includes are keyed by the slot of their parent view. Section 1 holds a divider8 at slot 6,
     * section 2 a divider at slot 5, section 3 two dividers at slots 7 and 8, and the root holds
     * title_bar at slot 4.
     */
    private static final IncludedLayouts INCLUDES =
        new IncludedLayouts(16);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(1, new String[]
            {"divider8"}, new int[]
            {6}, new int[]
            {R.layout.divider8});
        INCLUDES.setIncludes(2, new String[]
            {"divider"}, new int[]
            {5}, new int[]
            {R.layout.divider});
        INCLUDES.setIncludes(3, new String[]
            {"divider", "divider"}, new int[]
            {7, 8}, new int[]
            {R.layout.divider, R.layout.divider});
        INCLUDES.setIncludes(
            0, new String[] {"title_bar"},
            new int[] {4}, new int[] {R.layout.title_bar});
        // Ids take slots 9 to 15. For example, R.id.et_nickname goes to slot 12 and is read as
        // nicknameEdit, and R.id.fl_camera goes to slot 15.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.group, 9);
        VIEWS_WITH_IDS.put(R.id.radio_one, 10);
        VIEWS_WITH_IDS.put(R.id.radio_two, 11);
        VIEWS_WITH_IDS.put(R.id.et_nickname, 12);
        VIEWS_WITH_IDS.put(R.id.et_name, 13);
        VIEWS_WITH_IDS.put(R.id.iv_bg, 14);
        VIEWS_WITH_IDS.put(R.id.fl_camera, 15);
    }

    public final FrameLayout cameraFrame;
    public final EditText nameEdit;
    public final EditText nicknameEdit;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioGroup radioGroup;
    public final ImageView backgroundImage;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * The section layouts at slots 1 to 3 are the parents named in the include table. Their
     * mapping tags are cleared in the constructor.
     */
    private final LinearLayout firstSection;
    /**
     * The divider fields mix two include types. firstDivider comes from divider8, and the other
     * three come from divider, so each cast must match its layout in the include table.
     */
    private final Divider8Binding firstDivider;
    private final LinearLayout secondSection;
    private final DividerBinding secondDivider;
    private final LinearLayout thirdSection;
    private final DividerBinding thirdDivider;
    private final DividerBinding fourthDivider;
    private long mDirtyFlags = -1;

    public AuthBinding(DataBindingComponent bindingComponent, View root) {
        // The one observed local field is the title bar. The four dividers are contained bindings
        // only.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS);
        this.cameraFrame = (FrameLayout) bindings[15];
        this.nameEdit = (EditText) bindings[13];
        this.nicknameEdit = (EditText) bindings[12];
        this.radioOne = (RadioButton) bindings[10];
        this.radioTwo = (RadioButton) bindings[11];
        this.radioGroup = (RadioGroup) bindings[9];
        this.backgroundImage = (ImageView) bindings[14];
        this.titleBar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSection = (LinearLayout) bindings[1];
        this.firstSection.setTag(null);
        this.firstDivider = (Divider8Binding) bindings[6];
        setContainedBinding(this.firstDivider);
        this.secondSection = (LinearLayout) bindings[2];
        this.secondSection.setTag(null);
        this.thirdSection = (LinearLayout) bindings[3];
        this.thirdSection.setTag(null);
        this.secondDivider = (DividerBinding) bindings[5];
        setContainedBinding(this.secondDivider);
        this.thirdDivider = (DividerBinding) bindings[7];
        setContainedBinding(this.thirdDivider);
        this.fourthDivider = (DividerBinding) bindings[8];
        setContainedBinding(this.fourthDivider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh marker. Bit 0x1 is set only by onChangeTitleBar.
                mDirtyFlags = 0x2L;
        }
        // Includes are invalidated in slot order: titleBar 4, secondDivider 5, firstDivider 6,
        // thirdDivider 7, fourthDivider 8.
        titleBar.invalidateAll();
        secondDivider.invalidateAll();
        firstDivider.invalidateAll();
        thirdDivider.invalidateAll();
        fourthDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each include in the same slot order. The method
        // returns true as soon as any source is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (secondDivider.hasPendingBindings()) {
            return true;
        }
        if (firstDivider.hasPendingBindings()) {
            return true;
        }
        if (thirdDivider.hasPendingBindings()) {
            return true;
        }
        if (fourthDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Its field id 0 sets bit 0x1 and returns true; anything
        // else returns false, so no rebind is requested.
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
        // The flags are captured and reset atomically under the instance lock, so a title bar
        // change arriving during the pass stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each include is rebound after this binding, in the same slot order used by
        // invalidateAll.
        executeBindingsOn(titleBar);
        executeBindingsOn(secondDivider);
        executeBindingsOn(firstDivider);
        executeBindingsOn(thirdDivider);
        executeBindingsOn(fourthDivider);
    }
    public static AuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_auth, root, attachToRoot, bindingComponent);
    }
    public static AuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AuthBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth, null, false), bindingComponent);
    }
    public static AuthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AuthBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view inflated from any other layout throws here.
        if (!"layout/activity_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthBinding(bindingComponent, view);
    }

}
