/*
 * Binds the second chat panel layout, a LinearLayout root holding a ViewPager, to typed fields. It
 * has no variables, no observed fields and no included layouts. So dirtyFlags only tracks whether
 * invalidateAll() has run since the last executeBindings. The static inflate and bind methods all
 * end in the constructor, which maps the views and calls invalidateAll().
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class ActivityChatPanelTwoBinding extends ViewDataBinding {

  /**
   * There are no included layouts, so mapBindings is given null here.
   */
  private static final IncludedLayouts INCLUDES = null;
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // The pager is found by its id and goes into slot 1; slot 0 is the root.
    VIEW_ID_MAP.put(R.id.viewpager, 1);
  }
  // views
  private final LinearLayout rootLayout;
  public final ViewPager viewPager;

  /**
   * All bits are set at start. Afterwards only 0x1 is ever written, by invalidateAll().
   */
  private long dirtyFlags = -1L;
  public ActivityChatPanelTwoBinding(DataBindingComponent bindingComponent, View root) {
    // 0 observed fields, which is why the switch in onFieldChange(int, Object, int) has no cases and always
    // returns false.
    super(bindingComponent, root, 0);
    // Two slots: 0 the root layout, 1 the pager.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's binding tag served only to locate it during mapping, so it is cleared.
    this.rootLayout.setTag(null);
    this.viewPager = (ViewPager) bindings[1];
    // Records this binding on the root view for later lookup through DataBindingUtil.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x1, so hasPendingBindings() reports true until executeBindings next clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    switch(variableId) {
        default:
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and resets the flags under the lock. No expressions are bound, so nothing else
      // follows, and afterwards hasPendingBindings() returns false.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static ActivityChatPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Goes through DataBindingUtil with the default component, attaching to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityChatPanelTwoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat_panel_two, root, attachToRoot, bindingComponent);
  }
  public static ActivityChatPanelTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatPanelTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent, then validates the tag in bind.
    return bind(inflater.inflate(R.layout.activity_chat_panel_two, null, false), bindingComponent);
  }
  public static ActivityChatPanelTwoBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatPanelTwoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any view whose tag differs from this string, null included, causes a RuntimeException
    // instead of a binding.
    if (!"layout/activity_chat_panel_two_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChatPanelTwoBinding(bindingComponent, view);
  }
}
