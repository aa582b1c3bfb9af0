/*
 * Defines one callback that delivers a LiteratureZPInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LiteratureZPInfo;

public interface IssueArticleView extends BaseUI {
    void onLiteratureZP(LiteratureZPInfo info);
}
