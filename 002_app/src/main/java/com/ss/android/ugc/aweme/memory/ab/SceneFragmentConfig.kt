/*
 * An on/off switch and an optional name list, off and null by default.
 */
package com.ss.android.ugc.aweme.memory.ab

import X.SerializedName

data class SceneFragmentConfig(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("fragmentList") val fragmentList: List<String>? = null
)
