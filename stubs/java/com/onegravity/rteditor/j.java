// Stands in for Android-RTEditor's RTToolbarListener (obfuscated com.onegravity.rteditor.j): what a
// toolbar calls when the user picks an effect.
package com.onegravity.rteditor;

public interface j {

    /** onEffectSelected */
    void a(com.onegravity.rteditor.c.j effect, Object value);
}
