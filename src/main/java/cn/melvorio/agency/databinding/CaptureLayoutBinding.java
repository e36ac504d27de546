/*
 * Binds the capture_layout layout: a LinearLayout root holding an included title_bar_white, a
 * ZXingView scanner, a light toggle image, a check-ticket label and a loading indicator. The
 * constructor collects them from a six-slot array and keeps the included TitleBarWhiteBinding as
 * its one observed child. This binding has no variables, so invalidation, pending checks and each
 * pass mainly serve to keep that child's bindings up to date.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.melvorio.agency.R;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class CaptureLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView toggleButton;
    public final AVLoadingIndicatorView loadingView;
    public final TitleBarWhiteBinding includedTitleBar;
    public final TextView tvCheckTicket;
    public final ZXingView zxingView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(6);
        // The root in slot 0 contains one include, title_bar_white, whose binding goes in slot 1;
        // the four id-mapped views take slots 2 to 5.
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 2);
        // toggleButton is filled from id iv_light and loadingView from id progress, so search the
        // layout by those ids.
        sViewsWithIds.put(R.id.iv_light, 3);
        sViewsWithIds.put(R.id.tv_check_ticket, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public CaptureLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field for the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.toggleButton = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (AVLoadingIndicatorView) bindings[5];
        this.includedTitleBar = (TitleBarWhiteBinding) bindings[1];
        // Makes this binding the container of the included title bar, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.includedTitleBar);
        this.tvCheckTicket = (TextView) bindings[4];
        this.zxingView = (ZXingView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; bit 0x1 is set only by onChangeIncludedTitleBar.
            mDirtyFlags = 0x2L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only once this binding's own flags are clear.
        if (includedTitleBar.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title bar; the cast would fail for any other
                // object in that slot.
                return onChangeIncludedTitleBar((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedTitleBar(TitleBarWhiteBinding includedTitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and returns true so the library schedules a pass; every
            // other field id is ignored.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pushes the title bar's pending bindings through within this pass.
        executeBindingsOn(includedTitleBar);
    }

    public static CaptureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CaptureLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.capture_layout, root, attachToRoot, bindingComponent);
    }

    public static CaptureLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.capture_layout, null, false), bindingComponent);
    }

    public static CaptureLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this exact string, or no tag at all, ends in a RuntimeException naming
        // the tag found.
        if (!"layout-v2/capture_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CaptureLayoutBinding(bindingComponent, view);
    }
}
