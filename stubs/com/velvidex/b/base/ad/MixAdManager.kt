// Stand-in for the ad SDKs' manager, which is not rebuilt here: the SDK counts as ready.
package com.velvidex.b.base.ad

object MixAdManager {

    fun adSdkIsValid_2(): Boolean = true
}
