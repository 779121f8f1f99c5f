/*
 * Sets the switch to the player flag from IRoomFunctionService, else the MUSIC_GIFTS_ENABLED
 * toggle, else true.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.ies.sdk.datachannel.DataChannel

private suspend fun musicGiftsSwitchCoroutine(
  dataChannel: DataChannel,
  switchView: SwitchView?
) {
  val roomFunctionService = ServiceLocator.getService(IRoomFunctionService::class.java)
  val fetchedValue = roomFunctionService.fetchPlayerFlag(dataChannel)

  // The setting is only consulted when the service returned no value
  val enabled = fetchedValue ?: (FeatureToggles.MUSIC_GIFTS_ENABLED.getValue() as Boolean? ?: true)

  // A null switch passes this check, yet the safe call below leaves nothing to change.
  if (switchView?.isChecked() != enabled) {
    if (ViewUtils.isTrue(switchView?.isEnabled)) {
      switchView?.setChecked(enabled)
    }
  }
}
