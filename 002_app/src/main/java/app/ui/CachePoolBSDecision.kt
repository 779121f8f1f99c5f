/*
 * Carries one item's planning result: the chosen bitrate and level, the download flag, priority,
 * quality loss, estimated download time and score snapshot, with defaults marking values that are
 * not set.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate

data class CachePoolBSDecision(
    val aweme: Aweme? = null,
    var videoIndex: Int = -1,
    var selectedBitrate: SimBitRate? = null,
    val bitrateIndex: Int = -1,
    var shouldDownload: Boolean = false,
    var priority: Int = -1,
    val qualityLoss: Double = Double.MAX_VALUE,
    val estDownloadTime: Double = Double.MAX_VALUE,
    var snapshot: Map<String, Any?> = emptyMap(),
)
