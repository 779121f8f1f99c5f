/*
 * Filter entrance: a click records a `click_filter_entrance` event through `ClickNextTracker`,
 * then asks the filter panel API to show its panel.
 */
package app.ui

import app.legacy.StickerConfig2

class FilterEntranceComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {

    /**
     * Non-null delegate, so the click calls it directly without a check.
     */
    private val filterPanelApi: FilterPanelApi by viewModelDelegate(nxu, FilterPanelApi::class.java, null)

    override fun getFeature(): EditFeature = EditFeature.FILTER

    private val sceneFactory: () -> StickerConfig2 = { StickerConfig2() }

    override fun getSceneProvider(): () -> StickerConfig2 = sceneFactory

    override fun onClick(event: ClickEvent8, config: StickerConfig2) {
        super.onClick(event, config)

        ClickNextTracker.track("click_filter_entrance")
        filterPanelApi.showPanel(true)
    }
}
