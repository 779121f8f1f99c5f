/*
 * Shows a banner in the SKU panel: onPanelInit looks up the banner container, then onPanelReady
 * subscribes to the view model's banner event and passes each value, with that container, to
 * bannerHelper.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.assem

import android.widget.FrameLayout
import common.AssemSubscriber
import app.ui.BannerEventKey
import app.ui.BannerPresenter4
import online.lihon.tiktok.R

class SkuWaistBannerAssem : SkuPanelBaseAssem(){

    val bannerHelper = BannerPresenter4(this)
    var bannerContainer: FrameLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.b05
    }
    override fun onPanelInit() {
        bannerContainer = contentView.findViewById(R.id.erw)
    }

    override fun onPanelReady() {
        AssemSubscriber.subscribe(this, viewModel, BannerEventKey.INSTANCE, null, {
            bannerHelper.showBanner(bannerContainer, it)
        }, 6)
    }
}
