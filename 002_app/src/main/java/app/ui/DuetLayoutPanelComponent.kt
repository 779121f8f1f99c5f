/*
 * Connects the duet layout entry to an optional layout API component. A click runs the base
 * entrance handling and then opens the layout panel only when that component was injected.
 */
package app.ui

import app.legacy.StickerConfig2
import kotlin.jvm.internal.AwS539S0100000_36_I1

class DuetLayoutPanelComponent(nxu: DiContainer) : BaseEntranceComponent(nxu) {
    override val panelType: EditFeature = EditFeature.DUET_LAYOUT
    override val panelProvider: () -> StickerConfig2 = AwS539S0100000_36_I1(this, 35)

    private val duetLayoutApiComponent: DuetLayoutApiComponent? by DiProvider.injectOptional(
        nxu,
        DuetLayoutApiComponent::class.java,
        null
    )

    override fun onEntranceClick(event: ClickEvent8, item: StickerConfig2) {
        super.onEntranceClick(event, item)
        val component = duetLayoutApiComponent
        if (component != null) {
            component.showLayoutPanel()
        }
    }
}
