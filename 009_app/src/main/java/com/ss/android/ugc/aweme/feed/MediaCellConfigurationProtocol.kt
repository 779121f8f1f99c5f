/*
 * Identifies chat media-video feed cells by their cell type string. It binds each one by tagging
 * its view and passing the component to CardBinder with a new CellComponentAssembler.
 */
package com.ss.android.ugc.aweme.feed

import app.ui.CardBinder
import app.ui.CellComponentAssembler
import app.ui.CellParams
import app.ui.ChatContentType
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class MediaCellConfigurationProtocol : MediaVideoCellConfigurationProtocol {

    override fun isMediaVideoCell(params: CellParams): Boolean {
        // This is an exact, case-sensitive string match.
        return params.cellType == "cell_dm_media_video"
    }

    override fun bindCell(
        component: BaseCellContentComponent<out ChatContentType>,
        params: CellParams
    ) {
        component.view.setTag(R.id.cell_component, true)
        CardBinder.bind(component, null, CellComponentAssembler(component))
    }
}
