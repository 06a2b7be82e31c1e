/*
 * Answers IAppInfo queries for the app. Most identity values are constants, while version, login,
 * lock state, customer id and device ids are read at call time from MStore, AppCache and MDevice.
 * The shell config and JS params are built again on every call. The guest-login decision combines
 * build flags, group checks and that shell config.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig

import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun appName(): String {
        return "自得亿满"
    }

    override fun product(): String {
        return "qzzdym"
    }

    override fun applicationId(): String {
        return "com.juoed.zdym"
    }

    override fun appId(): String {
        return "2093"
    }

    override fun pkgId(): String {
        return "1698"
    }

    override fun appVersion(): String {
        // A version name stored under the debug key overrides the built-in 1.1.1, and
        // appVersionCode does the same with 111.
        return MStore.getString("key_debug_app_version_name", "1.1.1")
    }

    override fun appVersionCode(): Int {
        return MStore.getInt("key_debug_app_version_code", 111)
    }

    override fun adSdkVersion(): String {
        return "7.4.2.1"
    }

    override fun buglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    override fun channel(): String {
        return ChannelUtils.getChannel()
    }

    override fun companyName(): String {
        return "Example Co."
    }

    override fun deviceId(): String {
        // deviceId and oaid both return MDevice.getOaid(), so the two always agree.
        return MDevice.getOaid()
    }

    override fun flavor(): String {
        return "toufang"
    }

    override fun gameType(): String {
        return "cocos"
    }

    override fun jsKeyG10(): String {
        return ""
    }

    override fun publicKeyG1(): String {
        return ""
    }

    override fun group(): String {
        return "g7"
    }

    override fun keFuId(): String {
        // A blank customerId, including one that is only whitespace, maps to "0", so callers never
        // receive an empty id.
        return if (AppCache.Group.data.customerId.isNotBlank()) AppCache.Group.data.customerId else "0"
    }

    override fun isLogin(): Boolean {
        return AppCache.User.isLogin()
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun isLockOne(): Boolean {
        return AppCache.Lock.getLockOne()
    }

    override fun isLockTwo(): Boolean {
        return AppCache.Lock.getLockTwo()
    }

    override fun isLock(): Boolean {
        return AppCache.Lock.isLock()
    }

    override fun marketChannelUi(): String {
        return "default"
    }

    override fun showGuestLoginButton(): Boolean {
        // The checks run left to right with short-circuiting: debug build, then isShenHeApp, then
        // G5 together with isClipApp, then the showGuestBtn flag in the shell config. That config
        // is only fetched, and so rebuilt, when every earlier check is false, and a missing flag
        // counts as false.
        return BaseApp.isDebug() || FlavorUtils.isShenHeApp() || ((GroupUtils.isG5() && FlavorUtils.isClipApp())
                || BaseApp.appInfo.appShellConfig.optBoolean("showGuestBtn", false))
    }

    override fun getAppShellConfig(): JSONObject {
        // ShellConfig.shellInfo() creates a new JSONObject each time, so changes made to the
        // returned object are not seen by later calls.
        return ShellConfig.shellInfo()
    }

    override fun getJsPrams(): JSONObject {
        return MParams.with().putDefault().params
    }

    override fun getOppoKey(): String {
        return "0"
    }

    override fun getOppoSecret(): String {
        return "0"
    }

    override fun wxAppId(): String {
        return "YOUR_WX_APP_ID"
    }

    override fun os(): String {
        return "android"
    }

    override fun oaid(): String {
        return MDevice.getOaid()
    }

    override fun androidId(): String {
        return MDevice.getAndroidId()
    }

    override fun containA(): Boolean = false

    override fun showPrivacyConfirm(): Boolean {
        return false
    }
}
