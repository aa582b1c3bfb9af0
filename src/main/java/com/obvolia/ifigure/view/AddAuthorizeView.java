/*
 * Defines one callback that delivers a List of AuthorizeInfo entries to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AuthorizeInfo;

import java.util.List;

public interface AddAuthorizeView extends BaseUI {

    void onAuthorize(List<AuthorizeInfo> info);
}
