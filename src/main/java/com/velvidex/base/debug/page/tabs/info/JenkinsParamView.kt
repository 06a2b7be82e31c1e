/*
 * Shows the build parameters packed into the app as a key/value list in the debug panel. initView
 * inflates a RecyclerView layout and fills an InfoAdapter with the rows that getData parses from a
 * fixed JSON-like string.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog

import java.lang.ref.WeakReference

import org.json.JSONObject

class JenkinsParamView(weakActivity: WeakReference<Activity?>) : BaseView(weakActivity) {

    override fun initView() {
        // If the activity has already been collected, nothing is inflated and this call leaves
        // mRootView as it was.
        weakActivity.get()?.run activity@{
            LayoutInflater.from(this).run {
                mRootView = inflate(R.layout.debug_plugin_list, null) as ViewGroup
                val infoList = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)

                val linearLayoutManager = LinearLayoutManager(this@activity, LinearLayoutManager.VERTICAL, false)
                infoList?.layoutManager = linearLayoutManager

                val infoAdapter = InfoAdapter(this@activity).apply {
                    // 110 dp is converted to pixels for the current screen density before it is
                    // set as keyMinWidth.
                    keyMinWidth = MScreen.dp2px(110)
                }
                infoAdapter.updateData(getData())
                infoList?.adapter = infoAdapter
            }
        }
    }

    override fun release() {

    }

    private fun getData(): ArrayList<InfoData> {
        // Build parameters written by Jenkins at packaging time
        val jenkinsParam = "{init_ks_sdk_when_lock:0,BUILD_USER:builder,use_a_launch_theme:false,BRANCH:g7-zideyiman,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-ALIYUN_MAN_CHANNEL,version_code:111,version_name:1.1.1,STR_DESC:-,BUILD_NUMBER:948,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}"
        MLog.d("JenkinsParamView", "Jenkins打包参数: $jenkinsParam")

        var jsonObject = JSONObject()
        try {
            // Encoding as ISO-8859-1 and then decoding as UTF-8 leaves ASCII-only text, such as
            // this string, unchanged.
            val transcoded = jenkinsParam.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
            MLog.d("JenkinsParamView", "转码后Jenkins打包参数: $transcoded")
            jsonObject = JSONObject(transcoded)
        } catch (e: Exception) {
            // On a parse or encoding error the empty JSONObject created above is kept, so the
            // panel shows no rows instead of crashing.
            MLog.e("JenkinsParamView", "Jenkins参数异常, ${e.message}")
        }

        val resultList = ArrayList<InfoData>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // optString turns any value type into text, so entries such as 948 or false are listed
            // as strings.
            val value = jsonObject.optString(key)
            resultList.add(InfoData(key, value, 1))
        }
        return resultList
    }

}
