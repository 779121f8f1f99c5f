/*
 * Tracks clicks on the order shop button together with the button order from the favorite args.
 * The enter method click_bottom_bar counts as a bottom-bar click.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import app.ui.AbilityLocator
import app.ui.PoiTracker

class PoiActionOrderAssem : PoiActionShopButtonBaseAssem() {

    override fun reportButtonClick() {
        val position = getFavoriteArgs()?.detailCallback?.operateBtnOrder
        // Missing args or callback fall to the header branch.
        if (getFavoriteArgs()?.detailCallback?.enterMethod == "click_bottom_bar") {
            val plugin = AbilityLocator.getAbilityContainer(this)
            PoiTracker.reportBottomClick(getPageFinder(), plugin, position, "order")
        } else {
            val plugin = AbilityLocator.getAbilityContainer(this)
            PoiTracker.reportHeaderClick(getPageFinder(), plugin, position, "order")
        }
    }

}
