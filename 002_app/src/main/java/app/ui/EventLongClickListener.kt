/*
 * On long click, looks up each event's action by name among animTextStickerView actions and runs
 * it with the resolver's context and state when the event's condition allows.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.nimblecard.tako.model.Event

class EventLongClickListener(
    val events: List<Event>,
    val resolver: CardResolver,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        events.forEach { event ->
            val action = resolver.helpers().animTextStickerView.actions.firstOrNull {
                it.name == event.eventName
            }
            if (action != null) {
                val cond = event.condition
                // A null condition always runs, an empty one never does, and any other must
                // evaluate to exactly true.
                val shouldExecute = if (cond != null) {
                    if (cond.length > 0) resolver.evaluate(cond) == true else false
                } else {
                    true
                }
                if (shouldExecute) {
                    action.execute(event.params, resolver, resolver.context(), resolver.state())
                }
            }
        }
        // The click is consumed even when no action ran.
        return true
    }
}
