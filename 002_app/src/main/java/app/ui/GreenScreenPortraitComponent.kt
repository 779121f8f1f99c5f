/*
 * Portrait entrance shown in the slide panel. A click runs the base click handling, then notifies
 * the green screen UI API, if one is resolved, that the portrait entrance was clicked.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.legacy.StickerConfig2

class GreenScreenPortraitComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {

    private val activity: FragmentActivity by viewModelDelegate(nxu, FragmentActivity::class.java, null)
    /**
     * Nullable; when absent, a click does only the base handling.
     */
    private val recordGreenScreenComponent by propertyDelegate(nxu, RecordGreenScreenUIApi::class.java, null)

    override fun getFeature(): EditFeature = EditFeature.PORTRAIT

    override fun getPanelType(): PanelType10 = PanelType10.SLIDE

    private val sceneFactory: () -> StickerConfig2 = { StickerConfig2() }

    override fun getSceneProvider(): () -> StickerConfig2 = sceneFactory

    override fun onClick(event: ClickEvent8, config: StickerConfig2) {
        super.onClick(event, config)
        recordGreenScreenComponent?.onPortraitEntranceClick()
    }
}
