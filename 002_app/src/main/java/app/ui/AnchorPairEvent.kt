/*
 * Immutable anchor-pair event carrying a match item id, hammer id, anchor pair and source anchor
 * index.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.AnchorPair
import java.util.UUID

data class AnchorPairEvent(
    val matchItemId: UUID,
    val hammerId: UUID,
    val anchorPair: AnchorPair,
    val sourceAnchorIndex: Int
)
