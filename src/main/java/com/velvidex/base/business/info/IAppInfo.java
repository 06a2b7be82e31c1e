/*
 * Identity, build, account and shell answers the app gives the base library. The library reads
 * them through BaseApp.appInfo, for example in MParams.putDefault(), FlavorUtils, GroupUtils and
 * BaseApp.isDebug().
 */
package com.velvidex.base.business.info;

import org.json.JSONObject;

/**
 * What the app tells the base library about itself. A Java interface, so that
 * getAppShellConfig() is also the Kotlin property appShellConfig.
 */
public interface IAppInfo {
    String appName();
    String product();
    String applicationId();
    String appId();
    String pkgId();
    String appVersion();
    int appVersionCode();
    String adSdkVersion();
    String buglyId();
    String channel();
    String companyName();
    String deviceId();
    /**
     * FlavorUtils compares this exactly with "shenhe" and "clip".
     */
    String flavor();
    String gameType();
    String jsKeyG10();
    String publicKeyG1();
    /**
     * GroupUtils compares this exactly with "g5".
     */
    String group();
    String keFuId();
    boolean isLogin();
    boolean isDebug();
    boolean isLockOne();
    boolean isLockTwo();
    boolean isLock();
    String marketChannelUi();
    boolean showGuestLoginButton();
    JSONObject getAppShellConfig();
    /**
     * Kotlin reads this as the property jsPrams.
     */
    JSONObject getJsPrams();
    String getOppoKey();
    String getOppoSecret();
    String wxAppId();
    String os();
    String oaid();
    String androidId();
    boolean containA();
    boolean showPrivacyConfirm();
}
