/*
 * Binds the activity_main layout, a ViewPager above a LinearLayout that holds four BottomItem
 * tabs, to typed public fields. The constructor takes each view from the array that mapBindings
 * fills, following the slot numbers in sViewsWithIds. Nothing is included and no variables or
 * expressions exist, so the dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings. The static inflate overloads all end in DataBindingUtil or in bind, and bind
 * checks the root's tag before building the object.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

import cn.melvorio.agency.customview.BottomItem;

public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Null because activity_main embeds no other layout.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout: 1 is the pager, 2 the tab container and 3 to 6 the home, order,
        // message and me tabs in that order.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_container, 2);
        sViewsWithIds.put(R.id.tab_home, 3);
        sViewsWithIds.put(R.id.tab_order, 4);
        sViewsWithIds.put(R.id.tab_message, 5);
        sViewsWithIds.put(R.id.tab_me, 6);
    }

    public final LinearLayout tabContainer;
    public final BottomItem tabHome;
    public final BottomItem tabMe;
    public final BottomItem tabMessage;
    public final BottomItem tabOrder;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, slot 0 being the LinearLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout's marker tag from the root now that mapping is done.
        this.mboundView0.setTag(null);
        this.tabContainer = (LinearLayout) bindings[2];
        // Each tab is cast to BottomItem; a different view type under that id would fail here.
        this.tabHome = (BottomItem) bindings[3];
        this.tabMe = (BottomItem) bindings[6];
        this.tabMessage = (BottomItem) bindings[5];
        this.tabOrder = (BottomItem) bindings[4];
        this.viewPager = (ViewPager) bindings[1];
        // Records this binding on the root view so it can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the one empty pass this layout has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings, so a clear flag means nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no views to update; resetting the flag marks it done.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_main into root and returns the binding;
        // attachToRoot controls whether the view joins root.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as a wrong one, since equals on the literal cannot throw.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
