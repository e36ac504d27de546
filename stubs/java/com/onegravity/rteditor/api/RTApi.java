// Stands in for Android-RTEditor's RTApi (com.onegravity.rteditor, a fork; not served): the context an
// RTManager works in.
package com.onegravity.rteditor.api;

import android.content.Context;

public class RTApi {
    private final Context context;
    private final RTProxyImpl proxy;
    private final RTMediaFactoryImpl mediaFactory;

    public RTApi(Context context, RTProxyImpl proxy, RTMediaFactoryImpl mediaFactory) {
        this.context = context;
        this.proxy = proxy;
        this.mediaFactory = mediaFactory;
    }
}
