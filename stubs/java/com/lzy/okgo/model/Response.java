// Stands in for OkGo's com.lzy.okgo.model.Response (library not served): the outcome handed to
// a callback, either a converted body or the exception that ended the request.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** The HTTP status, or -1 when no reply came. */
    public int code() {
        return code;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }
}
