/*
 * Configures story photo cells: it applies only when the cell type matches the story photo cell
 * type, and binding passes the component to AssemUtils.configure with a callback that hands its
 * argument to bindExtras.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo

import app.ui.ActualReceiver
import app.ui.AssemUtils
import app.ui.BannerContext
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class StoryPhotoCellConfig : StorySubCellConfigurationProtocol {
    override fun bindCell(component: BaseCellContentComponent<out ActualReceiver>, ae: BannerContext) {
        AssemUtils.configure(component, null) { component.bindExtras(it) }
    }

    override fun isApplicable(ae: BannerContext): Boolean = ae.getCellType() == StoryPhotoViewHolder.CELL_TYPE
}
