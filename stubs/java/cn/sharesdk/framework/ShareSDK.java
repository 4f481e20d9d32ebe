// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): hands out the Platform for a name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
