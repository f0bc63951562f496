/*
 * Constants shared across the app: the log tag SplashActivity logs under, the app id
 * TTAdManagerHolder starts the ad SDK with, and the code ids ad requests name their slots by.
 */
package org.cocos2dx.javascript;

public class Config {

    public static final String LogTag = "WDNativePlatform";

    // 穿山甲应用和广告位id：占位值，换成游戏自己的
    public static final String AppId = "5000000";
    public static final String SplashId = "887000001";
    public static final String RewardId = "945000001";
    public static final String FullScreenId = "945000002";
    public static final String NativeExpressId = "945000003";
    public static final String NativeExpressBannerId = "945000004";
    public static final String InsertId = "945000005";
    public static final String BANNER = "945000006";
}
