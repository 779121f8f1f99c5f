/*
 * Claims cells whose type is exactly cell_live_sfv_post and binds their content component through
 * CardBinder.
 */
package com.ss.android.ugc.aweme.live.sfv.special

import app.CardBinder
import app.CellParams
import app.ChatContentType
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class LiveSfvPostCardConfigImpl : LiveSfvPostCellConfigurationProtocol {
    override fun bindComponent(baseCellContentComponent: BaseCellContentComponent<out ChatContentType>, params: CellParams) {
        // Passes null as the second argument and a lambda that returns the same component.
        CardBinder.bind(baseCellContentComponent, null, { baseCellContentComponent })
    }

    override fun matchesCellType(params: CellParams): Boolean {
        // Exact, case-sensitive comparison, so any other type string returns false.
        if (params.cellType() == "cell_live_sfv_post") {
            return true
        }
        return false
    }
}
