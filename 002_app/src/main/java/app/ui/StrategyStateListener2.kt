/*
 * Waits for the strategy center to report init finish, then registers the scene for its key with a
 * new ParamCheckHandler and unregisters itself. Registration therefore happens once per listener.
 * Every state change is passed to ErrorToaster first.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS87S1000000_34_I1

class StrategyStateListener2(val sceneKey: String) : StrategyListener {

    override fun onStateChanged(state: StrategyState?) {
        ErrorToaster.report(AwS537S0100000_34_I1(state, 1117))

        if (state == StrategyState.TTMStateInitFinish) {
            ErrorToaster.report(AwS87S1000000_34_I1(sceneKey, 17))

            TTMStrategyCenterManager.asyncRegisterSceneWithSceneKey(
                sceneKey, null, null, ParamCheckHandler()
            )
            TTMStrategyCenterManager.deregisterTTMStrategyCenterStateListener(this)
        }
    }
}
