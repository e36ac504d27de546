// Stands in for XhsEmoticonsKeyboard's EmojiDisplay (obfuscated com.sj.emoji.b_2; not served):
// replaces each emoji in a text by the app's image resource named prefix + its hex code point.
package com.sj.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class b_2 {

    /** spannableFilter: each emoji with a resource gets an image span fontSize high. */
    public static Spannable a(Context context, Spannable spannable, int fontSize, String prefix, c_2 listener) {
        String text = spannable.toString();
        for (int start = 0; start < text.length(); ) {
            int codePoint = text.codePointAt(start);
            int end = start + Character.charCount(codePoint);
            String hex = Integer.toHexString(codePoint);
            int resId = resource(context, prefix + hex);
            if (resId != 0) {
                if (listener != null) {
                    listener.a(context, spannable, hex, fontSize, start, end);
                } else {
                    Drawable drawable = context.getResources().getDrawable(resId);
                    drawable.setBounds(0, 0, fontSize, fontSize);
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            start = end;
        }
        return spannable;
    }

    /** Height of the view's font in pixels. */
    public static int a(TextView textView) {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(metrics.bottom - metrics.top);
    }

    private static int resource(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
