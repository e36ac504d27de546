// Stands in for Android-RTEditor's RTEditText (com.onegravity.rteditor, a fork; not served): an
// EditText whose content is read and written as HTML, with the fork's single text watcher.
package com.onegravity.rteditor;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** getText(RTFormat): the content as HTML; like the editor's own converter, text characters
     *  beyond ASCII (Chinese, emoji) stay as they are, where android.text.Html writes them as &#N;. */
    public String a(b_2 format) {
        Matcher m = Pattern.compile("&#(\\d+);").matcher(Html.toHtml(getText()));
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int c = Integer.parseInt(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(c > 0x7E ? new String(Character.toChars(c)) : m.group()));
        }
        m.appendTail(out);
        return out.toString();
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
