// Stand-in for the IM SDK's SessionTypeEnum: the in-memory IM has P2P sessions only.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None,
    P2P
}
