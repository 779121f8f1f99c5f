/*
 * Runs one event's action against the card resolver, gated by its condition and, for once-only
 * events, by a flag kept in the model ability's data; run() adds trace markers and swallows errors
 * CheckExceptionPrinter accepts.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleModelAbility
import com.ss.android.ugc.aweme.nimblecard.tako.model.Event

class EventRunnable(
    val action: NimbleAction?,
    val event: Event,
    val engine: CardResolver,
) : Runnable {

    fun dispatchEvent() {
        // A null action makes dispatch a no-op, so the once flag is not touched either.
        val a = action ?: return
        val cond = event.condition
        val matchCondition = if (cond != null) {
            if (cond.length > 0) engine.evaluate(cond) == true else false
        } else true

        // Key e.g. eventName tap, action show, type card gives tap_show_card_is_one; it is set
        // before the condition is applied, so a failed condition still uses up the single run.
        event.isOnce?.takeIf { it }?.let {
            val ref = findAbility(engine.helpers(), INimbleModelAbility::class.java, null)
            val data = ref?.modelData
            "${event.eventName}_${event.action}_${engine.getType()}_is_one".let { key ->
                if (data?.get(key) == true) return
                data?.set(key, true)
            }
        }
        if (matchCondition) {
            a.execute(event.params, engine, engine.context(), engine.state())
        }
    }

    override fun run() {
        TraceLogger.begin("NimbleStyleExtKt@d487.mountShowAction\$1\$1")
        try {
            dispatchEvent()
        } catch (e: Throwable) {
            if (!CheckExceptionPrinter.check(e)) {
                throw e
            }
        }
        TraceLogger.end("NimbleStyleExtKt@d487.mountShowAction\$1\$1")
    }
}
