/*
 * Picks one of three POI banners whenever a page is selected. The choice comes from the panel's
 * entry source and the current aweme's POI data. The chosen banner's container gets 0 through
 * updateVisibility and the other two get 8. A controller for that banner is then fetched or
 * created and bound to the current aweme. Scroll callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.panel.PoiAmusementPanel

class PoiBannerPageListener(
    val panel: PoiAmusementPanel
) : PageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Any other source value falls back to the collect banner.
        val amusementBannerType = when (panel.eventParams.from) {
            "POI_AMUSEMENT_ENTRANCE" -> {
                val poiAmusement = panel.currentAweme()?.poiDataStruct?.poiAmusement
                when {
                    // With no amusement data the collect banner is used, so the amusement banner
                    // needs amusement data that lacks a name or a child location area.
                    poiAmusement == null -> BannerType7.COLLECT_BANNER
                    // A POI with both a name and a child location area shows the collect banner.
                    !StringUtils4.isEmpty(poiAmusement.name) &&
                        !StringUtils4.isEmpty(poiAmusement.childLocationArea) -> {
                        BannerType7.COLLECT_BANNER
                    }
                    else -> BannerType7.AMUSEMENT_BANNER
                }
            }
            "POI_AI_SUMMARY_ENTRANCE" -> BannerType7.AI_SUMMARY_BANNER
            else -> BannerType7.COLLECT_BANNER
        }
        // The three branches have the same shape; only the container, lazy and cached-controller
        // fields differ.
        when (amusementBannerType) {
            BannerType7.AMUSEMENT_BANNER -> {
                panel.amusementBannerContainer?.let { updateVisibility(0, it) }
                panel.collectBannerContainer?.let { updateVisibility(8, it) }
                panel.aiSummaryBannerContainer?.let { updateVisibility(8, it) }
                val controller =
                    if (panel.showTestInfo < 0) {
                        panel.amusementBannerLazy.value as PoiBannerController?
                    } else {
                        panel.amusementBannerController
                            ?: panel.fragment?.let { AwemeConfigHolder2.getInstance().createAmusementBannerController(it) }
                                .also { panel.amusementBannerController = it }
                    }
                // bindAweme gets the current aweme even when it is null; with no controller,
                // nothing is bound.
                controller?.bindAweme(panel.currentAweme())
            }
            BannerType7.COLLECT_BANNER -> {
                panel.collectBannerContainer?.let { updateVisibility(0, it) }
                panel.amusementBannerContainer?.let { updateVisibility(8, it) }
                panel.aiSummaryBannerContainer?.let { updateVisibility(8, it) }
                val controller =
                    if (panel.showTestInfo < 0) {
                        panel.collectBannerLazy.value as PoiBannerController?
                    } else {
                        panel.collectBannerController
                            ?: panel.fragment?.let { AwemeConfigHolder2.getInstance().createCollectBannerController(it) }
                                .also { panel.collectBannerController = it }
                    }
                controller?.bindAweme(panel.currentAweme())
            }
            BannerType7.AI_SUMMARY_BANNER -> {
                panel.aiSummaryBannerContainer?.let { updateVisibility(0, it) }
                panel.amusementBannerContainer?.let { updateVisibility(8, it) }
                panel.collectBannerContainer?.let { updateVisibility(8, it) }
                val controller =
                    if (panel.showTestInfo < 0) {
                        panel.aiSummaryBannerLazy.value as PoiBannerController?
                    } else {
                        panel.aiSummaryBannerController
                            ?: panel.fragment?.let { AwemeConfigHolder2.getInstance().createAiSummaryBannerController(it) }
                                .also { panel.aiSummaryBannerController = it }
                    }
                controller?.bindAweme(panel.currentAweme())
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
