// Stands in for ShareSDK's Wechat share platform: only its name, which picks it in OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
