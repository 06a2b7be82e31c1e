/*
 * Reads the CHANNEL value from the package's manifest meta-data and compares it with fixed market
 * names.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager

import com.velvidex.base.business.base.BaseApp

object ChannelUtils {

    /**
     * The channel that the package carries in the manifest's CHANNEL meta-data.
     */
    fun getChannel(): String = BaseApp.instance.run {
        // Asks PackageManager on every call, so a reinstalled package's new value shows at once. A
        // package with no meta-data, or no CHANNEL string, gives "".
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL")
    } ?: ""

    /**
     * An exact, case-sensitive match; "" matches no market.
     */
    fun isMarketHuaWei(): Boolean = getChannel() == "huawei"

    fun isMarketHonor(): Boolean = getChannel() == "honor"

    fun isMarketXiaomi(): Boolean = getChannel() == "xiaomi"

    fun isMarketOppo(): Boolean = getChannel() == "oppo"

    fun isMarketViVo(): Boolean = getChannel() == "vivo"
}
