/*
 * Binds the chat send bar layout, a LinearLayout root with six views found by id, to public typed
 * fields. There are no includes, variables or observed fields. The constructor places the views in
 * seven slots, casts them to their fields and calls invalidateAll(). executeBindings only clears
 * the dirty bit, because no expressions are bound.
 */
package cn.melvorio.agency.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.R;

public class ActivityChatSendBarBinding extends ViewDataBinding {

  private static final IncludedLayouts INCLUDES = null;
  private static final android.util.SparseIntArray VIEW_ID_MAP = new android.util.SparseIntArray();
  static {
    // Each id maps to a slot, and slot 0 is the root. The constructor's casts read these numbers:
    // for example, send_edt maps to 2 and is read as etInput from bindings[2].
    VIEW_ID_MAP.put(R.id.voice_text_switch_iv, 1);
    VIEW_ID_MAP.put(R.id.send_edt, 2);
    VIEW_ID_MAP.put(R.id.send_voice_btn, 3);
    VIEW_ID_MAP.put(R.id.plus_emoji, 4);
    VIEW_ID_MAP.put(R.id.plus_iv, 5);
    VIEW_ID_MAP.put(R.id.send_btn, 6);
  }
  // views
  public final ImageView ivEmoji;
  public final ImageView ivMore;
  public final LinearLayout rootLayout;
  public final TextView btnSend;
  public final EditText etInput;
  public final TextView btnVoice;
  public final ImageView ivVoiceSwitch;

  /**
   * Starts with every bit set; invalidateAll() then narrows it to 0x1.
   */
  private long dirtyFlags = -1L;
  public ActivityChatSendBarBinding(DataBindingComponent bindingComponent, View root) {
    // No observed fields, so onFieldChange(int, Object, int) always returns false.
    super(bindingComponent, root, 0);
    // Seven slots: the root plus the six ids above.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP);
    this.ivEmoji = (ImageView) bindings[4];
    this.ivMore = (ImageView) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag, which is used only while mapping.
    this.rootLayout.setTag(null);
    this.btnSend = (TextView) bindings[6];
    this.etInput = (EditText) bindings[2];
    this.btnVoice = (TextView) bindings[3];
    this.ivVoiceSwitch = (ImageView) bindings[1];
    // Attaches this binding to the root view so it can be fetched later through DataBindingUtil.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used, and it stays set until executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no nested bindings, so only this binding's own flag decides the answer.
      if (dirtyFlags != 0) {
        return true;
      }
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
    // No fields are observed, so there are no cases to route.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swaps the flags to 0 under the lock, which is all a pass does here.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  public static ActivityChatSendBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and DataBindingUtil's inflate, which attaches to root
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatSendBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityChatSendBarBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_chat_send_bar, root, attachToRoot, bindingComponent);
  }
  public static ActivityChatSendBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatSendBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates without a parent, then runs the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_chat_send_bar, null, false), bindingComponent);
  }
  public static ActivityChatSendBarBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityChatSendBarBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view not tagged as the root of this layout, throwing a RuntimeException that
    // includes the actual tag, which may be null.
    if (!"layout/activity_chat_send_bar_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityChatSendBarBinding(bindingComponent, view);
  }
}
