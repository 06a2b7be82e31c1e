/*
 * Robolectric tests of the app's start-up and of the answers AppInfoImpl gives: versions, channel
 * and device ids, login and locks, guest login, the shell config per market channel, JS params,
 * the hot-start splash and the debug page. Robolectric builds App and runs its onCreate before
 * each test, so every test starts with one counted launch. Tests change state through the "MStore"
 * preferences, AppCache.Group.data, BaseApp.appInfo and the package's CHANNEL meta-data.
 */
package com.velvidex.app

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.debug.page.DebugActivity
import com.velvidex.base.library.tool.MStore

import java.time.Duration

import org.cocos2dx.lib.R as EngineR
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads BaseApp.appInfo afresh and sees a Variant assigned partway
     * through a test.
     */
    private val info get() = BaseApp.appInfo
    /**
     * The prefix of the expected vivo and oppo pages.
     */
    private val privacy = "https://privacy.example/app/privacy/qzzdym/qzzdym"

    /** The app as another flavour or group would build it. */
    private class Variant(val flavorName: String = "toufang", val groupName: String = "g7") : IAppInfo by AppInfoImpl() {
        override fun flavor() = flavorName
        override fun group() = groupName
    }

    /**
     * Writes the same file that MStore reads, mode 0 being MODE_PRIVATE. commit() is synchronous,
     * so the next read sees the values.
     */
    private fun store(edit: SharedPreferences.Editor.() -> Unit) =
        app.getSharedPreferences("MStore", 0).edit().apply(edit).commit()

    /**
     * Reinstalls the app's package with CHANNEL as its only meta-data, then reads appShellConfig.
     * ChannelUtils asks PackageManager on each call, so it sees the new channel.
     */
    private fun shell(channel: String): JSONObject {
        val pkg = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_META_DATA)
        pkg.applicationInfo!!.metaData = Bundle().apply { putString("CHANNEL", channel) }
        shadowOf(app.packageManager).installPackage(pkg)
        return info.appShellConfig
    }

    @Test
    fun startSetsTheAppsAnswersAndCountsLaunches() {
        assertTrue(app is App && info is AppInfoImpl && BaseApp.adInfo is AdInfoImpl)
        // Robolectric's own onCreate call counted the first launch; the call below counts a
        // second.
        assertEquals(1, MStore.getInt("key_open_app_times"))
        app.onCreate()
        assertEquals(2, MStore.getInt("key_open_app_times"))
    }

    @Test
    fun versionIsTheDebugOverrideWhenSet() {
        assertEquals("1.1.1" to 111, info.appVersion() to info.appVersionCode())
        // Stored debug version keys override the built name and code.
        store { putString("key_debug_app_version_name", "2.0.0").putInt("key_debug_app_version_code", 200) }
        assertEquals("2.0.0" to 200, info.appVersion() to info.appVersionCode())
    }

    @Test
    fun channelAndDeviceIds() {
        // With nothing stored, the OAID is "", and the test expects deviceId() to follow it.
        assertEquals("default" to "", info.channel() to info.oaid())
        store { putString("key_oaid", "oaid-1") }
        assertEquals("oaid-1" to "oaid-1", info.oaid() to info.deviceId())
        // Robolectric lets a test write the secure Android id that MDevice reads.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        assertEquals("a1b2", info.androidId())
    }

    @Test
    fun accountLocksAndCustomerService() {
        assertFalse(info.isLogin() || info.isLock())
        store { putString("key_user_token", "token").putBoolean("key_lock_two", true) }
        assertTrue(info.isLogin() && info.isLockTwo() && info.isLock() && !info.isLockOne())
        // A customerId of only a space is expected to give "0", as if none were set.
        AppCache.Group.data = AppCache.GroupData(customerId = " ")
        assertEquals("0", info.keFuId())
        AppCache.Group.data = AppCache.GroupData(customerId = "42")
        assertEquals("42", info.keFuId())
    }

    @Test
    fun guestLoginButton() {
        // Expected: the default build hides guest login, the review flavour shows it, group g5
        // hides it with the default flavour, and clip shows it even in g5.
        assertFalse(info.showGuestLoginButton())
        BaseApp.appInfo = Variant(flavorName = "shenhe")
        assertTrue(info.showGuestLoginButton())
        BaseApp.appInfo = Variant(groupName = "g5")
        assertFalse(info.showGuestLoginButton())
        BaseApp.appInfo = Variant(flavorName = "clip", groupName = "g5")
        assertTrue(info.showGuestLoginButton())
    }

    @Test
    fun shellConfigPerMarketChannel() {
        // Each call installs another channel. Oppo without a lock has no custom_privacy key at
        // all, unlike huawei's empty one.
        assertEquals("", shell("huawei").getString("custom_privacy"))
        assertEquals("https://docs.qq.com/doc/DUFRNbHFEcmpQRFR4", shell("honor").getString("custom_privacy"))
        assertEquals("https://docs.qq.com/doc/DUFRXdXBxbVN2eExE", shell("xiaomi").getString("custom_agreement"))
        assertEquals("$privacy-vivo-a-privacy.html", shell("vivo").getString("custom_privacy"))
        assertFalse(shell("oppo").has("custom_privacy"))
        val other = shell("default")
        // getBoolean throws if the key is absent, so checkBoxIsSelected must be present and false.
        assertFalse(other.has("custom_privacy") || other.has("IS_NEED_SKIP_CALLBACK_G5") || other.getBoolean("checkBoxIsSelected"))
        assertEquals("请配置备案号", other.getString("filingNumber"))
    }

    @Test
    fun shellConfigForLockedOppoAndG5() {
        // Lock one plus group g5 on oppo turns on the forced game background and the G5 callback
        // skip, and moves the agreement to the oppo page.
        store { putBoolean("key_lock_one", true) }
        BaseApp.appInfo = Variant(groupName = "g5")
        val locked = shell("oppo")
        assertTrue(locked.getBoolean("FORCE_USE_GAME_BG") && locked.getBoolean("IS_NEED_SKIP_CALLBACK_G5"))
        assertEquals("$privacy-oppo-agreement.html", locked.getString("custom_agreement"))
    }

    @Test
    fun jsParamsHoldTheAppsCurrentFields() {
        // Called for its side effect of installing the honor channel. jsPrams then carries that
        // channel, so it is built from current values at each read.
        shell("honor")
        assertEquals("2093" to "honor", info.jsPrams.run { getString("appId") to getString("channel") })
    }

    @Test
    fun hotSplashOpensOnlyAfterLaunchCountAndHotTime() {
        // A hot time of 30 seconds; showAd stays 0, and this is the first launch.
        AppCache.Group.data = AppCache.GroupData(hotTime = 30)
        // DebugActivity serves only as an activity to move through start and stop.
        val controller = Robolectric.buildActivity(DebugActivity::class.java).setup()
        // Stopping drops BaseApp's count to 0 and stamps the time. The fake clock then moves on,
        // and restarting calls adInfo with the seconds away. nextStartedActivity removes the
        // intent it returns, so each call sees only its own start.
        fun awayAndBack(seconds: Long): Boolean {
            controller.pause().stop()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
            controller.restart().resume()
            return shadowOf(controller.get()).nextStartedActivity?.component?.className == SplashHotActivity::class.java.name
        }
        // Being away 31 seconds opens the splash; exactly 30 seconds does not.
        assertTrue(awayAndBack(31))
        assertFalse(awayAndBack(30))
        // A showAd of 1 on this first launch, and later lock two, each keep the splash from
        // opening.
        AppCache.Group.data.showAd = 1
        assertFalse(awayAndBack(31))
        AppCache.Group.data.showAd = 0
        store { putBoolean("key_lock_two", true) }
        assertFalse(awayAndBack(31))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun debugPageListsTheBuildParameters() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        // associate keeps insertion order and collapses repeated keys. A size of 14 therefore also
        // shows that the keys are distinct, and first() is row 0.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.debug_info_key)!!.text.toString() to it.findViewById<TextView>(R.id.debug_info_value)!!.text.toString()
        }
        assertEquals(14, rows.size)
        assertEquals("init_ks_sdk_when_lock" to "0", rows.entries.first().toPair())
        assertEquals("111" to "g7-zideyiman", rows["version_code"] to rows["BRANCH"])
        val key = list.getChildAt(0).findViewById<TextView>(R.id.debug_info_key)!!
        // Key cells are expected to be at least 110 dp wide, measured in pixels.
        assertTrue(key.width >= 110 * activity.resources.displayMetrics.density)
    }

    @Test
    fun engineStringsResolveAtTheirIds() {
        // The engine library's string ids are expected to resolve to these English labels in the
        // merged resources.
        val ids = listOf(EngineR.string.done, EngineR.string.go, EngineR.string.next, EngineR.string.search, EngineR.string.send)
        assertEquals(listOf("Done", "Go", "Next", "Search", "Send"), ids.map(app::getString))
    }
}
