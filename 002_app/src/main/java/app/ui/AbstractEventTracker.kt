/*
 * Dispatches plugin events to abstract hooks and measures each module's elapsed wall and CPU time
 * from its start event. A ModuleStartEvent stores its TimePoint and payload in startTimes under
 * the event id. Later ready, error and span events for that id look the start up and pass the time
 * differences to onRecord, onError or onSpan. Separately, ready values for ids in trackedIds are
 * kept in recordedValues. Nothing removes entries from either map.
 */
package app.ui

abstract class AbstractEventTracker(
    val filterId: Any? = null,
    val trackedIds: List<Any>? = null
) : TrackingEventListener {
    val recordedValues = mutableMapOf<Any, Any?>()
    val startTimes = mutableMapOf<Any, SpanStart>()

    override fun onEvent(event: PluginEvent) {
        // Runs before the filterId check, so tracked ready values are kept even for ids the filter
        // skips; a null trackedIds turns this off.
        trackedIds?.takeIf { event is ModuleReadyEvent }?.apply {
            if (contains(event.id)) {
                recordedValues[event.id] = (event as ModuleReadyEvent).value
            }
        }
        // A null filterId lets every event through; otherwise only events whose id equals it are
        // dispatched.
        if (filterId == null || filterId == event.id) {
            when (event) {
                is ModuleStartEvent -> {
                    startTimes[event.id] = SpanStart(event.time, event.payload)
                    onEnd(event.id, event.result)
                }
                is ModuleReadyEvent -> {
                    // Requires an earlier ModuleStartEvent with the same id, or the !! throws
                    // NullPointerException. Example: start wallTime 1000 and ready wallTime 1250
                    // pass 250 as start.
                    val start = startTimes[event.id]!!
                    onRecord(
                        event.id,
                        event.value,
                        event.success,
                        (event.time.wallTime - start.time.wallTime).toInt(),
                        (event.time.cpuTime - start.time.cpuTime).toInt()
                    )
                }
                is ModuleErrorEvent -> {
                    val start = startTimes[event.id]!!
                    onError(
                        event.id,
                        event.error,
                        (event.time.wallTime - start.time.wallTime).toInt(),
                        (event.time.cpuTime - start.time.cpuTime).toInt()
                    )
                }
                is ModuleSpanEvent -> {
                    val start = startTimes[event.id]!!
                    onSpan(
                        event.id,
                        event.payload,
                        (event.time.wallTime - start.time.wallTime).toInt(),
                        (event.time.cpuTime - start.time.cpuTime).toInt()
                    )
                }
                is PublishTaskInfo -> {
                    onTaskInfo(event.time, event.id, event.taskInfo)
                }
                else -> {
                    onOther(event.id, event.time, event)
                }
            }
        }
    }

    abstract fun onEnd(id: Any, result: PrefabSublistResult)
    abstract fun onRecord(id: Any, value: Any?, success: Boolean, start: Int, cpuStart: Int)
    abstract fun onError(id: Any, error: NodeError, start: Int, cpuStart: Int)
    abstract fun onSpan(id: Any, payload: BasePayload, start: Int, cpuStart: Int)
    open fun onTaskInfo(time: TimePoint, id: Any, taskInfo: Any?) {}
    open fun onOther(id: Any, time: TimePoint, event: PluginEvent) {}
}
