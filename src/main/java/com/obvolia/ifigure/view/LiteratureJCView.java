/*
 * Defines callbacks for a comment list, a CommentInfo, a LiteratureJCInfo result and four
 * parameterless success signals. It matches LiteratureWZView method for method except for the
 * detail type.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureJCInfo;

public interface LiteratureJCView extends BaseUI {
    void onCommentList(CommentListInfo info);

    void onCommentLikeSuccess();

    void onAddCommentSuccess(CommentInfo info);

    void onSetLikeSuccess();

    void onLiteratureJC(LiteratureJCInfo info);

    void onSetCollectSuccess();

    void onUninterestedLiterature();
}
