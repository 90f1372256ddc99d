// Stands in for ShareSDK's QQ share platform: only its name, which picks it in OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
