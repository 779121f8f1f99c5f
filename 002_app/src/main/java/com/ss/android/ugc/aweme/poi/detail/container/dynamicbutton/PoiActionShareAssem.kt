/*
 * Tracks share actions from the dynamic button bar. The enter-from value in the share params
 * chooses bottom-bar or header tracking, and the share button's order is reported with it.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import app.ui.AbilityLocator
import app.ui.AssemFragmentHelper
import app.ui.PoiTracker

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.share.PoiDetailShareAssem

class PoiActionShareAssem : PoiDetailShareAssem() {

    override fun reportShare() {
        if (shareParams().enterFrom == "bottom_operate_btn") {
            val plugin = AbilityLocator.getAbilityContainer(this)
            val order = shareParams().operateBtnOrder
            // The page finder comes from the fragment found for this assem, not from
            // getPageFinder() as in the other button assems.
            val pageFinder = PageFinder.via(AssemFragmentHelper.findFragment(this))
            PoiTracker.reportBottomClick(pageFinder, plugin, order, "share")
        } else {
            val plugin = AbilityLocator.getAbilityContainer(this)
            val order = shareParams().operateBtnOrder
            val pageFinder = PageFinder.via(AssemFragmentHelper.findFragment(this))
            PoiTracker.reportHeaderClick(pageFinder, plugin, order, "share")
        }
    }
}
