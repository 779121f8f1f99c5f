/*
 * Process-wide mutable holder for a web view tracking config, which is null until assigned, and a
 * start time captured when the object is first initialized.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa.settings

import X.SerializedName

object PnsRawWebViewTrackSettings {

    data class TrackConfig(
        @SerializedName("enable")
        @JvmField
        val enable: Boolean = false,
        @SerializedName("url_contains")
        @JvmField
        val urlContains: List<String> = emptyList(),
    )

    @JvmField
    var trackConfig: TrackConfig? = null

    @JvmField
    var startTime = System.currentTimeMillis()
}
