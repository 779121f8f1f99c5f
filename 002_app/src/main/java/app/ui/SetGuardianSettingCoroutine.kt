/*
 * Applies the guardian setting by running the inner sync coroutine through
 * CoroutineLauncher.withContext on CoroutineContexts.dispatcher. The end trace marker is written
 * only after that call returns.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer

class SetGuardianSettingCoroutine(
    private val enabled: Boolean,
    private val initializer: BasePreviewSettingMainFragmentSheetInitializer
) {
    suspend fun run() {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.setGuardianSetting\$1")

        CoroutineLauncher.withContext(CoroutineContexts.dispatcher) {
            SetGuardianSettingInnerCoroutine(enabled, initializer).run()
        }
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.setGuardianSetting\$1")
    }
}
