// Stand-in for the IM UIKit's MsgViewHolderBase: shows one custom message of the session screen
// through the content layout and bind steps of a subclass.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected Context context;
    protected IMMessage message;
    private View view;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** Background of a received message (drawable id, 0 = none). */
    protected int leftBackground() {
        return NimUIKit.getOptions().messageLeftBackground;
    }

    /** Background of a sent message (drawable id, 0 = none). */
    protected int rightBackground() {
        return NimUIKit.getOptions().messageRightBackground;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** Inflates the content layout into frame and binds message to it. */
    public void bind(FrameLayout frame, IMMessage message, boolean received) {
        this.context = frame.getContext();
        this.message = message;
        this.view = frame;
        LayoutInflater.from(context).inflate(getContentResId(), frame, true);
        inflateContentView();
        bindContentView();
        int background = received ? leftBackground() : rightBackground();
        if (background != 0) {
            frame.setBackgroundResource(background);
        }
    }
}
