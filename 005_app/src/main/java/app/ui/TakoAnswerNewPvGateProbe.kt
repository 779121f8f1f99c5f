/*
 * Acts as a delayed Runnable that reports a gated render page-view event for a tako answer view
 * holder. run wraps the check in tracer begin and end calls, and rethrows any throwable that
 * RunnableCrashGuard does not consume. probePvGate stops early when the holder now shows another
 * feed, when probeId already equals this id, or when the chosen slot already holds it.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.vh.SmartSearchTakoAnswerViewHolderNew

class TakoAnswerNewPvGateProbe(
    val viewHolder: SmartSearchTakoAnswerViewHolderNew,
    val incrementalId: String,
    val useFirstSlot: Boolean,
    val sessionId: String,
) : Runnable {

    override fun run() {
        RunnableTracer.begin("SmartSearchTakoAnswerViewHolderNew@dd1d.schedulePvGateProbe\$runnable\$1")
        try {
            probePvGate()
        } catch (e: Throwable) {
            if (!RunnableCrashGuard.tryConsume(e)) {
                throw e
            }
        }
        RunnableTracer.end("SmartSearchTakoAnswerViewHolderNew@dd1d.schedulePvGateProbe\$runnable\$1")
    }

    fun probePvGate() {
        // A null feed compares as the string "null".
        if (viewHolder.feed?.retrieveIncrementalId().toString() != incrementalId) return
        if (viewHolder.probeId == incrementalId) return
        val appliedId = if (useFirstSlot) viewHolder.firstSlotId else viewHolder.secondSlotId
        if (appliedId == incrementalId) return

        if (useFirstSlot) {
            viewHolder.firstSlotId = incrementalId
        } else {
            viewHolder.secondSlotId = incrementalId
        }

        // The slot is written before sending, so a rerun for the same id and slot stops early. The
        // event carries the item's height, its shown state, whether any part is visible on screen,
        // and a fixed delay of 800.
        val visibleRect = Rect()
        val hasGlobalVisibleRect = viewHolder.itemView.getGlobalVisibleRect(visibleRect)
        viewHolder.sendProbeEvent(
            SearchEventName.RENDER_PV_GATED.value,
            sessionId,
            mapOf(
                "item_height" to viewHolder.itemView.height.toString(),
                "is_shown" to viewHolder.itemView.isShown.toString(),
                "has_global_visible_rect" to hasGlobalVisibleRect.toString(),
                "probe_delay_ms" to "800",
            )
        )
    }
}
