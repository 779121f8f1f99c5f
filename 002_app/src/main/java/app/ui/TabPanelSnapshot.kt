/*
 * Panels built for one tab type, with an optional group count and metadata.
 */
package app.ui

import java.util.LinkedList

data class TabPanelSnapshot(
    val tabType: Int,
    val panels: LinkedList<GiftPanelItem<out GiftContent>>,
    val firstExclusiveGroupItemCount: Int = 0,
    val metadata: SnapshotMetadata? = null
)
