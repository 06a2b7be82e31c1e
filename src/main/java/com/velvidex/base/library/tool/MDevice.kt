/*
 * Gives device ids as Strings that are never null: the OAID from MStore and the Android id from
 * system settings.
 */
package com.velvidex.base.library.tool

import android.provider.Settings

import com.velvidex.base.business.base.BaseApp

object MDevice {

    /**
     * The OAID that the device's identifier service gave, kept in MStore; "" until it has.
     */
    fun getOaid(): String = MStore.getString("key_oaid", "")

    /**
     * Settings.Secure.getString gives null when the id is absent; that becomes "".
     */
    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
