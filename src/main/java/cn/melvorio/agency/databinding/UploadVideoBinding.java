/*
 * Binds the activity_upload_video layout to typed fields for a video frame, three image views, two
 * text views and an included title bar binding. After bind checks the root tag, the constructor
 * has mapBindings fill eight slots and casts each one into a field. The title bar is the single
 * observed field: its changes set bit 0x1 in dirtyFlags, which is guarded by the object lock.
 * invalidateAll, hasPendingBindings and executeBindings cover this binding and the title bar
 * child.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class UploadVideoBinding extends ViewDataBinding {
    /**
     * Eight slots: the root at 0, the title bar at 1 and the mapped views at 2 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        // The title_bar include is nested under the root at slot 0, with its binding in slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // fl_video goes to slot 2, iv_video_bg to 3, iv_play to 4, iv_delete to 5, btn_choose to 6
        // and btn_save to 7. btnChoose and btnSave are cast as TextView, so those ids must name
        // TextViews.
        VIEWS_BY_ID.put(R.id.fl_video, 2);
        VIEWS_BY_ID.put(R.id.iv_video_bg, 3);
        VIEWS_BY_ID.put(R.id.iv_play, 4);
        VIEWS_BY_ID.put(R.id.iv_delete, 5);
        VIEWS_BY_ID.put(R.id.btn_choose, 6);
        VIEWS_BY_ID.put(R.id.btn_save, 7);
    }

    // 0x1: the included title bar changed, 0x2: everything invalidated
    private long dirtyFlags = -1L;
    public final TextView btnChoose;
    public final TextView btnSave;
    public final FrameLayout flVideo;
    public final ImageView ivDelete;
    public final ImageView ivPlay;
    public final ImageView ivVideoBg;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootView;

    public UploadVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, id 0, for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_BY_ID);
        this.btnChoose = (TextView) bindings[6];
        this.btnSave = (TextView) bindings[7];
        this.flVideo = (FrameLayout) bindings[2];
        this.ivDelete = (ImageView) bindings[5];
        this.ivPlay = (ImageView) bindings[4];
        this.ivVideoBg = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the root's layout tag now that mapping has consumed it.
        this.rootView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar's lifecycle to this binding.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view for later retrieval.
        setRootTag(root);
        // The constructor ends by setting the flags to 0x2 and requesting a rebind.
        invalidateAll();
    }

    /**
     * Field id 0 ORs in 0x1 and returns true; other ids are ignored and return false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to exactly 0x2, then invalidates the child and schedules a pass.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when its own flags are nonzero, and otherwise defers to the title bar.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 leads anywhere; the rest return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears under the lock in the same step as the read, so a change made during the pass
        // triggers another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the included title bar has bindings to run.
        executeBindingsOn(titleBar);
    }

    public static UploadVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UploadVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UploadVideoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_upload_video, root, attachToRoot, bindingComponent);
    }

    public static UploadVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UploadVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Creates a detached view, with a null parent and no attaching, and passes it to bind.
        return bind(inflater.inflate(R.layout.activity_upload_video, null, false), bindingComponent);
    }

    public static UploadVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UploadVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws an exception unless the root tag is exactly this string, for example for a view
        // inflated from another layout.
        if (!"layout/activity_upload_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadVideoBinding(bindingComponent, view);
    }
}
