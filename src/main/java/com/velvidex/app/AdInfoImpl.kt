/*
 * Supplies the ad settings behind IAdInfo: fixed SDK app ids, ad position ids and initKsAdSdk
 * answering false, plus the check that decides whether the hot-start splash ad appears when the
 * app comes back from the background.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {

    /**
     * All four conditions must hold: stored open count above isShowAd(), background duration above
     * hotTime, isLockTwo() false and a valid ad SDK. For example, 3 opens against 2 and a duration
     * of 45 against 30 open the splash on the top activity.
     */
    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        val isDayNum: Boolean = MStore.getInt("key_open_app_times") > AppCache.Group.data.isShowAd()
        val isDayTime: Boolean = appInBackgroundDuration > AppCache.Group.data.hotTime.toLong()
        if (isDayNum && isDayTime && !BaseApp.appInfo.isLockTwo() && MixAdManager.adSdkIsValid_2()) {
            SplashHotActivity.start(BaseApp.topActivity)
        }
    }

    override fun ttAppId(): String {
        return "YOUR_TT_APP_ID"
    }

    override fun gdtAppId(): String {
        return "YOUR_GDT_APP_ID"
    }

    override fun ksAppId(): String {
        return "YOUR_KS_APP_ID"
    }

    override fun adPosBanner(): Int {
        return 1010271
    }

    override fun adPosFixedPosition(): Int {
        return 1010268
    }

    override fun adPosFullscreen(): Int {
        return 0
    }

    override fun adPosInsertScreen(): Int {
        return 1010270
    }

    override fun adPosRewardVideo(): Int {
        return 1010269
    }

    override fun adPosSplash(): Int {
        return 1010266
    }

    override fun adPosStaticImage(): Int {
        return 1010267
    }

    override fun initKsAdSdk(): Boolean {
        return false
    }
}
