/*
 * Render inputs for a gift panel: nullable panel lists and metadata, plus the first exclusive
 * group count.
 */
package app.ui

import java.util.LinkedList

data class GiftPanelRenderSnapshot(
    val renderBridge: LinkedList<GiftPanelItem<out GiftContent>>?,
    val renderMetadata: SnapshotMetadata?,
    val firstExclusiveGroupItemCount: Int,
    val interactiveRenderBridge: LinkedList<GiftPanelItem<out GiftContent>>?
)
