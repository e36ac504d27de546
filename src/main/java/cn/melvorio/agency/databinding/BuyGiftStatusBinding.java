/*
 * Binds the buy_gift_status layout. Its LinearLayout root holds an included title_bar, status and
 * countdown views, buy and share counts, a course cover with title and price, and a TabLayout over
 * a ViewPager. The constructor reads all of them once from a thirteen-slot array built by walking
 * the tree, and registers the title bar's binding as an observed child. Later invalidation,
 * pending checks and binding passes are passed on to that child, which is the only part with
 * bindings to run.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class BuyGiftStatusBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CountdownView countdownView;
    public final ImageView ivCover;
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvBuyCount;
    public final TextView tvCourseTitle;
    public final TextView tvPrice;
    public final TextView tvDropOffReason;
    public final TextView tvShareCount;
    public final TextView tvStatus;
    public final TextView countdownLabel;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Thirteen slots: the root, the title bar include at 1, and eleven id-mapped views at 2 to
        // 12.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        // Field names differ from these ids: tv_error fills tvDropOffReason, count_down fills
        // countdownView, and tv_time_lab fills countdownLabel.
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.count_down, 4);
        sViewsWithIds.put(R.id.tv_time_lab, 5);
        sViewsWithIds.put(R.id.tv_buy_count, 6);
        sViewsWithIds.put(R.id.tv_share_count, 7);
        // Likewise iv_bg fills ivCover, tv_course_name fills tvCourseTitle, and tv_course_price
        // fills tvPrice.
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.tv_course_name, 9);
        sViewsWithIds.put(R.id.tv_course_price, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public BuyGiftStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observed local fields; the title bar is the
        // single one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.countdownView = (CountdownView) bindings[4];
        this.ivCover = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's plain tag held the layout marker; clearing it stops the same view from being
        // bound twice through bind.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[11];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvBuyCount = (TextView) bindings[6];
        this.tvCourseTitle = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[10];
        this.tvDropOffReason = (TextView) bindings[3];
        this.tvShareCount = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[2];
        this.countdownLabel = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[12];
        setRootTag(root);
        // Leaves the binding dirty with a pass scheduled; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title bar's own flags are set as well.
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
        // A parent with clear flags still reports pending while the title bar has work.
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
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR keeps any pending full-rebind bit 0x2 while adding the title bar bit.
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
        // The only effect of this pass is to run the title bar's bindings, since no view of this
        // layout is bound to data.
        executeBindingsOn(titleBar);
    }

    public static BuyGiftStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BuyGiftStatusBinding) DataBindingUtil.inflate(inflater, R.layout.buy_gift_status, root, attachToRoot, bindingComponent);
    }

    public static BuyGiftStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout params come from no container; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.buy_gift_status, null, false), bindingComponent);
    }

    public static BuyGiftStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyGiftStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/buy_gift_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyGiftStatusBinding(bindingComponent, view);
    }
}
