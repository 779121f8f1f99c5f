/*
 * Ties the post growth card to feed cells: matchesCell picks cells by name, and bindComponent
 * hands their content component to CardBinder.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.CardBinder
import app.ui.CellParams
import app.ui.ChatContentType
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardCellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class CreationPostGrowthFeedCardConfig : CreationFeedCardCellConfigurationProtocol {
    override fun matchesCell(cell: CellParams): Boolean {
        // This is an exact, case-sensitive string match, so any other cell name returns false.
        return cell.cellName() == "cell_creation_post_growth"
    }

    override fun bindComponent(component: BaseCellContentComponent<out ChatContentType>, cell: CellParams) {
        // The cell argument is unused; CardBinder gets null and a lambda that returns the same
        // component.
        CardBinder.bind(component, null) { component }
    }
}
