/*
 * Tells build flavours apart by an exact match on BaseApp.appInfo.flavor(); appInfo must be set
 * first.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

object FlavorUtils {

    /** The review (shenhe) build. */
    fun isShenHeApp(): Boolean = BaseApp.appInfo.flavor() == "shenhe"

    fun isClipApp(): Boolean = BaseApp.appInfo.flavor() == "clip"
}
