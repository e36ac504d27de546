// Stands in for the EasyPopup-style popup builder (obfuscated com.i.a.c_2; not served): a
// PopupWindow built from a layout, shown as a drop-down under an anchor.
package com.i.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class c_2 {
    private final Context context;
    private final PopupWindow popup = new PopupWindow();
    private View anchor;
    private View content;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutside;

    public c_2(Context context) {
        this.context = context;
    }

    /** setAnchorView */
    public c_2 d(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** setContentView */
    public c_2 a(int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    /** setWidth */
    public c_2 b(int width) {
        this.width = width;
        return this;
    }

    /** setFocusAndOutsideEnable */
    public c_2 c(boolean enable) {
        focusAndOutside = enable;
        return this;
    }

    /** createPopup */
    public c_2 d() {
        popup.setContentView(content);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(focusAndOutside);
        popup.setOutsideTouchable(focusAndOutside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    /** getView */
    public View j(int viewId) {
        return content.findViewById(viewId);
    }

    /** dismiss */
    public void j() {
        popup.dismiss();
    }

    /** setOnDismissListener */
    public c_2 a(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
        return this;
    }

    /** showAsDropDown */
    public void e(View view) {
        popup.showAsDropDown(view == null ? anchor : view);
    }
}
