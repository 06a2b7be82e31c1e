/*
 * Hosts one debug page: it builds the page with this activity, has the page build its view in
 * onCreate, shows that view, and releases the page in onDestroy.
 */
package com.velvidex.base.debug.page

import android.app.Activity
import android.os.Bundle

import com.velvidex.base.debug.page.tabs.info.JenkinsParamView

import java.lang.ref.WeakReference

/**
 * The debug page's start: shows the build parameters.
 */
class DebugActivity : Activity() {

    /**
     * The page holds this activity only weakly, so it does not keep the activity alive.
     */
    private val page = JenkinsParamView(WeakReference(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which reads the mRootView it builds.
        page.initView()
        setContentView(page.mRootView)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy(), while the activity is still intact.
        page.release()
        super.onDestroy()
    }
}
