package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS98S0210000_36_I1

/** Enters the pure page for the TTS panel. */
class EnterTtsPureFunction(private val receiver: TextTemplateHost) : Function0<Unit> {
    override fun invoke() {
        receiver.clearPanelState()
        val callback = AFwS161S0000000_36_I1.`get$arr$`(335)
        receiver.abilityContainer.pendingTts = true
        receiver.openPanel(AwS98S0210000_36_I1(false, receiver, callback, 2), false, true)
    }
}
