package com.solvanex.zorelib.exception;

import com.solvanex.zorelib.bean.BaseEntity;

import rx.Subscriber;

/**
 * Delivers an answer that BasePresenterCml.transform unwrapped: the data to _onNext, a server error
 * to _onError with its message, an expired login to reLogin, a failed connection to _onError.
 */
public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    /** A non-success answer of the server, raised by BasePresenterCml.transform. */
    public static class ServerException extends RuntimeException {
        public final int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerException && ((ServerException) e).code == BaseEntity.RELOGIN) {
            reLogin(e.getMessage());
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else {
            _onError("网络连接失败");
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String message);

    public abstract void reLogin(String message);
}
