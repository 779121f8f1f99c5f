/*
 * Sets up a panel's Assembler by choosing one of two J53 setups from a config bit. It then hands
 * the component to the first skylight protocol registered for the component's owner.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.protocol.IFeedSkylightCommonProtocol
import com.ss.android.ugc.aweme.protocol.SkylightProtocol
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.functions.Function1

class PanelAssemblerInit(private val component: BasePanelUIComponent) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // Mask 4 picks the setup: value 6 has the bit and uses PanelAssemblerInit3, while value 3
        // uses PanelAssemblerInit4.
        if ((ConfigValueHolder2.getConfigValue() and 4) != 0) {
            assembler.J53(component, PanelAssemblerInit3)
        } else {
            assembler.J53(component, PanelAssemblerInit4)
        }
        val list = ProtocolRegistry.getProtocols(AbilityLocator.getOwner(component), IFeedSkylightCommonProtocol::class.java, false)
        if (list != null) {
            val protocol = ListUtils3.firstOrNull(list) as SkylightProtocol?
            if (protocol != null) {
                protocol.uG0(component)
            }
        }
    }
}
