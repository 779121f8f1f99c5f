/*
 * Video model carrying an optional intent, aid and ids plus a required node id, which getNodeId
 * returns.
 */
package app.ui

import android.content.Intent

/** 视频Model */
data class VideoModel(val intent: Intent?,
                      val aid: String?,
                      val ids: String?,
                      private val nodeId: String): BaseVideoModel() {
    override fun getNodeId() = nodeId

    /**
     * Combines aid, ids, intent and nodeId with multiplier 31, nulls as 0.
     */
    override fun hashCode(): Int {
        var result = aid?.hashCode() ?: 0
        result = result * 31 + (ids?.hashCode() ?: 0)
        result = result * 31 + (intent?.hashCode() ?: 0)
        return result * 31 + nodeId.hashCode()
    }

    override fun toString(): String =
        "VideoModel(aid=$aid, ids=$ids, intent=$intent, nodeId=$nodeId)"
}
