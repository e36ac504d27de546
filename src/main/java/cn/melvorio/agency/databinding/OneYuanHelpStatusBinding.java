/*
 * Binds the one_yuan_help_status layout: a LinearLayout root holding an included title_bar, status
 * and error texts, a CountdownView, count texts, a TabLayout and a ViewPager. The constructor
 * fills an 11-slot array from mapBindings, where slot 1 becomes the nested TitleBarBinding and the
 * other slots are views found by id. The title bar is the one observed local field: a change it
 * reports sets a dirty bit. invalidateAll, hasPendingBindings and executeBindings each pass on to
 * the title bar, so the two rebind together. No layout variables are accepted.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

public class OneYuanHelpStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at slot 0 includes title_bar, whose binding goes into slot 1; the
        // 11 given to IncludedLayouts matches the array size used in the constructor.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_error, 3);
        sViewsWithIds.put(R.id.count_down, 4);
        sViewsWithIds.put(R.id.tv_time_lab, 5);
        sViewsWithIds.put(R.id.tv_raise_money, 6);
        sViewsWithIds.put(R.id.tv_raise_count, 7);
        sViewsWithIds.put(R.id.tv_forward_count, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views

    public final CountdownView countDown;

    public final TabLayout tabLayout;
    private final LinearLayout rootLayout;
    // included

    public final TitleBarBinding titleBar;

    public final TextView error;

    public final TextView forwardCount;

    public final TextView raiseCount;

    public final TextView raiseMoney;

    public final TextView status;

    public final TextView timeLabel;

    public final ViewPager viewPager;

    private long mDirtyFlags = -1L;

    public OneYuanHelpStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of local fields this binding can observe; onFieldChange treats field
        // 0 as the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.countDown = (CountdownView) bindings[4];
        this.tabLayout = (TabLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding.
        setContainedBinding(titleBar);
        this.error = (TextView) bindings[3];
        this.forwardCount = (TextView) bindings[8];
        this.raiseCount = (TextView) bindings[7];
        this.raiseMoney = (TextView) bindings[6];
        this.status = (TextView) bindings[2];
        this.timeLabel = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and is kept apart from 0x1, which
            // onTitleBarChanged sets; the title bar is invalidated as well so its own content
            // rebinds.
            mDirtyFlags = 0x2L;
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
        // Pending work in the included title bar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a change should trigger a rebind; local field 0 goes to the title
        // bar handler and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the title bar sets the 0x1 bit and asks for a rebind; other field ids
     * return false and leave the flags alone.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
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
        // The title bar's pending bindings run after this binding's flags are cleared, so a rebind
        // here refreshes the title bar too.
        executeBindingsOn(titleBar);
    }

    public static OneYuanHelpStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OneYuanHelpStatusBinding)DataBindingUtil.inflate(inflater, R.layout.one_yuan_help_status, root, attachToRoot, bindingComponent);
    }

    public static OneYuanHelpStatusBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.one_yuan_help_status, null, false), bindingComponent);
    }

    public static OneYuanHelpStatusBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OneYuanHelpStatusBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, a null tag included, so bind
        // cannot wrap a view from a different layout.
        if (!"layout-v2/one_yuan_help_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OneYuanHelpStatusBinding(bindingComponent, view);
    }

}
