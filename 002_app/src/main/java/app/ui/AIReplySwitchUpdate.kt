/*
 * Suspend action that syncs the requested AI reply switch value through the room function service,
 * and records 1 in switchUpdateResult on success and 2 on failure.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.aireply.AIReplyAnchorManagerService
import com.bytedance.ies.sdk.datachannel.DataChannel

class AIReplySwitchUpdate(
	private val service: AIReplyAnchorManagerService,
	private val dataChannel: DataChannel,
	private val enabled: Boolean,
) : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("AIReplyAnchorManagerService@da98.updateSwitchState$1")
		// Set before the sync and cleared afterwards, since the catch absorbs every Throwable the
		// sync throws.
		service.switchUpdating.setValue(true)
		try {
			ServiceLocator.getService(IRoomFunctionService::class.java).syncPollState(dataChannel, enabled)
			service.switchState.setValue(enabled)
			service.switchUpdateResult = 1
		} catch (e: Throwable) {
			service.switchUpdateResult = 2
			// On failure, switchState is set to the opposite of the requested value.
			service.switchState.setValue(!enabled)
			// Show the server's prompt when there is one, otherwise the generic failure text
			if (e is PromptException && e.prompt.length > 0) {
				LiveToast.showText(e.prompt)
			} else {
				LiveToast.showRes(2131857068)
			}
		}
		service.switchUpdating.setValue(false)
		TraceLogger.endSection("AIReplyAnchorManagerService@da98.updateSwitchState$1")
	}
}
