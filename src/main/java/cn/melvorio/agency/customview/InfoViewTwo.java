/*
 * Builds a horizontal row in code: a label sized to its text on the left, and a right-aligned
 * value TextView that takes the rest of the width. setInfo and getInfo write and read that value.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A clickable row with a label and the chosen value. The label comes from android:text and the
 * text shown before a choice from android:hint.
 */
public class InfoViewTwo extends LinearLayout {

    /**
     * The TypedArray indexes follow this array: getText(0) reads text and getText(1) reads hint.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView infoView;

    public InfoViewTwo(Context context) {
        this(context, null);
    }

    public InfoViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        TextView label = new TextView(context);
        label.setText(array.getText(0));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        infoView = new TextView(context);
        infoView.setHint(array.getText(1));
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        infoView.setGravity(Gravity.END);
        // Recycled only after both texts are read; the array must not be touched after this.
        array.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the value fill whatever width the label leaves.
        addView(infoView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }

    public String getInfo() {
        // Returns only the set text, never the hint.
        return infoView.getText().toString();
    }
}
