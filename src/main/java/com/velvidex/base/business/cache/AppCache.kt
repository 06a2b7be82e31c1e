/*
 * Holds the server's group config in memory and reads the login and lock flags from MStore on
 * every call, so a value just stored is seen at once.
 */
package com.velvidex.base.business.cache

import com.velvidex.base.library.tool.MStore

object AppCache {

    /**
     * The server's group config, held in memory: customerId, hotTime in seconds and the launch
     * count after which ads show.
     */
    class GroupData(var customerId: String = "", var hotTime: Int = 0, var showAd: Int = 0) {
        /**
         * Returns the raw launch-count threshold, not a yes or no.
         */
        fun isShowAd(): Int = showAd
    }

    object Group {
        /**
         * Replaced whole or edited in place; until then every field has its default, "" or 0.
         */
        var data = GroupData()
    }

    object User {
        /**
         * Logged in means a stored token that is not empty.
         */
        fun isLogin(): Boolean = MStore.getString("key_user_token", "").isNotEmpty()
    }

    object Lock {
        fun getLockOne(): Boolean = MStore.getBoolean("key_lock_one")

        fun getLockTwo(): Boolean = MStore.getBoolean("key_lock_two")

        fun isLock(): Boolean = getLockOne() || getLockTwo()
    }
}
