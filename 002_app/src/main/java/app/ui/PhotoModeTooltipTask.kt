/*
 * Runnable that shows a photo-mode tooltip beside a view found inside the anchor view, but only
 * while the lifecycle is RESUMED. The tooltip is built with PopupBuilder3, takes optional show,
 * dismiss and click callbacks, and is tied to the lifecycle through TooltipLifecycleObserver. run
 * wraps the work in trace markers and rethrows any Throwable that ExceptionFilter does not
 * swallow.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import callback.TooltipShowListener
import com.ss.android.ugc.gamora.editor.toolbar.TooltipLifecycleObserver
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class PhotoModeTooltipTask(
    private val context: Context,
    private val anchorView: View,
    private val lifecycle: Lifecycle,
    private val onShow: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onClick: (() -> Unit)?
) : Runnable {

    private val textRes = 2131825571

    private fun showTooltip() {
        // If the task runs after the screen has paused or been destroyed, nothing is shown and the
        // task does not retry.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            // The holder starts empty so the show listener and the lifecycle observer can receive
            // it before the dialog exists; build fills it below.
            val tooltipRef = ObjectHolder<PopupDialog>()
            val builder = PopupBuilder3(context)
            val view = anchorView.findViewById<View>(R.id.zdj)
            val config = builder.config
            config.anchor = view
            config.position = PopupPosition.START
            config.autoDismissMs = 3000L
            config.cancelable = true
            builder.setTextRes(textRes)
            // Each listener is registered only when its callback is non-null.
            onShow?.let { builder.setOnShowListener(TooltipShowListener(it, tooltipRef, 10), true) }
            onDismiss?.let { builder.setOnDismissListener(AwS554S0100000_20_I1(it, 367)) }
            onClick?.let { builder.setOnClickListener(AwS523S0100000_20_I1(it, 377)) }
            tooltipRef.element = builder.build()
            // The observer is added before show, so it already holds the tooltip reference and the
            // lifecycle when the popup appears.
            lifecycle.addObserver(TooltipLifecycleObserver(tooltipRef, lifecycle))
            (tooltipRef.element as PopupDialog).show()
        }
    }

    override fun run() {
        TraceLogger.begin("EditToolbarHelperKt@3637.showPhotoModeAutoCutMessageToolTip\$\$inlined\$postDelayed\$2")
        try {
            showTooltip()
        } catch (e: Throwable) {
            // A swallowed exception still reaches the end trace marker; a rethrown one skips it.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EditToolbarHelperKt@3637.showPhotoModeAutoCutMessageToolTip\$\$inlined\$postDelayed\$2")
    }
}
