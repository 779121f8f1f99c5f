/*
 * Tab data: string-keyed positions, gift statuses by Long id, a nullable panel list and metadata,
 * and the first exclusive group count.
 */
package app.ui

import java.util.LinkedList

data class GiftTabDataSnapshot(
    val positionIndex: Map<String, Int>,
    val renderMetadata: SnapshotMetadata?,
    val firstExclusiveGroupItemCount: Int,
    val forceInsertMetrics: Map<Long, GiftStatus>,
    val renderBridge: LinkedList<GiftPanelItem<out GiftContent>>?
)
