/*
 * Shows a selected shop's name and address, plus an optional action text that opens a route when
 * tapped. onBind fills the views from ShopInfoData, and shows the action only when ctaLink has a
 * value. onShown reports a show event under that same condition. The page finder used for that
 * report is resolved either lazily or through a cached field, depending on the settings mode.
 */
package com.ss.android.ugc.aweme.poi.osp.component

import app.ui.EventReporter
import app.ui.PageFinderSettings
import app.ui.PoiOrderSubmitShopSelectModuleBinding
import app.ui.ThinDividerStyleHelper
import app.ui.ViewBindingDelegate
import app.ui.bindClickListener
import app.ui.findFragment
import app.ui.gone
import app.ui.hasValue
import app.ui.visible
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.osp.repo.model.ShopInfoData
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import online.lihon.tiktok.R

class PoiOrderSubmitShopSelectAssem : BaseSlashReusedComponent<ShopInfoData>() {
    private var pageFinder: PageFinder? = null

    // A negative mode resolves the page finder lazily instead of caching it on first use
    private val pageFinderMode = PageFinderSettings.mode
    val viewBinding: PoiOrderSubmitShopSelectModuleBinding by ViewBindingDelegate {
        PoiOrderSubmitShopSelectModuleBinding.bind(containerView)
    }
    private val pageFinderLazy: Lazy<PageFinder>? = if (pageFinderMode < 0) lazy {
        PageFinder.via(findFragment())
    } else null

    private fun obtainPageFinder(): PageFinder {
        // With a non-negative mode, the first lookup is stored in pageFinder and reused.
        // pageFinderLazy is non-null only when the mode is negative, so the !! holds on that
        // branch.
        return if (pageFinderMode < 0) pageFinderLazy!!.value else pageFinder ?: PageFinder.via(findFragment()).apply {
            pageFinder = this
        }
    }

    override fun getPageInfo(): String {
        val shopInfoData = data
        if (shopInfoData != null) {
            // Null fields are dropped before joining. For example, shopId "12", poiId null and
            // poiName "Cafe" give "12_Cafe". If all three are null, the empty result falls back to
            // assemKey.
            return listOfNotNull(shopInfoData.shopId, shopInfoData.poiId, shopInfoData.poiName)
                .joinToString("_")
                .takeIf { it.isNotEmpty() } ?: assemKey
        }
        return assemKey
    }

    override fun onBind(shopInfoData: ShopInfoData) {
        super.onBind(shopInfoData)
        val layout = viewBinding.contentLayout
        ThinDividerStyleHelper.applyStyle(layout, host, ThinDividerStyleHelper.THIN_DIVIDER_HEIGHT, layout)
        viewBinding.totalView.text = shopInfoData.poiName ?: ""
        viewBinding.addressView.text = shopInfoData.poiAddress ?: ""
        // A null or empty ctaText falls back to the default label.
        viewBinding.countView.text = shopInfoData.ctaText?.takeIf { it.isNotEmpty() } ?: "Change store"
        if (shopInfoData.ctaLink.hasValue()) {
            viewBinding.countView.visible()
            val countView = viewBinding.countView
            bindClickListener({
                SmartRouter.buildRoute(
                    countView.context,
                    shopInfoData.ctaLink ?: ""
                ).open()
            }, countView)
            // Returning here skips the gone() call below, which hides the action when there is no
            // link.
            return
        }
        viewBinding.countView.gone()
    }

    override fun getLayoutResId(): Int {
        return R.layout.eba
    }

    override fun onShown() {
        super.onShown()
        if (data?.ctaLink.hasValue()) {
            EventReporter.reportShow(host, obtainPageFinder(), "c10814.d9386")
        }
    }
}
