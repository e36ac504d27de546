/*
 * Adds no behaviour of its own; both constructors pass straight through to DWebView.
 */
package cn.melvorio.agency.customview;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 与H5页面互相调用JS方法的WebView(DSBridge)
 */
public class JsWebView extends DWebView {

    public JsWebView(Context context) {
        super(context);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
