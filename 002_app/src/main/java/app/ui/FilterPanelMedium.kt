/*
 * Declares a medium-size panel whose component registration, confirm callback and one of its panel
 * conditions are callback objects built with this instance.
 */
package app.ui

import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class FilterPanelMedium : BaseComponent<ComponentSubscriber, Unit>() {

    @JvmField val sizeMode = PanelSizeMode.MEDIUM

    override fun registerComponents(): (ComponentRegistry) -> Unit = AwS557S0100000_23_I1(this, 695)
    override fun createPanelConfig(): PanelConditions = PanelConditions(11, null, null, AwS526S0100000_23_I1(this, 853), null)
    override fun getConfirmCallback(): (ActivityRequester) -> Unit = AwS557S0100000_23_I1(this, 696)
    override fun getSizeMode(): PanelSizeMode = sizeMode
}
