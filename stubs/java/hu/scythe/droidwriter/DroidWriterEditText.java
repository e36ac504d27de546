// Stand-in for DroidWriter's rich text EditText (hu.scythe.droidwriter), which no registry serves:
// the bold, italic and underline toggles style the selection, and the text reads back as HTML.
package hu.scythe.droidwriter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

public class DroidWriterEditText extends EditText {

    public DroidWriterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoldToggleButton(ToggleButton button) {
        bind(button, Typeface.BOLD);
    }

    public void setItalicsToggleButton(ToggleButton button) {
        bind(button, Typeface.ITALIC);
    }

    public void setUnderlineToggleButton(ToggleButton button) {
        bind(button, -1);
    }

    public String getTextHTML() {
        return Html.toHtml(getText());
    }

    private void bind(final ToggleButton button, final int style) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int start = getSelectionStart();
                int end = getSelectionEnd();
                // With no selection a click does nothing here; DroidWriter instead applies the
                // checked style to the text typed next.
                if (start < end) {
                    CharacterStyle span = style < 0 ? new UnderlineSpan() : new StyleSpan(style);
                    if (button.isChecked()) {
                        getText().setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        for (CharacterStyle old : getText().getSpans(start, end, span.getClass())) {
                            if (!(old instanceof StyleSpan) || ((StyleSpan) old).getStyle() == style) {
                                getText().removeSpan(old);
                            }
                        }
                    }
                }
            }
        });
    }
}
