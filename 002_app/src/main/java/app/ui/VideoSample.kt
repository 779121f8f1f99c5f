/*
 * Holds one video playback record with its raw JSON and position index; getFlag reads
 * index-suffixed flags from that raw object.
 */
package app.ui

import org.json.JSONObject

data class VideoSample(
    val aid: String,
    val startTs: Long,
    val duration: Double?,
    val playTime: Double?,
    val finish: Boolean?,
    val blockCount: Double?,
    val blockDuration: Double?,
    val firstFrameDuration: Double?,
    val contentType: String?,
    val raw: JSONObject,
    val index: Int
) {
    // Reads the flag stored under "<prefix>_<index>" in the raw sample.
    fun getFlag(prefix: String): Boolean? {
        // For example, prefix "played" with index 2 reads "played_2".
        val key = buildString { append(prefix); append('_'); append(index) }
        return FeatureSampleUtils.readFlag(key, raw)
    }
}
