/*
 * Counts activities that are started but not stopped to tell foreground from background. When the
 * count drops to zero it stamps the time, and when it next rises from zero it passes the whole
 * seconds since then to adInfo. The companion's instance is set in onCreate, but the subclass must
 * set appInfo and adInfo. App assigns both before calling super.onCreate(), and they must be in
 * place before the app first comes back from the background.
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppInfo

/**
 * The base Application: holds the app's answers and the activity the user sees, and hands the
 * time spent in the background, in seconds, to adInfo when the app comes back.
 */
open class BaseApp : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * MStore, MDevice, MScreen and ChannelUtils read this; reading it before onCreate runs
         * throws, as it is lateinit.
         */
        lateinit var instance: BaseApp
        lateinit var appInfo: IAppInfo
        lateinit var adInfo: IAdInfo
        /**
         * Replaced each time an activity starts, so it holds the one started most recently.
         */
        var topActivity: Activity? = null

        fun isDebug(): Boolean = appInfo.isDebug()
    }

    private var startedActivities = 0
    /**
     * Stays null until the app first goes to the background, so the first start after launch
     * triggers no ad call.
     */
    private var backgroundSince: Long? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        topActivity = activity
        // The post-increment compares the old count, so only the step from 0 to 1 counts. Moving
        // between activities starts the new one before the old one stops, which keeps the count
        // above zero. Example: coming back after 31,999 ms passes 31, by integer division.
        if (startedActivities++ == 0) {
            backgroundSince?.let { adInfo.showSplashHotActivityAd((SystemClock.elapsedRealtime() - it) / 1000) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The pre-decrement stamps the time only when the last started activity stops.
        if (--startedActivities == 0) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
