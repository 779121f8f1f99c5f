package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector

/**
 * Event handler for the prediction strategy's tooltip trigger callback.
 * For comment-triggered events the pending check is run after a delay,
 * otherwise it runs immediately.
 */
internal class TriggerEventHandler(
    private val detector: HighIntentCommentDetector
) : Function1<Any?, Unit> {

    override fun invoke(paramsAny: Any?) {
        // The cast is unchecked. Non-String values surface only when they are read.
        val params = paramsAny as java.util.HashMap<String, String>
        val triggerEvent = params["trigger_event"]
        val pendingCheck = PendingTriggerCheck(detector, params)
        if (triggerEvent == "livesdk_audience_live_message") {
            Logger13.log("DM_guidance", "The strategy is triggered by comment. We need to do a pending check in 3s")
            // Comment triggers wait 3000 ms on the detector's handler. Every other trigger checks
            // right away on the calling thread.
            ViewUtils.postDelayed(3000L, detector.getHandler(), pendingCheck)
        } else {
            pendingCheck.run()
        }
    }
}
