/*
 * Builds one tab of a bottom bar as a vertical, centred stack inflated from a layout that holds an
 * icon, a title and an unread badge. The icon resource and title text come from XML attributes at
 * indices 0 and 1. The selected state is pushed down to the icon and title so their state-based
 * drawables or colours can switch, and it is also recorded in a field that can be read back.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.agency.AppAttr;
import cn.melvorio.agency.R;

public class BottomItem extends LinearLayout {
    private ImageView icon;
    private TextView titleView;
    private TextView unreadView;
    private boolean selected;

    public BottomItem(Context context) {
        // Each shorter constructor delegates down the chain, so all setup happens in the
        // three-argument one.
        this(context, null);
    }

    public BottomItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bottom_item, this, true);
        icon = (ImageView) findViewById(R.id.iv_bg);
        titleView = (TextView) findViewById(R.id.tv_title);
        unreadView = (TextView) findViewById(R.id.tv_unread);
        TypedArray array = context.obtainStyledAttributes(attrs, AppAttr.Styleable.BottomItem);
        // A missing attribute yields 0 here and null for the title, and both are skipped below, so
        // the layout's defaults stay in place.
        int drawableId = array.getResourceId(0, 0);
        String title = array.getString(1);
        array.recycle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (drawableId != 0) {
            icon.setImageResource(drawableId);
        }

    }

    /**
     * This does not call the superclass method, so the LinearLayout's own selected flag is left
     * unchanged. Only the two children change, and isItemSelected reports the stored field.
     */
    @Override
    public void setSelected(boolean isselect) {
        icon.setSelected(isselect);
        titleView.setSelected(isselect);
        this.selected = isselect;
    }
    public boolean isItemSelected(){
        return selected;
    }
    /**
     * A zero count hides the badge entirely (GONE, so it takes no space). Any other value,
     * negative ones included, shows the number: 3 appears as "3".
     */
    public void setUread(int uread) {
        if (uread == 0) {
            unreadView.setVisibility(GONE);
        } else {
            unreadView.setVisibility(VISIBLE);
            unreadView.setText("" + uread);
        }
    }
}
