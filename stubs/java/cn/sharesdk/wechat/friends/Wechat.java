// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the name of the WeChat chat
// platform, passed to ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
