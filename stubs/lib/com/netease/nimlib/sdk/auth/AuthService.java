// Stand-in for the IM SDK's AuthService: keeps which account of this process is logged in.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;

    /** The in-memory IM has no server: any account of this process logs in. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        account = info.getAccount();
        status = StatusCode.LOGINED;
        return new InvocationFuture<>(info);
    }

    public void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}
