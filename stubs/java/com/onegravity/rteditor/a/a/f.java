// Stands in for Android-RTEditor's RTText (obfuscated com.onegravity.rteditor.a.a.f): an editor's
// content in one format.
package com.onegravity.rteditor.a.a;

public class f {
    private final CharSequence text;

    public f(CharSequence text) {
        this.text = text;
    }

    /** getText */
    public CharSequence c() {
        return text;
    }
}
