/*
 * Defines one callback that passes a List of CourseInfo items.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CourseInfo;

import java.util.List;

public interface CouserView extends BaseUI {
    void onCouserList(List<CourseInfo> info);
}
