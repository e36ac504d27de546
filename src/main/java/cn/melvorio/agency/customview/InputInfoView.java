/*
 * The same label-and-field row as InfoViewTwo, but the value is a borderless EditText. Callers
 * shape the input through setInputFilter, setTextLength, setDecimalInput or initPriceInput.
 * setTextLength and initPriceInput each replace the whole filter array, so whichever of the two
 * runs last decides the rule.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A label and an input field in one row. The label comes from android:text and the field's
 * hint from android:hint.
 */
public class InputInfoView extends LinearLayout {

    /**
     * getText(0) reads text and getText(1) reads hint, in this array's order.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final EditText editText;
    // Digits allowed before the decimal point of a price.
    private int index = 6;

    public InputInfoView(Context context) {
        this(context, null);
    }

    public InputInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        TextView label = new TextView(context);
        label.setText(array.getText(0));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText = new EditText(context);
        editText.setHint(array.getText(1));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Dropping the background removes the EditText's underline, so the row looks like
        // InfoViewTwo.
        editText.setBackground(null);
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        array.recycle();
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setTextInfo(String text) {
        editText.setText(text);
    }

    public String getTextInfo() {
        // Trimmed, so a field holding only spaces reads as empty.
        return editText.getText().toString().trim();
    }

    /**
     * Sets the input type, e.g. InputType.TYPE_CLASS_TEXT or TYPE_CLASS_PHONE.
     */
    public void setInputFilter(int inputType) {
        // Changes only the input type; any filters already set stay.
        editText.setInputType(inputType);
    }

    public void setTextLength(int length) {
        // Replaces every filter, including the price filter from initPriceInput.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setDecimalInput() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setIndex(int index) {
        // The price filter reads index on each edit, so a change applies from the next keystroke,
        // even after initPriceInput.
        this.index = index;
    }

    /**
     * A price: digits with at most index places before the point and two after it.
     */
    public void initPriceInput() {
        // The decimal keyboard comes first; the filter below then enforces the shape.
        setDecimalInput();
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit: dest before dstart, then the
                // new characters, then dest after dend.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // With index 6, 123456.78 passes, 1234567 fails on its seventh digit and 1.234
                // fails on its third decimal. An empty result, 12. and .5 also pass.
                if (!result.matches("\\d{0," + index + "}(\\.\\d{0,2})?")) {
                    // Rejecting returns the span of dest being replaced, so the old text stays as
                    // it was.
                    return dest.subSequence(dstart, dend);
                }
                // Null accepts the source exactly as typed.
                return null;
            }
        }});
    }
}
