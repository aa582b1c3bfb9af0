/*
 * Declares the same seven callbacks as LiteratureJCView, differing only in taking LiteratureWZInfo
 * instead of LiteratureJCInfo. An implementer can therefore handle both with parallel code.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CommentInfo;
import com.obvolia.ifigure.bean.CommentListInfo;
import com.obvolia.ifigure.bean.LiteratureWZInfo;

public interface LiteratureWZView extends BaseUI {
    void onCommentList(CommentListInfo info);

    void onCommentLikeSuccess();

    void onAddCommentSuccess(CommentInfo info);

    void onLiteratureWZ(LiteratureWZInfo info);

    void onSetLikeSuccess();

    void onSetCollectSuccess();

    void onUninterestedLiterature();
}
