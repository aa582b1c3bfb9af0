package com.solvanex.zorelib.bean;

/**
 * The server's answer to every call: {"code":200,"msg":"...","data":...}. Code 200 is success,
 * 401 means the token is unknown or expired (log in again), any other code is an error whose text
 * is msg.
 */
public class BaseEntity<T> {
    public static final int SUCCESS = 200;
    public static final int RELOGIN = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
