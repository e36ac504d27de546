// Stands in for Spanny (com.binaryfork:spanny, obfuscated com.b.a.c_2; not served): a
// SpannableStringBuilder that appends text with spans in one call.
package com.b.a;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class c_2 extends SpannableStringBuilder {

    public c_2() {
        super("");
    }

    public c_2(CharSequence text) {
        super(text);
    }

    public c_2(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Appends text covered by each of spans. */
    public c_2 a(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    @Override
    public c_2 append(CharSequence text) {
        super.append(text);
        return this;
    }
}
