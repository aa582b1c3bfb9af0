// Stand-in for the IM SDK's InvocationFuture: the in-memory IM finishes each call at once, so the
// callback gets the outcome as soon as it is set.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final T result;
    private final int code;

    /** A call that succeeded with result. */
    public InvocationFuture(T result) {
        this.result = result;
        this.code = 200;
    }

    /** A call that failed with code. */
    public InvocationFuture(int code) {
        this.result = null;
        this.code = code;
    }

    public void setCallback(RequestCallback<T> callback) {
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }
}
