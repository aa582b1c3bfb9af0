/*
 * Defines one parameterless callback, so no list data reaches the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;

public interface ChangePhoneView extends BaseUI {
    void onArticleList();
}
