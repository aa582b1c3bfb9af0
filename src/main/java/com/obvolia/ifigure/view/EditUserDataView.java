/*
 * Defines a callback that receives one PostFileInfo and a parameterless completion callback.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.PostFileInfo;

public interface EditUserDataView extends BaseUI {

    void onPostFile(PostFileInfo info);

    void onSetUserInfo();
}
