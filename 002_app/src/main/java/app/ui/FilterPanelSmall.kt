package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class FilterPanelSmall : BaseComponent<MagicTimer, Unit>() {

    @JvmField val sizeMode = PanelSizeMode.SMALL
    @JvmField val componentRegistration = AwS557S0100000_23_I1(this, 837)

    override fun getLayoutRes(): Int = R.layout.c18

    override fun registerComponents(): (ComponentRegistry) -> Unit = componentRegistration
    override fun createPanelConfig(): PanelConditions = PanelConditions(11, null, null, AFwS144S0000000_23_I1.`get$arr$`(500), null)
    override fun getConfirmCallback(): (ActivityRequester) -> Unit = AwS557S0100000_23_I1(this, 838)
    override fun getSizeMode(): PanelSizeMode = sizeMode
}
