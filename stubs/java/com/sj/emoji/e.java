// Stands in for XhsEmoticonsKeyboard's EmojiParse (obfuscated com.sj.emoji.e; not served): the
// text of an emoji code point.
package com.sj.emoji;

public class e {

    /** fromCodePoint */
    public static String a(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /** fromChar */
    public static String a(char c) {
        return String.valueOf(c);
    }
}
