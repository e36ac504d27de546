/*
 * Binds the chat screen's layout to typed view fields and to three nested bindings for the title
 * bar, send bar and panel. It declares no data variables of its own. The constructor maps the
 * inflated tree into an eight-slot array, casts each slot to its field, links the nested bindings
 * and marks everything dirty. A change reported by a nested binding sets one bit in dirtyFlags
 * through onFieldChange; executeBindings clears the bits and then runs the nested bindings.
 * Instances come only from the static inflate and bind methods, which all end in the constructor.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.agency.R;
import cn.melvorio.agency.customview.EmojiPanel;
import cn.melvorio.agency.customview.ShowRecordView;

public class ActivityChatBinding extends ViewDataBinding {

  /**
   * Eight binding slots: 0 the root, 1 the panel layout, 2 to 4 the included layouts, 5 to 7 the
   * views found by id.
   */
  private static final IncludedLayouts INCLUDES = new IncludedLayouts(8);
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Slot 0 holds two includes: title_bar goes into slot 2 and activity_chat_send_bar into slot
    // 3. Slot 1 holds activity_chat_panel_two, which goes into slot 4.
    INCLUDES.setIncludes(0, new String[] {"title_bar", "activity_chat_send_bar"},
        new int[] {2, 3}, new int[] {R.layout.title_bar,
        R.layout.activity_chat_send_bar});
    INCLUDES.setIncludes(1, new String[] {"activity_chat_panel_two"},
        new int[] {4}, new int[] {R.layout.activity_chat_panel_two});
    // These views are found by resource id rather than by tag, each in its own slot, so
    // R.id.recycler_msg ends up in bindings[5].
    VIEW_ID_MAP.put(R.id.recycler_msg, 5);
    VIEW_ID_MAP.put(R.id.show_record, 6);
    VIEW_ID_MAP.put(R.id.emoji_panel, 7);
  }
  // views
  public final EmojiPanel emojiPanel;
  public final KPSwitchPanelLinearLayout panelLayout;
  public final RecyclerView recyclerMsg;
  public final KPSwitchRootLinearLayout rootLayout;
  public final ShowRecordView showRecord;
  public final TitleBarBinding titleBar;
  public final ActivityChatPanelTwoBinding chatPanel;
  public final ActivityChatSendBarBinding sendBar;

  /**
   * Bits: 0x1 sendBar, 0x2 chatPanel, 0x4 titleBar, 0x8 set by invalidateAll(), four in all. Starting at -1
   * sets every bit, so hasPendingBindings() is true even before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;
  public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
    // 3 matches the three localFieldId cases in onFieldChange(int, Object, int): 0 sendBar, 1 chatPanel, 2
    // titleBar.
    super(bindingComponent, root, 3);
    // Returns an array of eight entries, one per slot above. The casts that follow depend on these
    // slot numbers, so changing the layout's includes or ids means updating INCLUDES, VIEW_ID_MAP
    // and these indices together.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP);
    this.emojiPanel = (EmojiPanel) bindings[7];
    this.panelLayout = (KPSwitchPanelLinearLayout) bindings[1];
    // The binding tag on this view was needed only to find it during mapping, so it is cleared.
    this.panelLayout.setTag(null);
    this.recyclerMsg = (RecyclerView) bindings[5];
    this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.showRecord = (ShowRecordView) bindings[6];
    this.titleBar = (TitleBarBinding) bindings[2];
    // Links the nested binding to this one as its container; the same is done for each of the
    // three includes.
    setContainedBinding(this.titleBar);
    this.chatPanel = (ActivityChatPanelTwoBinding) bindings[4];
    setContainedBinding(this.chatPanel);
    this.sendBar = (ActivityChatSendBarBinding) bindings[3];
    setContainedBinding(this.sendBar);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Sets dirtyFlags to 0x8 and invalidates the nested bindings, so the first executeBindings
    // runs all three.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits rather than ORing, so earlier change bits are dropped. The nested
      // bindings are invalidated outside the lock.
      dirtyFlags = 0x8L;
    }
    titleBar.invalidateAll();
    sendBar.invalidateAll();
    chatPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The own bits are read under the lock. Each nested binding is then asked in turn, and the
      // method returns true at the first one that has work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    if (sendBar.hasPendingBindings()) {
        return true;
    }
    if (chatPanel.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id is refused with false.
    switch(variableId) {
        default:
            return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId says which nested binding changed: 0 send bar, 1 panel, 2 title bar. Any other
    // id returns false without touching dirtyFlags.
    switch (localFieldId) {
        case 0 :
            return onChangeSendBar((ActivityChatSendBarBinding) object, fieldId);
        case 1 :
            return onChangeChatPanel((ActivityChatPanelTwoBinding) object, fieldId);
        case 2 :
            return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSendBar(ActivityChatSendBarBinding SendBar, int fieldId) {
    // Only fieldId 0 marks the send bar dirty with 0x1. For example, from dirtyFlags 0 this leaves
    // 0x1 and hasPendingBindings() turns true. Other field ids are ignored and return false.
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
  private boolean onChangeChatPanel(ActivityChatPanelTwoBinding ChatPanel, int fieldId) {
    // Same pattern as onChangeSendBar, with bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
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
      // Takes and clears the bits in one locked step, so a change arriving meanwhile sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The nested bindings run on every pass, whatever bits were set, in the order title bar, send
    // bar, panel.
    executeBindingsOn(titleBar);
        executeBindingsOn(sendBar);
        executeBindingsOn(chatPanel);
  }
  // dirty count: 4
  public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. The four-argument overload inflates through
    // DataBindingUtil, which attaches to root only when asked.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityChatBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat_layout, root, attachToRoot, bindingComponent);
  }
  public static ActivityChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the new root.
    return bind(inflater.inflate(R.layout.activity_chat_layout, null, false), bindingComponent);
  }
  public static ActivityChatBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. A view from another layout, or one with a null
    // tag, throws a RuntimeException naming the tag found.
    if (!"layout/activity_chat_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChatBinding(bindingComponent, view);
  }
}
