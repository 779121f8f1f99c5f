/*
 * Continues the voice-clone toggle after login by passing runWithCallbacks two callbacks, which it
 * launches on a background coroutine.
 */
package app.ui

import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1

class LoginSuccessCallback(private val scene: FilterPanelTask, private val panelType: PanelType3?) : LoginListener {
    override fun onSuccess() {
        scene.runWithCallbacks(AwS419S0200000_23_I1(scene, panelType, 69), AwS526S0100000_23_I1(scene, 822))
    }

    /**
     * Cancelling login does nothing, so the panel is not opened.
     */
    override fun onCancel() {
    }
}
