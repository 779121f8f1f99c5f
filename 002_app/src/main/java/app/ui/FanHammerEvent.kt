/*
 * Immutable fan hammer hit: match item, side flag, fans' anchor id, hit count, optional community
 * heart info plus its string form, and affected anchor pairs.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.AnchorPair
import com.bytedance.android.livesdkapi.depend.model.live.match.CommunityHeartMeInfo
import java.util.UUID

data class FanHammerEvent(
    val matchItemId: UUID,
    val isSelfSide: Boolean,
    val fansAnchorId: Long,
    val hammerCount: Int,
    val communityHeartMeInfo: CommunityHeartMeInfo?,
    val communityHeartMeInfoStr: String,
    val affectedAnchorPairs: List<AnchorPair>
)
