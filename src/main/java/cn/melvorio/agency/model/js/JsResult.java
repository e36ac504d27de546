/*
 * Wraps a success flag with a result of any type, for replies to web pages.
 */
package cn.melvorio.agency.model.js;

/**
 * A reply to a web page.
 */
public class JsResult {
    private boolean success;
    /**
     * Typed as Object so any value, or null, can be returned.
     */
    private Object result;

    public JsResult() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
