/*
 * Immutable payload naming a match item, hammer, anchor pair and source anchor index.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.AnchorPair
import java.util.UUID

data class AnchorPairAnimEvent(
    val matchItemId: UUID,
    val hammerId: UUID,
    val anchorPair: AnchorPair,
    val sourceAnchorIndex: Int
)
