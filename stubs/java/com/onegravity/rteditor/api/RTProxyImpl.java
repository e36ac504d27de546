// Stands in for Android-RTEditor's RTProxyImpl: the activity the editor opens screens from.
package com.onegravity.rteditor.api;

import android.app.Activity;

public class RTProxyImpl {
    private final Activity activity;

    public RTProxyImpl(Activity activity) {
        this.activity = activity;
    }
}
