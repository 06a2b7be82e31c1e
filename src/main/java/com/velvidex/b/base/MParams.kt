/*
 * Builds request and JS parameters as one JSONObject. with() starts an empty one, and putDefault()
 * adds BaseApp.appInfo's fields to that same object and returns it, so calls chain.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp

import org.json.JSONObject

/**
 * Request and JS parameters; putDefault() adds the app's common fields.
 */
class MParams private constructor() {

    val params = JSONObject()

    fun putDefault(): MParams = apply {
        BaseApp.appInfo.run {
            // BaseApp.appInfo must be assigned first, or the lateinit read throws; a key already
            // present is overwritten.
            params.put("appId", appId()).put("pkgId", pkgId()).put("product", product())
                .put("channel", channel()).put("appVersion", appVersion()).put("appVersionCode", appVersionCode())
                .put("os", os()).put("oaid", oaid()).put("androidId", androidId())
        }
    }

    companion object {
        fun with(): MParams = MParams()
    }
}
