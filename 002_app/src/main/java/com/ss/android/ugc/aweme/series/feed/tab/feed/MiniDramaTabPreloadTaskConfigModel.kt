/*
 * Optional settings for the mini drama tab preload task, mapped by serialized key: background and
 * network retry limits, retry delay, switches for offline play and background requests, and a
 * first play delay. Every field defaults to null when absent.
 */
package com.ss.android.ugc.aweme.series.feed.tab.feed

import app.SerializedKey

data class MiniDramaTabPreloadTaskConfigModel(
    @SerializedKey("max_background_retry_count")
    val maxBackgroundRetryCount: Int? = null,
    @SerializedKey("network_retry_count")
    val networkRetryCount: Int? = null,
    @SerializedKey("network_retry_delay_ms")
    val networkRetryDelayMs: Long? = null,
    @SerializedKey("enable_offline_play")
    val offlinePlayEnable: Boolean? = null,
    @SerializedKey("enable_background_request")
    val enableBackgroundRequest: Boolean? = null,
    @SerializedKey("enable_first_play_delay")
    val enableFirstPlayDelay: Boolean? = null,
    @SerializedKey("first_play_delay_ms")
    val firstPlayDelayMs: Long? = null
)
