/*
 * Defines two list callbacks, one with ClassifyListAllInfo items and one with ReqClassifyInfo
 * items. The interface imposes no order between them.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ReqClassifyInfo;

import java.util.List;

public interface AddClassifyView extends BaseUI {
    void onAllClassify(List<ClassifyListAllInfo> info);

    void onReqClassify(List<ReqClassifyInfo> info);
}
