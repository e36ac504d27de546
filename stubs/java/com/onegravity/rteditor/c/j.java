// Stands in for Android-RTEditor's Effects (obfuscated com.onegravity.rteditor.c.j): the text effects
// a toolbar can select; each constant applies itself to a range of text as spans.
package com.onegravity.rteditor.c;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Only five effects are defined; the library's Effects also has strikethrough, superscript,
 * subscript, typeface, background colour, alignment, bullet, number, indentation and link.
 */
public final class j {
    /** BOLD (Boolean) */
    public static final j a = new j(0);
    /** ITALIC (Boolean) */
    public static final j b = new j(1);
    /** UNDERLINE (Boolean) */
    public static final j c = new j(2);
    /** FONTSIZE (Integer, pixels) */
    public static final j g = new j(3);
    /** FONTCOLOR (Integer, ARGB) */
    public static final j h = new j(4);

    private final int kind;

    private j(int kind) {
        this.kind = kind;
    }

    private boolean isMine(Object span) {
        switch (kind) {
            case 0:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case 1:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case 2:
                return span instanceof UnderlineSpan;
            case 3:
                return span instanceof AbsoluteSizeSpan;
            default:
                return span instanceof ForegroundColorSpan;
        }
    }

    private Object span(Object value) {
        switch (kind) {
            case 0:
                return new StyleSpan(Typeface.BOLD);
            case 1:
                return new StyleSpan(Typeface.ITALIC);
            case 2:
                return new UnderlineSpan();
            case 3:
                return new AbsoluteSizeSpan((Integer) value);
            default:
                return new ForegroundColorSpan((Integer) value);
        }
    }

    private static Object value(Object span) {
        if (span instanceof AbsoluteSizeSpan) {
            return ((AbsoluteSizeSpan) span).getSize();
        }
        if (span instanceof ForegroundColorSpan) {
            return ((ForegroundColorSpan) span).getForegroundColor();
        }
        return Boolean.TRUE;
    }

    /** The effect's value over start..end: Boolean.TRUE / the size or colour, or null when absent. */
    public Object valueAt(Spanned text, int start, int end) {
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (isMine(span) && text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                return value(span);
            }
        }
        return null;
    }

    /** Sets the effect on start..end to value (false / null removes it); an empty range marks typing there. */
    public void apply(Spannable text, int start, int end, Object value) {
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!isMine(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (start == end && (spanStart > start || spanEnd < start)) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(span(value(span)), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(span(value(span)), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (value != null && !Boolean.FALSE.equals(value)) {
            text.setSpan(span(value), start, end, start == end
                    ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
