/*
 * Binds the ticket check screen: a RelativeLayout root with an included title bar, an input field,
 * a frame and a button. The title bar is a nested binding; when it reports a change for field 0,
 * bit 0x1 is set and this binding becomes pending. executeBindings clears the bits and then runs
 * the title bar's bindings, which is the only work a pass does. Instances are created through the
 * static inflate and bind methods, which validate the root tag before calling the constructor.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityCheckTicketBinding extends ViewDataBinding {

  /**
   * Five slots: 0 the root, 1 the included title bar, 2 to 4 the views found by id.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slot 0, the root, includes title_bar, whose binding goes into slot 1.
    INCLUDES.setIncludes(0, new String[] {"title_bar"},
        new int[] {1}, new int[] {R.layout.title_bar});
    // Maps ids to slots. btn_save maps to 4, which the constructor casts to the TextView btnCheck,
    // and fl_save maps to 3 for saveFrame.
    VIEW_ID_MAP.put(R.id.et_content, 2);
    VIEW_ID_MAP.put(R.id.fl_save, 3);
    VIEW_ID_MAP.put(R.id.btn_save, 4);
  }
  // views
  public final EditText etTicketCode;
  public final TextView btnCheck;
  public final FrameLayout saveFrame;
  public final TitleBarBinding titleBar;
  private final RelativeLayout rootLayout;

  /**
   * Bits: 0x1 title bar changed, 0x2 set by invalidateAll(). Starting at -1 keeps hasPendingBindings() true until the first
   * executeBindings().
   */
  private long dirtyFlags = -1L;
  public ActivityCheckTicketBinding(DataBindingComponent bindingComponent, View root) {
    // One local field is observed: the title bar, with id 0 in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP);
    this.etTicketCode = (EditText) bindings[2];
    this.btnCheck = (TextView) bindings[4];
    this.saveFrame = (FrameLayout) bindings[3];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's binding tag is cleared once mapping has used it.
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBarBinding) bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    // Sets 0x2 and invalidates the title bar, so the first pass binds both.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits with 0x2 rather than adding to them.
      dirtyFlags = 0x2L;
    }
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
    // Pending work inside the title bar counts as pending here too, even when this binding's own
    // flags are 0.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    switch(variableId) {
        default:
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // Only field 0 sets bit 0x1. For example, after a pass leaves 0, a title bar change gives 0x1
    // and hasPendingBindings() returns true. Other field ids return false.
    switch (fieldId) {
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
      // The flags are read and zeroed together under the lock, so a concurrent change leaves a
      // fresh bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs the title bar's pending bindings on every pass, whatever bits were set.
    executeBindingsOn(titleBar);
  }
  public static ActivityCheckTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCheckTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityCheckTicketBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_check_ticket, root, attachToRoot, bindingComponent);
  }
  public static ActivityCheckTicketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCheckTicketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent and passes the result through the tag check.
    return bind(inflater.inflate(R.layout.activity_check_ticket, null, false), bindingComponent);
  }
  public static ActivityCheckTicketBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCheckTicketBinding bind(View view, DataBindingComponent bindingComponent) {
    // The expected tag names the layout-v2 resource folder. Any other tag, null included, throws a
    // RuntimeException.
    if (!"layout-v2/activity_check_ticket_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCheckTicketBinding(bindingComponent, view);
  }
}
