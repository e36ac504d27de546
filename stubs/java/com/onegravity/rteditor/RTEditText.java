// Stands in for Android-RTEditor's RTEditText (com.onegravity.rteditor, a fork; not served): an
// EditText whose content is read and written as HTML, with the fork's single text watcher.
package com.onegravity.rteditor;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.onegravity.rteditor.a.a.b_2;
import com.onegravity.rteditor.a.a.f;

public class RTEditText extends EditText {

    /** The fork's MyWatcher: told the text after each change. */
    public interface a_2 {
        void a(Editable s);
    }

    RTManager manager;
    private TextWatcher watcher;

    public RTEditText(Context context) {
        super(context);
    }

    public RTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows content: HTML when rich, else plain text. */
    public void setRichTextEditing(boolean rich, String content) {
        setText(rich && content != null ? Html.fromHtml(content) : content);
    }

    /** getText(RTFormat): the content as HTML. */
    public String a(b_2 format) {
        return Html.toHtml(getText());
    }

    /** getRichText(RTFormat) */
    public f b(b_2 format) {
        return new f(a(format));
    }

    public void setMyWatcher(final a_2 myWatcher) {
        h();
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                myWatcher.a(s);
            }
        };
        addTextChangedListener(watcher);
    }

    /** Removes the watcher set by setMyWatcher. */
    public void h() {
        if (watcher != null) {
            removeTextChangedListener(watcher);
            watcher = null;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (manager != null) {
            manager.updateToolbar(this);
        }
    }
}
