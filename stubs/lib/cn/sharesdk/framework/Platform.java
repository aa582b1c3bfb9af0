// Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform). Sign-in and share services are
// not rebuilt: no client is installed, and showUser/share fail through the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return false;
    }

    /**
     * Empty in this stub, whereas ShareSDK's removeAccount clears the platform's stored
     * authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * Ignored here; in ShareSDK, true turns client sign-on off.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }

    private void fail(int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                l.onError(this, action, new Throwable(name + ": service not available")));
    }

    /** Nothing is shared, so the parameters are not kept. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageArray(String[] imageArray) {
        }
    }
}
