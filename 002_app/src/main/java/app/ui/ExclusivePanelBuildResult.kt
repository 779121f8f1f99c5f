/*
 * Pairs built gift panels with the first exclusive group's item count.
 */
package app.ui

import java.util.LinkedList

data class ExclusivePanelBuildResult(
    val panels: LinkedList<GiftPanelItem<out GiftContent>>,
    val firstExclusiveGroupItemCount: Int
)
