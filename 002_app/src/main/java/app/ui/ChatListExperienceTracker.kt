/*
 * Measures how long chat-list events take after a start event, and sends one analytics event once
 * every required event has arrived or once a quiet period has passed. Callers configure it with
 * the chained setters and then feed timestamps to recordEvent. The first start-event call fixes
 * the origin, and each later call stores its elapsed time in the shared eventParams map, which
 * buildEventParams turns into the payload. eventSent lets only one report go out, whether it comes
 * from recordEvent or from the timeout coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 可复用的通用体验埋点追踪组件，精确监控事件耗时，支持多事件链路追踪。
 */
class ChatListExperienceTracker : ExperienceTracker<ChatListExperienceTracker> {
    private val mEventName: String = "dm_chat_list_user_experience_event"

    val requiredEvents by lazy { ConcurrentList<String>() }
    /**
     * Until markUserClickInbox runs, this stays "invalid", so only an event with exactly that name
     * would start timing.
     */
    private val startEvent by lazy { AtomicReference("invalid") }
    /**
     * Long.MAX_VALUE means no timeout report is ever scheduled; setTimeoutShort turns the timeout
     * on.
     */
    val timeoutMs by lazy { AtomicLong(Long.MAX_VALUE) }
    val eventParams by lazy { ConcurrentHashMap<String, Any>() }
    /**
     * -1 marks that no start timestamp has been captured yet.
     */
    private val startTimestamp by lazy { AtomicLong(-1L) }
    /**
     * Holds the latest required event that armed the timer, so an older timer can tell that it has
     * been superseded.
     */
    private val lastRecordedEvent by lazy { AtomicReference("invalid") }
    val eventSent by lazy { AtomicBoolean(false) }
    private val eventTrackingService: IEventTrackingService by lazy { HostServiceProvider.getEventTrackingService() }
    private val scope: CoroutineScope by lazy { CoroutineScope(AppDispatchers.background + JobFactory.newJob()) }

    @Volatile
    private var timeoutJob: Job? = null

    /**
     * 使用 AtomicBoolean 管理“已上报”状态。
     * 上报时它被置为 true，之后所有 recordEvent 调用都会直接返回。
     */
    override fun isEventSent(): Boolean = eventSent.get()
    /**
     * 用户点击入口后调用，将起始事件设置为 "user_click_inbox"。
     */
    fun markUserClickInbox(): ChatListExperienceTracker {
        startEvent.set("user_click_inbox")
        return this
    }
    /**
     * 将超时时间设置为 10000 毫秒。
     */
    fun setTimeoutShort(): ChatListExperienceTracker {
        timeoutMs.set(10000L)
        return this
    }
    override fun addEventParams(map: Map<String, Any>): ChatListExperienceTracker {
        eventParams.putAll(map)
        return this
    }
    /**
     * 注册上报前必须全部到达的事件。
     */
    fun addRequiredEvents(vararg events: String): ChatListExperienceTracker {
        requiredEvents.addAll(events)
        return this
    }

    /**
     * 核心逻辑：记录事件相对起始事件的耗时，必需事件全部到达后上报；上报后后续调用自动短路。
     */
    override fun recordEvent(
        timestamp: Long,
        event: String,
        status: String?
    ): ChatListExperienceTracker {
        // 幂等性锁，判断是否事件已经上报
        if (isEventSent()) return this

        // 起始事件只记录首次时间戳
        if (event == startEvent.get() && startTimestamp.compareAndSet(-1L, timestamp)) return this

        // Statuses are stored under "<event>_status", even for events recorded before the start.
        if (status != null) {
            eventParams["${event}_status"] = status
        }

        val start = startTimestamp.get()
        // Events before the start, or with a negative duration, fall through to an entry of 0;
        // that 0 is an Int, so buildEventParams does not count it as a duration.
        if (start != -1L) {
            val duration = timestamp - start
            if (duration >= 0L) {
                // Events that are not required keep only their first duration and never trigger a
                // report or the timer.
                if (!requiredEvents.contains(event)) {
                    if (eventParams[event] == null) {
                        eventParams[event] = duration
                    }
                    return this
                }
                // A repeated required event is ignored, so the duration from its first arrival
                // wins.
                if (eventParams.containsKey(event)) return this
                eventParams[event] = duration

                val allArrived = requiredEvents.all { eventParams.containsKey(it) }
                // With reportMode 1 nothing is sent here, which leaves only the timeout path.
                // Example: start at 1000, then required A at 1300 and B at 1500 store 300 and 500;
                // B's arrival sends end_from_start_duration 500 with last_tag B.
                if (ChatListExperienceSetting.reportMode.value != 1 && allArrived) {
                    eventSent.set(true)
                    val params = buildEventParams()
                    // eventSent is already true, so an empty payload means this tracker never
                    // reports.
                    if (params.isEmpty()) return this
                    eventTrackingService.sendEvent(mEventName, params)
                    return this
                }

                // Each required arrival that does not complete a report restarts the timer, so the
                // report fires timeoutMs after the last such arrival.
                if (timeoutMs.get() != Long.MAX_VALUE && !eventSent.get()) {
                    lastRecordedEvent.set(event)
                    timeoutJob?.cancel()
                    timeoutJob = scope.launch {
                        delay(timeoutMs.get())
                        // A newer required event has since re-armed the timer, so this run yields
                        // to it.
                        if (lastRecordedEvent.get() != event) return@launch
                        // The compareAndSet lets only one of the direct path and the timer send.
                        if (!eventSent.compareAndSet(false, true)) return@launch
                        val params = buildEventParams()
                        if (params.isNotEmpty()) {
                            eventTrackingService.sendEvent(mEventName, params)
                        }
                    }
                }
                return this
            }
        }
        // 尚未记录起始时间或耗时为负
        eventParams[event] = 0
        return this
    }

    /**
     * 构造展示管线埋点事件，包含性能指标与状态信息。
     */
    private fun buildEventParams(): Map<String, String> {
        val params = eventParams
        val required = requiredEvents
        // Every entry, including statuses and durations of events that are not required, goes into
        // the payload as a string.
        val stringParams = params.mapValues { it.value.toString() }
        val result = stringParams.toMutableMap()

        // Only required events that hold a Long duration count; if none do, the whole payload is
        // dropped.
        val durations = required.mapNotNull { params[it] as? Long }
        val maxDuration = durations.maxOrNull() ?: return emptyMap()

        // 耗时最长的必需事件
        val lastTag = required.maxByOrNull { (params[it] as? Long) ?: -1L }

        // The longest required duration is the end-to-end time, and last_tag names the required
        // event that holds it.
        result["end_from_start_duration"] = maxDuration.toString()
        result["last_tag"] = lastTag ?: "invalid"
        return result
    }
}
