// Stand-in for the IM UIKit's SessionCustomization: the plain session screen has nothing to
// customise.
package com.netease.nim.uikit.api.model.session;

public class SessionCustomization {
}
