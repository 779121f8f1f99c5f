/*
 * Settings for collecting object paths: an enable switch, limits, activity and fragment watching
 * with optional class lists, a delay and a minimum level.
 */
package com.ss.android.ugc.aweme.memory.ab

import X.SerializedName

data class MemoryObjPathCollectConfig(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("leak_ms") val leakTimeMs: Long = 5_000L,
    @SerializedName("max_obj") val maxObjects: Int = 10_000,
    @SerializedName("same_cls") val includeSameClass: Boolean = true,
    @SerializedName("fork_child") val forkChildProcess: Boolean = false,
    @SerializedName("watch_act") val watchActivity: Boolean = true,
    @SerializedName("watch_frag") val watchFragment: Boolean = false,
    @SerializedName("act_cls") val activityClasses: List<String>? = null,
    @SerializedName("frag_cls") val fragmentClasses: List<String>? = null,
    @SerializedName("delay_ms") val delayMs: Long = 60_000L,
    @SerializedName("min_level") val minJavaLevel: Int = 3,
)
