/*
 * Refreshes push settings inside one trace section and catches every Exception. The only sign of
 * failure a caller sees is that onFinished is not invoked.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings

/**
 * 获取推送设置并交给 PushReporter 处理，成功后回调 onFinished
 * */
suspend fun batchUpdateSettingItem(onFinished: (() -> Unit)?) {
    TraceLogger.beginSection("SettingFeatureImpl@685e.batchUpdateSettingItem\$1")
    try {
        val settingService: IPushSettingService? = pluggableSpi(IPushSettingService::class.java)
        if (settingService != null) {
            // onFinished runs only after PushReporter has handled non-null settings. A missing
            // service or a null response ends the call silently.
            val settings: PushSettings? = settingService.fetchPushSettings()
            if (settings != null) {
                "settings response = $settings"
                PushReporter.handleSettings(settings)
                onFinished?.invoke()
            }
        }
    } catch (e: Exception) {
        "exception $e"
    }
    // Reached on both the success path and the caught-exception path, so the section opened above
    // is always closed.
    TraceLogger.endSection("SettingFeatureImpl@685e.batchUpdateSettingItem\$1")
}
