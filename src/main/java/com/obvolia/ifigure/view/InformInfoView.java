/*
 * Defines a callback that takes a List of PostFileInfo, unlike EditUserDataView's single object,
 * plus a parameterless one.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.PostFileInfo;

import java.util.List;

public interface InformInfoView extends BaseUI {

    void onPostFile(List<PostFileInfo> info);

    void onTipoffUser();
}
