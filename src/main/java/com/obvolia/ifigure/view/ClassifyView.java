/*
 * Defines callbacks for a ClassifyListAllInfo list, a ClassifyListInfo result, a String message
 * and one parameterless signal. The interface imposes no call order.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.ClassifyListAllInfo;
import com.obvolia.ifigure.bean.ClassifyListInfo;

import java.util.List;

public interface ClassifyView extends BaseUI {
    void onClassifyListAll(List<ClassifyListAllInfo> info);

    void onClassifyList(ClassifyListInfo info);

    void onSettingHobby(String message);

    void onsettingHobbydelClassify();
}
