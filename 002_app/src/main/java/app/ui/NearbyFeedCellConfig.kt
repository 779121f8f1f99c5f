/*
 * Card config of type 0 whose text shows the adjusted card index when ranking is on, otherwise
 * empty.
 */
package app.ui

import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem

class NearbyFeedCellConfig(assem: NearbyFeedCellAssem) : BaseCardConfig() {
    override fun cardType() = 0

    override var textProvider: () -> String = {
        if (assem.shouldShowRank) "${assem.adjustedCardIndex}" else ""
    }

    override val cellHolder: NearbyCellViewHolder = AssemCellViewHolder(assem, 9)
}
