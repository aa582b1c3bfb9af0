// Stand-in for the IM UIKit's MsgViewHolderThumbBase: only the thumbnail edge the app reads.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

public class MsgViewHolderThumbBase {
    /** Half the screen width, in pixels. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
