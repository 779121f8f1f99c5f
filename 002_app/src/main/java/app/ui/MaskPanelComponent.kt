package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

/** マスクパネル [BaseComponent]。 */
class MaskPanelComponent : BaseComponent<PanelState, Unit>() {
    override fun getOnComponentRegistry(): (ComponentRegistry) -> Unit = AwS557S0100000_23_I1(this, 848)
    override fun getOnItemLongClick(): (View) -> Unit = AwS557S0100000_23_I1(this, 849)

    override fun createDefaultConfig(): ComponentConfig =
        ComponentConfig(11, null, null, AFwS144S0000000_23_I1.`get$arr$`(510), null)
    override val size: PanelSizeMode = PanelSizeMode.SMALL
}
