/*
 * Binds the activity_add_teacher form to typed fields: a head image with a hint, name, grade,
 * subject, years, style, phone and motto info views, three rich-text editors each with a TextView
 * next to it, and a cover image with a hint. It also holds nested bindings for the title bar and
 * three divider8 separators. The constructor maps all 24 slots in one mapBindings pass and casts
 * each slot to its view type. invalidateAll, hasPendingBindings and executeBindings cascade into
 * the four nested bindings, and mDirtyFlags is the only mutable state.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.InfoViewTwo;
import cn.melvorio.agency.customview.InputInfoView;

import com.onegravity.rteditor.RTEditText;

public class ActivityAddTeacherBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 slots: root 0, content 1, title bar 2 (included in the root), dividers 3 to 5
        // (included in slot 1), and ID views 6 to 23. The count passed to mapBindings must match.
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{2},
                new int[]{R.layout.title_bar});
        // Three includes of the same divider8 layout still get distinct slots and distinct binding
        // objects.
        sIncludes.setIncludes(1,
                new String[]{"divider8", "divider8", "divider8"},
                new int[]{3, 4, 5},
                new int[]{R.layout.divider8, R.layout.divider8, R.layout.divider8});
        // Each ID maps to one slot, and the constructor reads the same slot back. For example,
        // et_introduce goes to slot 13, becomes etIntroduce, and its TextView tv_count sits in
        // slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_head_toast, 7);
        sViewsWithIds.put(R.id.info_name, 8);
        sViewsWithIds.put(R.id.info_grade, 9);
        sViewsWithIds.put(R.id.info_subject, 10);
        sViewsWithIds.put(R.id.info_years, 11);
        sViewsWithIds.put(R.id.info_style, 12);
        sViewsWithIds.put(R.id.et_introduce, 13);
        sViewsWithIds.put(R.id.tv_count, 14);
        sViewsWithIds.put(R.id.info_phone, 15);
        sViewsWithIds.put(R.id.tv_getcontact, 16);
        sViewsWithIds.put(R.id.info_motto, 17);
        sViewsWithIds.put(R.id.et_reword, 18);
        sViewsWithIds.put(R.id.tv_reword_count, 19);
        sViewsWithIds.put(R.id.et_other_info, 20);
        sViewsWithIds.put(R.id.tv_other_count, 21);
        sViewsWithIds.put(R.id.iv_cover, 22);
        sViewsWithIds.put(R.id.tv_image_toast, 23);
    }

    private final Divider8Binding dividerOne;
    private final Divider8Binding dividerThree;
    private final Divider8Binding dividerTwo;
    // views
    public final RTEditText etIntroduce;
    public final RTEditText etOtherInfo;
    public final RTEditText etReword;
    public final InfoViewTwo infoGrade;
    public final InputInfoView infoMotto;
    public final InputInfoView infoName;
    public final InputInfoView infoPhone;
    public final InfoViewTwo infoStyle;
    public final InfoViewTwo infoSubject;
    public final InputInfoView infoYears;
    public final ImageView ivCover;
    public final ImageView ivHead;
    private final LinearLayout rootLayout;
    private final LinearLayout llContent;
    public final TextView tvCount;
    public final TextView tvGetcontact;
    public final TextView tvHeadToast;
    public final TextView tvImageToast;
    public final TextView tvOtherCount;
    public final TextView tvRewordCount;
    public final TitleBarBinding titleBar;

    public ActivityAddTeacherBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, which onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast assumes the view with that ID has the declared type. A different widget in the
        // layout would raise ClassCastException during construction.
        this.etIntroduce = (RTEditText) bindings[13];
        this.etOtherInfo = (RTEditText) bindings[20];
        this.etReword = (RTEditText) bindings[18];
        this.infoGrade = (InfoViewTwo) bindings[9];
        this.infoMotto = (InputInfoView) bindings[17];
        this.infoName = (InputInfoView) bindings[8];
        this.infoPhone = (InputInfoView) bindings[15];
        this.infoStyle = (InfoViewTwo) bindings[12];
        this.infoSubject = (InfoViewTwo) bindings[10];
        this.infoYears = (InputInfoView) bindings[11];
        this.ivCover = (ImageView) bindings[22];
        this.ivHead = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        // Slots 0 and 1 were found by tag rather than by ID, so their tags are cleared once
        // mapped.
        this.llContent.setTag(null);
        this.dividerOne = (Divider8Binding) bindings[3];
        setContainedBinding(this.dividerOne);
        this.dividerTwo = (Divider8Binding) bindings[4];
        setContainedBinding(this.dividerTwo);
        this.dividerThree = (Divider8Binding) bindings[5];
        setContainedBinding(this.dividerThree);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvCount = (TextView) bindings[14];
        this.tvGetcontact = (TextView) bindings[16];
        this.tvHeadToast = (TextView) bindings[7];
        this.tvImageToast = (TextView) bindings[23];
        this.tvOtherCount = (TextView) bindings[21];
        this.tvRewordCount = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Each nested binding is invalidated separately because it keeps its own flags. Only after
        // all four does requestRebind schedule the pass.
        titleBar.invalidateAll();
        dividerOne.invalidateAll();
        dividerTwo.invalidateAll();
        dividerThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks title bar, then the dividers in order one to three, and returns at the first
        // pending binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (dividerOne.hasPendingBindings()) {
            return true;
        }
        if (dividerTwo.hasPendingBindings()) {
            return true;
        }
        if (dividerThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the title bar, is handled. Every other ID gives false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change ID. It raises flag 0 (0x1), while any other
            // field of the title bar is ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the title bar and then the three dividers synchronously, in that order, within
        // this pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(dividerOne);
        executeBindingsOn(dividerTwo);
        executeBindingsOn(dividerThree);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): TitleBar
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityAddTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddTeacherBinding>inflate(inflater, R.layout.activity_add_teacher, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTeacherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, so the bind call below must find the layout's
        // root tag.
        return bind(inflater.inflate(R.layout.activity_add_teacher, null, false), bindingComponent);
    }

    public static ActivityAddTeacherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddTeacherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires exactly layout/activity_add_teacher_0. A null or mismatched tag throws before
        // construction.
        if (!"layout/activity_add_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddTeacherBinding(bindingComponent, view);
    }
}
