// Stand-in for ShareSDK's stored sign-in data (cn.sharesdk.framework.PlatformDb); nobody signs in, so it is empty.
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
