// Stands in for XhsEmoticonsKeyboard's EmojiDisplayListener (obfuscated com.sj.emoji.c_2): draws one
// emoji found in a text in place of b_2's image span.
package com.sj.emoji;

import android.content.Context;
import android.text.Spannable;

public interface c_2 {

    void a(Context context, Spannable spannable, String emojiHex, int fontSize, int start, int end);
}
