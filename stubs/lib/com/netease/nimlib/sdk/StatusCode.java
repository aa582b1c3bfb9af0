// Stand-in for the IM SDK's StatusCode: the login state of the in-memory IM.
package com.netease.nimlib.sdk;

public enum StatusCode {
    /** Not logged in, or logged out. */
    UNLOGIN,
    LOGINED
}
