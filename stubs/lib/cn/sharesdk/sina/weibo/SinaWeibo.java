// Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk.sina.weibo.SinaWeibo): its NAME for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
