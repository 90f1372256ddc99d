// Stands in for ShareSDK's WechatMoments share platform: only its name, which picks it in OnekeyShare.setPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
