/*
 * Shows a timed, dismissible tip popup above an anchor view, with listeners for dismissal and for
 * a switch action. run() traces showTip() and swallows exceptions the filter ignores. showTip()
 * returns early for a detached view; otherwise it fills the builder's params, registers both
 * listeners, shows the popup and passes it to the optional callback.
 */
package app.ui

import android.view.View
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import online.lihon.tiktok.R

class RealtimeVoiceSwitchTipTask(
    val view: View,
    val durationMillis: Long,
    val callback: ((PopupDialog) -> Unit)?,
    val onDismiss: (() -> Unit),
    val onSwitch: (() -> Unit)) : Runnable {

    override fun run() {
        TraceLogger.begin("TakoAIVideoGuideHelper@243c.showRealtimeVoiceSwitchTip$1")
        try {
            showTip()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("TakoAIVideoGuideHelper@243c.showRealtimeVoiceSwitchTip$1")
    }

    fun showTip() {
        if (!view.isAttachedToWindow) {
            return
        }
        val popupBuilder: PopupBuilder2 = PopupBuilderImpl(view.context)
        val anchorConfig: PopupConfig = popupBuilder.params
        anchorConfig.anchorView = view
        // TOP places this tip above the anchor, whereas the AI video tip uses BOTTOM.
        anchorConfig.gravity = PopupPosition.TOP
        popupBuilder.setThemeAttr(R.attr.a11)
        val tipStyle = TipDefaults.value
        val tipView = TipPopupView(view.context)
        TipPopupView.applyText(tipView, view.context.getString(2131822763), R.attr.a1e)
        tipView.setMode(0)
        val contentConfig: PopupConfig = popupBuilder.params
        contentConfig.content = tipView
        contentConfig.durationMillis = durationMillis
        contentConfig.style = TipDefaults.value
        contentConfig.dismissible = true
        // Both listeners go on the builder before PopupManager.show, because the builder is what
        // gets passed to the show call.
        popupBuilder.setOnDismissListener(AwS533S0100000_30_I1(onDismiss, 940))
        popupBuilder.setOnSwitchListener(AwS564S0100000_30_I1(onSwitch, 490))
        val popup = PopupManager.show(popupBuilder, "ai_video_realtime_voice_switch_tip", 300, null, 4)
        callback?.invoke(popup)
    }
}
