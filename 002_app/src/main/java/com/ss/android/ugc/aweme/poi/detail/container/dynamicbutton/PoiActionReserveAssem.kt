/*
 * Tracks clicks on the reserve shop button together with the button order. The enter method
 * click_bottom_bar counts as a bottom-bar click; any other value, including missing favorite args,
 * counts as a header click.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import app.ui.AbilityLocator
import app.ui.PoiTracker

class PoiActionReserveAssem : PoiActionShopButtonBaseAssem() {

    override fun reportButtonClick() {
        val position = getFavoriteArgs()?.detailCallback?.operateBtnOrder
        if (getFavoriteArgs()?.detailCallback?.enterMethod == "click_bottom_bar") {
            val plugin = AbilityLocator.getAbilityContainer(this)
            PoiTracker.reportBottomClick(getPageFinder(), plugin, position, "reserve")
        } else {
            val plugin = AbilityLocator.getAbilityContainer(this)
            PoiTracker.reportHeaderClick(getPageFinder(), plugin, position, "reserve")
        }
    }

}
