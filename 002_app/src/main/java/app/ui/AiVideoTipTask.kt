/*
 * Shows a timed, dismissible tip popup below an anchor view when posted as a Runnable. run() wraps
 * showTip() in trace begin and end markers, and showTip() builds the popup, shows it and hands the
 * shown popup to the optional callback.
 */
package app.ui

import Y.ACListenerS157S0100000_30_I1
import android.view.View
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class AiVideoTipTask(
    val view: View,
    val durationMillis: Long,
    val callback: ((PopupDialog) -> Unit)?,
    val onDismiss: (() -> Unit)) : Runnable {

    override fun run() {
        TraceLogger.begin("TakoAIVideoGuideHelper@243c.showAIVideoTip$1")
        try {
            showTip()
        } catch (e: Throwable) {
            // Ignored exceptions are swallowed, so end() still runs; any other exception
            // propagates and skips the end() marker.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("TakoAIVideoGuideHelper@243c.showAIVideoTip$1")
    }

    fun showTip() {
        // The task may run after the view has left its window; in that case nothing is shown and
        // neither the callback nor the dismiss listener is ever set up.
        if (!view.isAttachedToWindow) {
            return
        }
        val popupBuilder = PopupBuilderImpl(view.context)
        popupBuilder.params.anchorView = view
        popupBuilder.params.gravity = PopupPosition.BOTTOM
        popupBuilder.setThemeAttr(R.attr.a11)
        val tipStyle = TipDefaults.value
        val tipView = TipPopupView(view.context)
        TipPopupView.applyText(tipView, view.context.getString(2131822762), R.attr.a1e)
        tipView.setMode(0)
        popupBuilder.params.content = tipView
        popupBuilder.params.durationMillis = durationMillis
        popupBuilder.params.style = TipDefaults.value
        popupBuilder.params.dismissible = true
        popupBuilder.setOnDismissListener(AwS533S0100000_30_I1(onDismiss, 939))
        val showPopup = PopupManager.show(popupBuilder, "ai_video_top_title_tip", 300, null, 4)
        ViewUtils.setOnAttachListener(tipView, ACListenerS157S0100000_30_I1(showPopup, 335))
        callback?.invoke(showPopup)
    }
}
