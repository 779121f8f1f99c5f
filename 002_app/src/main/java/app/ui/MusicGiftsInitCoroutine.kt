/*
 * Runs musicGiftsServiceCoroutine on the featureEnabledCache dispatcher and suspends the caller
 * until that sync finishes.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.withContext

private suspend fun initMusicGifts(
  dataChannel: DataChannel,
  isBroadcaster: Boolean
) {
  withContext(CoroutineDispatchers.featureEnabledCache) {
    musicGiftsServiceCoroutine(dataChannel, isBroadcaster)
  }
}
