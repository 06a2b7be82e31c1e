/*
 * Builds the shell configuration JSON: a G5 skip-callback flag, an unchecked checkbox default,
 * channel-specific privacy policy and user agreement addresses, and a filing number entry. Each
 * call returns a new object. Only the first matching market channel in the when block adds its
 * custom entries.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.GroupUtils

import org.json.JSONObject

/**
 * 贝壳网络配置
 */
object ShellConfig {

    fun shellInfo(): JSONObject {
        val shellConfig = JSONObject()
        // The product name appears twice, as folder and as file stem, so each channel page is this
        // prefix plus a suffix such as -vivo-a-privacy.html.
        val urlPrefix = "https://privacy.example/app/privacy/${BaseApp.appInfo.product()}/${BaseApp.appInfo.product()}"
        if (GroupUtils.isG5()) shellConfig.put("IS_NEED_SKIP_CALLBACK_G5", true)
        shellConfig.put("checkBoxIsSelected", false)

        // 渠道自定义配置
        when {
            // The checks run in order and the first true one wins. A channel that matches none of
            // them gets no custom_privacy or custom_agreement keys.
            ChannelUtils.isMarketHuaWei() -> {
                shellConfig.put("custom_privacy", "")
                shellConfig.put("custom_agreement", "")
            }

            ChannelUtils.isMarketHonor() -> {
                // 荣耀 提供
                shellConfig.put("custom_privacy", "https://docs.qq.com/doc/DUFRNbHFEcmpQRFR4")
                shellConfig.put("custom_agreement", "https://docs.qq.com/doc/DUFRjRUNNVWpCV29m")
            }

            ChannelUtils.isMarketXiaomi() -> {
                // 小米 提供
                shellConfig.put("custom_privacy", "https://docs.qq.com/doc/DUHRNeHZBRGJsYW9s")
                shellConfig.put("custom_agreement", "https://docs.qq.com/doc/DUFRXdXBxbVN2eExE")
            }

            ChannelUtils.isMarketOppo() -> {
                // OPPO 适配方案
                if (AppCache.Lock.isLock()) {
                    // 强制使用背景图片
                    shellConfig.put("FORCE_USE_GAME_BG", true)
                    // OPPO渠道使用oppo专用的隐私政策、用户协议链接
                    shellConfig.put("custom_privacy", "${urlPrefix}-oppo-privacy.html")
                    shellConfig.put("custom_agreement", "${urlPrefix}-oppo-agreement.html")
                }
                // This check runs after the lock check rather than instead of it. When both hold,
                // it overwrites both links and sets FORCE_USE_GAME_BG back to false. When neither
                // holds, this branch adds nothing.
                if (BaseApp.appInfo.containA()) {
                    shellConfig.put("OPPO_ENTER_A", true)
                    shellConfig.put("FORCE_USE_GAME_BG", false)
                    // OPPO渠道使用oppo专用的隐私政策、用户协议链接
                    shellConfig.put("custom_privacy", "${urlPrefix}-oppo--privacy.html")
                    shellConfig.put("custom_agreement", "${urlPrefix}-oppo--agreement.html")
                }
            }

            ChannelUtils.isMarketViVo() -> {
                // vivo适配
                shellConfig.put("custom_privacy", "${urlPrefix}-vivo-a-privacy.html")
                shellConfig.put("custom_agreement", "${urlPrefix}-vivo-a-agreement.html")
            }
        }
        // This comes after the when block, so every channel, matched or not, carries the
        // filingNumber key.
        shellConfig.put("filingNumber", "请配置备案号")
        return shellConfig
    }
}
