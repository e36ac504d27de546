/*
 * Binds the contact manager screen: a LinearLayout root with an included title bar and an
 * XRecyclerView list. The only observed field is the nested title bar binding. A field-0 change
 * there sets bit 0x1, and invalidateAll() sets 0x2. executeBindings clears those bits and passes
 * the work on to the title bar. The static inflate and bind methods reach the constructor only
 * after the root tag matches this layout.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.agency.R;

public class ActivityContactManagerBinding extends ViewDataBinding {

  /**
   * Three slots: the root, the included title bar and the list.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // The root in slot 0 includes title_bar, which is bound into slot 1.
    INCLUDES.setIncludes(0, new String[] {"title_bar"},
        new int[] {1}, new int[] {R.layout.title_bar});
    // The list is found by its id and placed in slot 2.
    VIEW_ID_MAP.put(R.id.contact_recycler, 2);
  }
  // views
  public final com.jcodecraeer.xrecyclerview.XRecyclerView contactRecycler;
  public final TitleBarBinding titleBar;
  private final LinearLayout rootLayout;

  /**
   * Bits: 0x1 title bar changed, 0x2 set by invalidateAll(). The initial -1 has every bit set.
   */
  private long dirtyFlags = -1L;
  public ActivityContactManagerBinding(DataBindingComponent bindingComponent, View root) {
    // One local field is observed: the title bar, numbered 0.
    super(bindingComponent, root, 1);
    // The casts below read slots 2, 1 and 0 by these numbers.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP);
    this.contactRecycler = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Registers the title bar binding as contained in this one.
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag that marked the root for mapping is cleared once mapping is done.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x2 with the title bar invalidated, so a first pass is requested.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    // The nested binding is invalidated outside the lock, after this binding's own bits are set.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own bits are checked first, under the lock, and then the title bar's pending
    // state.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    switch(variableId) {
        default:
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only local field 0, the title bar, is routed; other ids return false.
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // A change to field 0 ORs in 0x1, so 0x2 becomes 0x3. Other field ids are ignored.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the bits in one locked step.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The title bar's bindings run on every pass, regardless of the bits.
    executeBindingsOn(titleBar);
  }
  public static ActivityContactManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityContactManagerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_contact_manager, root, attachToRoot, bindingComponent);
  }
  public static ActivityContactManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds.
    return bind(inflater.inflate(R.layout.activity_contact_manager, null, false), bindingComponent);
  }
  public static ActivityContactManagerBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityContactManagerBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag must be this layout-v2 string; otherwise a RuntimeException reports the tag found.
    if (!"layout-v2/activity_contact_manager_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityContactManagerBinding(bindingComponent, view);
  }
}
