/*
 * Green screen entrance in the slide panel. A click marks the host item's sticker as selected in
 * the green screen UI API; bind and release both clear that selection.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.legacy.StickerConfig2

class GreenScreenSlideComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {

    private val activity: FragmentActivity by viewModelDelegate(nxu, FragmentActivity::class.java, null)
    private val recordGreenScreenUIApi by propertyDelegate(nxu, RecordGreenScreenUIApi::class.java, null)

    override fun getFeature(): EditFeature = EditFeature.GREEN_SCREEN

    override fun getPanelType(): PanelType10 = PanelType10.SLIDE

    private val sceneFactory: () -> StickerConfig2 = { StickerConfig2() }

    override fun getSceneProvider(): () -> StickerConfig2 = sceneFactory

    override fun onClick(event: ClickEvent8, config: StickerConfig2) {
        super.onClick(event, config)
        // Selection is keyed by the host item's `stickerId`, the same key that `onRelease` clears.
        recordGreenScreenUIApi?.setEntranceSelected(hostItem().stickerId, true)
    }

    /**
     * Binding reuses the release path, so a freshly bound entrance always starts unselected.
     */
    override fun onBind(event: ClickEvent8, store: Any?) {
        onRelease(event)
    }

    override fun onRelease(event: ClickEvent8) {
        recordGreenScreenUIApi?.setEntranceSelected(hostItem().stickerId, false)
    }
}
