// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): its NAME for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
