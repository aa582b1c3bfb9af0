/*
 * Defines one callback that passes a CommentMsgInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CommentMsgInfo;

public interface CommectMsgView extends BaseUI {
    void onCommentMsg(CommentMsgInfo info);
}
