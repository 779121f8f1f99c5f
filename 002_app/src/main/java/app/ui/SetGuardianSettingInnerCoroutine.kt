/*
 * Sends the enabled flag for the initializer's data channel to the room function service, and
 * waits for the service's answer between trace markers.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SetGuardianSettingInnerCoroutine(
    private val enabled: Boolean,
    private val initializer: BasePreviewSettingMainFragmentSheetInitializer
) {
    suspend fun run() {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.setGuardianSetting\$1\$1")
        val service = ServiceLocator7.getService(IRoomFunctionService::class.java)
        // The service takes the continuation between the channel and the flag
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            service.syncAiCommentReplySwitch(initializer.dataChannel, continuation, enabled)
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.setGuardianSetting\$1\$1")
    }
}
