/*
 * Defines one parameterless success callback on top of the BaseUI contract.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface AddArticleView extends BaseUI {
    void onUserInfoSuccess();
}
