/*
 * Handles a sticker download result. When the record panel is showing and skipping is off, it
 * dismisses the panel. Otherwise it starts loading the current effect, if that effect is not
 * downloaded and the kill switch setting is off.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

class StickerDownloadCallback(
    private val recordControlApi: RecordControlApi,
    val shouldSkip: Boolean,
    private val handler: AIGCOfflineEffectHandler
) : StickerDownloadListener {
    override fun onDownloadResult(callback: () -> Unit) {
        // shouldSkip set to true sends control to the load path even while the panel is showing.
        val isPanelShowing = recordControlApi.panelShowing().currentValue() == true && !shouldSkip
        if (isPanelShowing) {
            recordControlApi.dismissPanel(true, true, false)
        } else {
            // Load the current effect if it is not downloaded yet
            handler.stickerApiComponent?.currentEffect()?.value?.let { effect ->
                if (!effect.isDownloaded() &&
                    !SettingsManager.getInstance().getBooleanValue("aigc_effect_switch_record_killswitch", false)
                ) {
                    handler.stickerApiComponent?.stickerLoader()?.load(
                        handler.stickerApiComponent?.currentEffect()?.value,
                        false
                    )
                }
            }
        }
        // The caller's callback runs last on every path, after the dismiss or load call returns.
        callback.invoke()
    }
}
