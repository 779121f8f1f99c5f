/*
 * Holds one ranking entrance state: its entry, text, rank, icon and animation info. equals and
 * hashCode compare only the entry's entrance type, rank type and extra, the text, isTop and the
 * animation type, so states that differ only in rank, icon or layout compare equal.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.model.message.RankAnimationInfo

internal class RankInfo2(
    var rankEntry: RankDataHolder,
    var text: String,
    val isTop: Boolean,
    val isCompact: Boolean,
    val rank: Long,
    val isFirst: Boolean,
    var animationInfo: RankAnimationInfo?,
    val icon: ImageModel,
    var previousEntry: RankDataHolder,
    val layoutType: Int
) {
    /**
     * Set at construction, so a copy gets its own creation time.
     */
    val createTime = System.currentTimeMillis()

    fun copy(): RankInfo2 {
        return RankInfo2(rankEntry, text, isTop, isCompact, rank, isFirst, animationInfo, icon, previousEntry, layoutType)
    }

    override fun hashCode(): Int {
        // A null animationInfo adds 0, and equals also treats a null animation type as 0.
        return ((((rankEntry.entranceType.hashCode() * 31 + rankEntry.rankType.type) * 31 + rankEntry.extra.type) * 31 + text.hashCode()) * 31) + (animationInfo?.type?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null) return false

        other as RankInfo2

        return rankEntry.entranceType == other.rankEntry.entranceType &&
                rankEntry.rankType == other.rankEntry.rankType &&
                rankEntry.extra == other.rankEntry.extra &&
                text == other.text &&
                isTop == other.isTop &&
                ((animationInfo?.type ?: 0) == (other.animationInfo?.type ?: 0))
    }
}
