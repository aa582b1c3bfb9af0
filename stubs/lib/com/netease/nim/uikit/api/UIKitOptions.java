// Stand-in for the IM UIKit's UIKitOptions: the message backgrounds of the session screen.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Background of received messages (drawable id, 0 = none). */
    public int messageLeftBackground;
    /** Background of sent messages (drawable id, 0 = none). */
    public int messageRightBackground;
}
