/*
 * Reads and writes typed values in the private SharedPreferences file "MStore"; a missing key
 * gives 0, false or the caller's default.
 */
package com.velvidex.base.library.tool

import android.content.Context
import android.content.SharedPreferences

import com.velvidex.base.business.base.BaseApp

/**
 * The app's key-value store, on SharedPreferences.
 */
object MStore {

    /**
     * Looked up on each access, so BaseApp.instance must already be set; Android returns the same
     * cached object for the same name.
     */
    private val store: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("MStore", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int = 0): Int = store.getInt(key, default)

    /**
     * apply() updates memory at once and writes to disk later, so a read straight afterwards sees
     * the new value.
     */
    fun putInt(key: String, value: Int) = store.edit().putInt(key, value).apply()

    /**
     * A stored null falls back to the default.
     */
    fun getString(key: String, default: String): String = store.getString(key, default) ?: default

    fun getBoolean(key: String): Boolean = store.getBoolean(key, false)
}
