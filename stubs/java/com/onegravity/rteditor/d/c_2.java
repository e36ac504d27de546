// Stands in for Android-RTEditor's RTTypeface (obfuscated com.onegravity.rteditor.d.c_2): a font a
// toolbar may be told about (the app only receives it).
package com.onegravity.rteditor.d;

public class c_2 {
}
