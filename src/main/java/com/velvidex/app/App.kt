/*
 * Gives BaseApp the app's answers and counts launches.
 */
package com.velvidex.app

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore

class App : BaseApp() {

    override fun onCreate() {
        appInfo = AppInfoImpl()
        adInfo = AdInfoImpl()
        super.onCreate()
        // This runs after super.onCreate(), which sets the BaseApp.instance that MStore reads, so
        // the first launch stores 1.
        MStore.putInt("key_open_app_times", MStore.getInt("key_open_app_times") + 1)
    }
}
