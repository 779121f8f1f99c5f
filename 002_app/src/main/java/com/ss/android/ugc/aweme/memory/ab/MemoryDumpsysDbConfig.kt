/*
 * Plain settings holder for a database dumpsys memory check: sample rate, interval, detail flag,
 * minimum size, hit rate and a blocked database list.
 */
package com.ss.android.ugc.aweme.memory.ab

import X.SerializedName

data class MemoryDumpsysDbConfig(
    @SerializedName("sample") val sample: Float = 0f,
    @SerializedName("interval") val interval: Long = 5 * 60 * 1000L,
    @SerializedName("detail") val fullDetail: Boolean = false,
    @SerializedName("minDb") val minDB: Long = 1024,
    @SerializedName("minHitRate") val minHitRate: Double = 0.6,
    @SerializedName("blackDb") val blackDb: List<String>? = null
)
