/*
 * Exposes the views of the ticket active detail layout as public fields, along with the binding of
 * its included title bar. The views include a ScrollableLayout, status and count texts, a
 * CountdownView, gift details, a TabLayout and a ViewPager. mapBindings fills 22 slots: slot 0 is
 * the root LinearLayout, slot 1 the title_bar include, and slots 2 to 21 the views with ids. The
 * super call reserves one observed field, and onFieldChange treats local field 0 as the title bar.
 * When that field reports fieldId 0, a dirty bit is set and a rebind is requested. The binding
 * pass itself only forwards to the title bar.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melvorio.agency.R;

import ru.noties.scrollable.ScrollableLayout;

public class TicketActiveDetailBinding extends ViewDataBinding {

    /**
     * The size 22 is the root, one include and twenty views with ids. title_bar sits inside the
     * root and its binding is stored at slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 2);
        // Some field names differ from their ids. tv_time_lab (slot 5) is read into
        // layoutCountdown, tv_total (7) into tvAllCount, tv_hasget (8) into tvReceiveCount,
        // tv_remaing (10) into tvRemainCount and tv_use_rules (19) into tvTicketDetail.
        sViewsWithIds.put(R.id.ll_head, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_time_lab, 5);
        sViewsWithIds.put(R.id.count_down, 6);
        sViewsWithIds.put(R.id.tv_total, 7);
        sViewsWithIds.put(R.id.tv_hasget, 8);
        sViewsWithIds.put(R.id.tv_used, 9);
        sViewsWithIds.put(R.id.tv_remaing, 10);
        sViewsWithIds.put(R.id.ll_top, 11);
        sViewsWithIds.put(R.id.fl_info, 12);
        sViewsWithIds.put(R.id.iv_gift, 13);
        sViewsWithIds.put(R.id.tv_desc, 14);
        sViewsWithIds.put(R.id.tv_info, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_gift_value, 17);
        sViewsWithIds.put(R.id.tv_date_time, 18);
        sViewsWithIds.put(R.id.tv_use_rules, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
    }

    public final CountdownView countdownView;
    public final FrameLayout flInfo;
    public final ImageView ivGift;
    public final LinearLayout llHead;
    public final LinearLayout llTop;
    public final ScrollableLayout scrollableLayout;
    public final TabLayout tabLayout;
    public final TextView tvDateTime;
    public final TextView tvDesc;
    public final TextView tvGiftValue;
    public final TextView tvReceiveCount;
    public final TextView tvInfo;
    public final TextView tvName;
    public final TextView tvRemainCount;
    public final TextView tvStatus;
    public final TextView layoutCountdown;
    public final TextView tvAllCount;
    public final TextView tvTicketDetail;
    public final TextView tvUsedCount;
    public final ViewPager viewPager;
    public final TitleBarBinding includedTitleBar;
    /**
     * Bit 0x1 means the title bar reported a change, and bit 0x2 means invalidate all.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TicketActiveDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The argument 1 reserves one observed field, local id 0, which onFieldChange handles as
        // the title bar.
        super(bindingComponent, root, 1);
        // Each cast below trusts the slot numbers above. A layout edit that moves an id needs the
        // table and the casts changed together.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.countdownView = (CountdownView) bindings[6];
        this.flInfo = (FrameLayout) bindings[12];
        this.ivGift = (ImageView) bindings[13];
        this.llHead = (LinearLayout) bindings[3];
        this.llTop = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.scrollableLayout = (ScrollableLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[20];
        this.includedTitleBar = (TitleBarBinding) bindings[1];
        // The title bar becomes a contained binding, so it is invalidated and rebound together
        // with this one.
        setContainedBinding(this.includedTitleBar);
        this.tvDateTime = (TextView) bindings[18];
        this.tvDesc = (TextView) bindings[14];
        this.tvGiftValue = (TextView) bindings[17];
        this.tvReceiveCount = (TextView) bindings[8];
        this.tvInfo = (TextView) bindings[15];
        this.tvName = (TextView) bindings[16];
        this.tvRemainCount = (TextView) bindings[10];
        this.tvStatus = (TextView) bindings[4];
        this.layoutCountdown = (TextView) bindings[5];
        this.tvAllCount = (TextView) bindings[7];
        this.tvTicketDetail = (TextView) bindings[19];
        this.tvUsedCount = (TextView) bindings[9];
        this.viewPager = (ViewPager) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit 0x2, which replaces any pending 0x1 bit; either bit
            // still counts as pending.
            mDirtyFlags = 0x2L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if either bit is set here or the title bar has its own pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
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
        // Only local field 0 is known. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which leads to a rebind. Other field ids return
        // false and leave the flags alone.
        switch (fieldId) {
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
            // The flags are swapped to zero under the lock. A change that arrives while bindings
            // run sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass: the title bar's pending bindings run now instead of on a
        // separate frame.
        executeBindingsOn(includedTitleBar);
    }

    public static TicketActiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TicketActiveDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TicketActiveDetailBinding) DataBindingUtil.inflate(inflater, R.layout.ticket_active_detail, root, attachToRoot, bindingComponent);
    }

    public static TicketActiveDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TicketActiveDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the view unattached. bind
        // then checks its tag.
        return bind(inflater.inflate(R.layout.ticket_active_detail, null, false), bindingComponent);
    }

    public static TicketActiveDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TicketActiveDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's string. Otherwise a RuntimeException is thrown
        // before the constructor casts anything.
        if (!"layout-v2/ticket_active_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketActiveDetailBinding(bindingComponent, view);
    }
}
