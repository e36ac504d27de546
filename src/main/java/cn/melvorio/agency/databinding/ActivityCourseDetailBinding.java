/*
 * Binds the course detail screen: a FrameLayout root holding a ScrollableLayout, a cover image,
 * several texts, a RadioGroup with two buttons and a ViewPager, plus the included
 * change_color_title_bar layout. Twelve views are found by id into fixed slots. The title bar is a
 * nested binding and the only observed field. Its field-0 changes set bit 0x1, invalidateAll()
 * sets 0x2, and executeBindings clears the bits and runs the title bar. The static inflate and
 * bind methods check the root tag before constructing.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

import ru.noties.scrollable.ScrollableLayout;

public class ActivityCourseDetailBinding extends ViewDataBinding {

  /**
   * Fourteen slots: 0 the root, 1 the included title bar, 2 to 13 the views found by id.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(14);
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // The root includes change_color_title_bar, whose binding goes into slot 1.
    INCLUDES.setIncludes(0, new String[] {"change_color_title_bar"},
        new int[] {1}, new int[] {R.layout.change_color_title_bar});
    // Each id maps to one slot, and several fields are named differently from their ids. For
    // example, tv_course_times in slot 7 is read as tvHours, tv_tag in slot 8 as tvLabels and
    // tv_title in slot 5 as tvCourseName.
    VIEW_ID_MAP.put(R.id.scroll_layout, 2);
    VIEW_ID_MAP.put(R.id.rl_info, 3);
    VIEW_ID_MAP.put(R.id.iv_cover, 4);
    VIEW_ID_MAP.put(R.id.tv_title, 5);
    VIEW_ID_MAP.put(R.id.tv_price, 6);
    VIEW_ID_MAP.put(R.id.tv_course_times, 7);
    VIEW_ID_MAP.put(R.id.tv_tag, 8);
    VIEW_ID_MAP.put(R.id.tab_layout, 9);
    VIEW_ID_MAP.put(R.id.radiogroup, 10);
    VIEW_ID_MAP.put(R.id.radio_base, 11);
    VIEW_ID_MAP.put(R.id.radio_info, 12);
    VIEW_ID_MAP.put(R.id.viewpager, 13);
  }
  // views
  public final RadioButton baseRadio;
  public final ImageView ivCover;
  public final TextView tvHours;
  public final ChangeColorTitleBarBinding colorTitleBar;
  private final FrameLayout rootFrame;
  public final RadioButton infoRadio;
  public final RelativeLayout headerLayout;
  public final ScrollableLayout scrollableLayout;
  public final RadioGroup radioGroup;
  public final FrameLayout tabContainer;
  public final TextView tvPrice;
  public final TextView tvLabels;
  public final TextView tvCourseName;
  public final ViewPager viewPager;

  /**
   * Bits: 0x1 title bar changed, 0x2 set by invalidateAll(). Starting at -1 makes hasPendingBindings() true before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;
  public ActivityCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
    // One local field is observed: the title bar, numbered 0 in onFieldChange.
    super(bindingComponent, root, 1);
    // The array has fourteen entries. Every cast below relies on the slot numbers above, so adding
    // or removing an id means renumbering here too.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP);
    this.baseRadio = (RadioButton) bindings[11];
    this.ivCover = (ImageView) bindings[4];
    this.tvHours = (TextView) bindings[7];
    this.colorTitleBar = (ChangeColorTitleBarBinding) bindings[1];
    // Links the included binding to this one as its container.
    setContainedBinding(this.colorTitleBar);
    this.rootFrame = (FrameLayout) bindings[0];
    // The root's mapping tag is cleared after use.
    this.rootFrame.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[3];
    this.infoRadio = (RadioButton) bindings[12];
    this.tvPrice = (TextView) bindings[6];
    this.scrollableLayout = (ScrollableLayout) bindings[2];
    // tab_layout is a FrameLayout in slot 9, held here as tabContainer. The RadioGroup in slot 10
    // and its buttons in slots 11 and 12 are separate fields.
    this.tabContainer = (FrameLayout) bindings[9];
    this.radioGroup = (RadioGroup) bindings[10];
    this.tvLabels = (TextView) bindings[8];
    this.tvCourseName = (TextView) bindings[5];
    this.viewPager = (ViewPager) bindings[13];
    // Keeps this binding on the root view for DataBindingUtil lookups.
    setRootTag(root);
    // Narrows dirtyFlags from -1 to 0x2 and invalidates the title bar.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits, including 0x1, with 0x2.
      dirtyFlags = 0x2L;
    }
    colorTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending title bar makes this binding pending even when its own flags are 0.
    if (colorTitleBar.hasPendingBindings()) {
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
            // Only local field 0 is routed; other ids return false and leave dirtyFlags unchanged.
            return onChangeColorTitleBar((ChangeColorTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeColorTitleBar(ChangeColorTitleBarBinding ColorTitleBar, int fieldId) {
    switch (fieldId) {
      // Field 0 ORs in 0x1, so 0 becomes 0x1 and hasPendingBindings() turns true. Other field ids
      // return false.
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
      dirtyFlags = this.dirtyFlags;
      // Reading and zeroing under one lock means a change that lands during the pass sets a bit
      // that stays for the next one.
      this.dirtyFlags = 0;
    }
    // The title bar's bindings run on each pass, whatever bits were set.
    executeBindingsOn(colorTitleBar);
  }
  public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil, which attaches to root only when attachToRoot is true.
    return (ActivityCourseDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
  }
  public static ActivityCourseDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates detached, without a parent, then checks the tag in bind.
    return bind(inflater.inflate(R.layout.activity_course_detail, null, false), bindingComponent);
  }
  public static ActivityCourseDetailBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must equal this string. Any other value, null included, throws a
    // RuntimeException naming it.
    if (!"layout/activity_course_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCourseDetailBinding(bindingComponent, view);
  }
}
