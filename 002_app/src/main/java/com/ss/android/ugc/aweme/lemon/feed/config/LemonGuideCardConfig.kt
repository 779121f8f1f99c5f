/*
 * Treats a banner context as the lemon guide cell when its resolved cell type equals
 * "cell_lemon_fyp_guide". It binds a component by calling AssemUtils.setup with a null second
 * argument and an empty block.
 */
package com.ss.android.ugc.aweme.lemon.feed.config

import app.ui.ActualReceiver
import app.ui.AssemUtils
import app.ui.BannerContext
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

class LemonGuideCardConfig : LemonCellConfigurationProtocol {
    override fun isGuideCell(ae: BannerContext): Boolean =
        ae.resolveCellType() == "cell_lemon_fyp_guide"

    override fun bindComponent(
        component: BaseCellContentComponent<out ActualReceiver>,
        ae: BannerContext
    ) {
        AssemUtils.setup(component, null) {
        }
    }
}
