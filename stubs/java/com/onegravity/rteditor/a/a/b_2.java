// Stands in for Android-RTEditor's RTFormat (obfuscated com.onegravity.rteditor.a.a.b_2): the text
// formats an RTEditText gives its content in.
package com.onegravity.rteditor.a.a;

public class b_2 {
    /** HTML */
    public static final b_2 c = new b_2();
}
