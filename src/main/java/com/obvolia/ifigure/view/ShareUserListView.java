/*
 * Defines callbacks for a UserShareListInfo result and a separate UserSearchInfo search list, both
 * delivered to one implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.UserSearchInfo;
import com.obvolia.ifigure.bean.UserShareListInfo;

import java.util.List;

public interface ShareUserListView extends BaseUI {
    void onUserShareList(UserShareListInfo info);

    void onSearchList(List<UserSearchInfo> data);
}
