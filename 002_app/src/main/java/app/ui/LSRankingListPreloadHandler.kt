/*
 * Listens to tracked events and, when one first matches a configured rule, schedules
 * PoiPreloadTask once after the configured delay. Nothing here clears scheduled, so later events
 * return at once.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.preload.LSRankingListPreloadSettings
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 埋点事件监听，命中规则后延迟预加载 poi 服务。
 */
object LSRankingListPreloadHandler : EventObserver {

    @JvmField
    val scheduled = AtomicBoolean(false)

    override fun onEvent(eventName: String?, params: JSONObject?) {
        if (scheduled.get()) return
        if (eventName.isNullOrEmpty()) return

        val config = LSRankingListPreloadSettings.config
        if (!config.enable) return
        val rules = config.rules
        if (rules.isNullOrEmpty()) return

        // A rule matches when its event name is equal and every rule param equals the event
        // param's string form. A rule without params matches on name alone.
        val matched = rules.any { rule ->
            if (rule.eventName != eventName) return@any false
            val ruleParams = rule.params
            if (ruleParams.isNullOrEmpty()) {
                true
            } else {
                ruleParams.all { (key, expected) ->
                    val actual = params?.opt(key)?.toString()
                    actual == expected
                }
            }
        }

        if (!matched) return

        // Of several racing matching events, only one gets to schedule.
        if (!scheduled.compareAndSet(false, true)) return

        // Negative configured delays are clamped to 0, so the preload runs at once.
        val delayMs = LSRankingListPreloadSettings.config.delayMs.coerceAtLeast(0L).apply {
            "preload scheduled, event=${eventName}, delayMs=${this}"
        }
        BackgroundExecutor.scheduler().schedule(
            PoiPreloadTask,
            delayMs,
            TimeUnit.MILLISECONDS
        )
    }

}
