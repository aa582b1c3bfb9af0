// Stand-in for the IM SDK's NotificationFoldStyle (kept as state only).
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL
}
