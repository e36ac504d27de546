// Stands in for DSBridge's DWebView, X5 flavour (wendu.dsbridge, not served), over the X5 WebView
// stand-in. The page and the app talk through the "_dsbridge" JavaScript object:
//  - page -> app: _dsbridge.call(method, argsJson, callbackName) runs the app object's
//    @JavascriptInterface method(JSONObject args, CompletionHandler) on the main thread; complete(v)
//    calls window[callbackName](v) in the page. A synchronous method(JSONObject args) is run the
//    same way; what it returns (if anything) goes to the callback.
//  - app -> page: callHandler(name, args[, onReturnValue]) calls window._dsbridgeHandlers[name](...args);
//    what it returns (a string, else as JSON) comes back through _dsbridge.returnValue(id, value).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;

public class DWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<OnReturnValue> returnHandlers = new SparseArray<>();
    private Object javascriptInterface;
    private int callId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** The object whose @JavascriptInterface methods the page may call. */
    public void setJavascriptInterface(Object object) {
        javascriptInterface = object;
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        final int id = ++callId;
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        final String code = "(function(){var h=window._dsbridgeHandlers&&window._dsbridgeHandlers[" + JSONObject.quote(method)
                + "];var r=h?h.apply(null," + new JSONArray(Arrays.asList(args)) + "):undefined;"
                + "_dsbridge.returnValue(" + id + ",typeof r=='string'?r:JSON.stringify(r));})()";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(code, null);
            }
        });
    }

    private class Bridge {

        /**
         * The page gets nothing back from this call: the target runs later on the main thread, and
         * any result reaches the page only through callbackName. In DSBridge a synchronous native
         * method's value is returned by the call itself, and native methods run on the bridge's
         * own thread rather than the main thread.
         */
        @JavascriptInterface
        public void call(final String method, final String argsJson, final String callbackName) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    invoke(method, argsJson, callbackName);
                }
            });
        }

        @JavascriptInterface
        public void returnValue(final int id, final String value) {
            mainHandler.post(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    OnReturnValue handler = returnHandlers.get(id);
                    if (handler != null) {
                        returnHandlers.remove(id);
                        handler.onValue(value);
                    }
                }
            });
        }
    }

    private void invoke(String method, String argsJson, final String callbackName) {
        try {
            Method target;
            try {
                target = javascriptInterface.getClass().getMethod(method, JSONObject.class, CompletionHandler.class);
            } catch (NoSuchMethodException e) {
                target = javascriptInterface.getClass().getMethod(method, JSONObject.class);
            }
            if (target.getAnnotation(JavascriptInterface.class) == null) {
                return;
            }
            JSONObject args = argsJson == null || argsJson.isEmpty() ? new JSONObject() : new JSONObject(argsJson);
            CompletionHandler handler = new CompletionHandler() {
                @Override
                public void complete(String value) {
                    final String code = "window[" + JSONObject.quote(callbackName) + "]&&window["
                            + JSONObject.quote(callbackName) + "](" + JSONObject.quote(value) + ")";
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript(code, null);
                        }
                    });
                }
            };
            if (target.getParameterTypes().length == 2) {
                target.invoke(javascriptInterface, args, handler);
            } else {
                Object value = target.invoke(javascriptInterface, args);
                if (value != null) {
                    handler.complete(String.valueOf(value));
                }
            }
        } catch (JSONException | ReflectiveOperationException e) {
            android.util.Log.w("DWebView", "call " + method + " failed", e);
        }
    }
}
