/*
 * Looks up IRoomFunctionService through ServiceLocator and syncs room settings for the given data
 * channel and broadcaster flag.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.ies.sdk.datachannel.DataChannel

internal suspend fun musicGiftsServiceCoroutine(
  dataChannel: DataChannel,
  isBroadcaster: Boolean
) {
  ServiceLocator.getService(IRoomFunctionService::class.java)
    .syncRoomSettings(dataChannel, isBroadcaster)
}
