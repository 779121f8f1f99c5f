/*
 * Builds and logs the final report for one landscape monitor session. invoke cancels and drops the
 * session's exit entry and removes its handler from LandscapeFeedMonitorImpl, so a second run for
 * the same key returns early. It then merges default params, the session's anomaly text, missing,
 * duplicate and order diagnostics, and per-event times into one map, which is passed to
 * EventLogger under the session key.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeFeedMonitorImpl

internal class LaunchMonitorFlushTask(
    @JvmField val session: LandscapeMonitorSession,
    @JvmField val anomalyReason: String?
) : () -> Unit {

    override fun invoke() {
        val exitEventNames = LandscapeFeedMonitorImpl.exitEventNames
        val key = session.sessionKey
        exitEventNames[key]?.cancel(null)
        exitEventNames.remove(session.sessionKey)
        // The pending session is removed here, so it is reported at most once.
        val handler = LandscapeFeedMonitorImpl.eventHandlers.remove(session.sessionKey) ?: return
        val result = LinkedHashMap<String, String>()
        val defaultParams = LandscapeFeedMonitorImpl.defaultParams
        // Default params go in first, so anomaly text, diagnostics and event values overwrite any
        // keys they share.
        result.putAll(defaultParams)
        val anomalyReasonText = handler.anomalyReasonText
        if (anomalyReasonText != null) {
            result.putAll(anomalyReasonText)
        }
        val eventNames = handler.events.map { it.name }
        val distinctEventNames = eventNames.distinct()
        var hasMissingEvent = false
        // Missing names are only looked for when there are fewer distinct recorded names than
        // expected names. For example, expected [a,b,c] with events a,a,b gives 2 < 3, so c is
        // reported.
        if (distinctEventNames.size < handler.expectedEventCount.size) {
            hasMissingEvent = true
            val expectedList = handler.expectedEventCount
            val missingEventNames = expectedList.filter { eventName ->
                !handler.events.map { it.name }.contains(eventName)
            }
            // Missing names are reported by their index codes; a name absent from
            // sessionKeyToIndex joins as the text null.
            val missingCodes = missingEventNames.map {
                handler.sessionKeyToIndex[it]
            }
            result["missing_events"] = missingCodes.joinToString(",")
        }
        val groupedCount = handler.events.groupingBy { it.name }.eachCount()
        val duplicateEvents = LinkedHashMap<String, Int>()
        for ((eventName, count) in groupedCount) {
            if (count > 1) {
                duplicateEvents[eventName] = count
            }
        }
        // The order code is written when events are duplicated, missing or out of order.
        val writeOrderCode: Boolean
        if (!duplicateEvents.isEmpty()) {
            // Each entry is the count followed by the name, so a name a seen twice becomes 2a.
            val duplicateNames = duplicateEvents.map { (name, count) -> "$count$name" }
            result["duplicate_events"] = duplicateNames.joinToString(",")
            writeOrderCode = true
        } else if (!hasMissingEvent) {
            val expectedIndexes = handler.events.map { event ->
                handler.sessionKeyToIndex[event.name] ?: Int.MAX_VALUE
            }
            // With no duplicates and no missing names, each neighbouring pair of indexes must rise
            // strictly; unknown names map to Int.MAX_VALUE. For example, indexes 0,2,1 fail at
            // 2<1.
            val orderedComparisons = expectedIndexes.zipWithNext { previousIndex, currentIndex ->
                previousIndex < currentIndex
            }
            // With zero or one event there are no pairs, so all() is true and no order code is
            // written.
            writeOrderCode = !orderedComparisons.all { it }
        } else {
            writeOrderCode = true
        }
        if (writeOrderCode) {
            val orderCodes = handler.events.map { event ->
                handler.sessionKeyToIndex[event.name]
            }
            // The default separator here is ", ", unlike the "," used for missing and duplicate
            // codes.
            result["events_order_code"] = orderCodes.joinToString()
        }
        var maxDuplicateLaunchAnimationFinishTimeGap: Long = 0
        var lastLaunchAnimationFinishTime: Long? = null
        // Only the first event of each name writes its time and params, because existed is read
        // before any write. Keys already set by default params or anomaly text also count as
        // existing. duration_ms is overwritten on each first occurrence, so it ends as the time of
        // the last newly seen name.
        for (eventRecord in handler.events) {
            val existed = result.containsKey(eventRecord.name)
            if (eventRecord.name == "landscape_feed_launch_animation_finish") {
                val previousTime = lastLaunchAnimationFinishTime
                if (previousTime != null) {
                    // For finish events at 100, 130 and 150, the gaps are 30 and 20, so 30 is
                    // kept. The key is only written when at least two finish events occur.
                    val timeGap = eventRecord.time - previousTime
                    maxDuplicateLaunchAnimationFinishTimeGap = maxOf(timeGap, maxDuplicateLaunchAnimationFinishTimeGap)
                    result["max_duplicate_launch_animation_finish_time_gap"] = maxDuplicateLaunchAnimationFinishTimeGap.toString()
                }
                lastLaunchAnimationFinishTime = eventRecord.time
            }
            if (!existed) {
                val timeStr = eventRecord.time.toString()
                result[eventRecord.name] = timeStr
                result["duration_ms"] = timeStr
                eventRecord.params?.let { params ->
                    result.putAll(params)
                }
            }
        }
        // Written last, so it overrides the same key from any earlier source.
        if (anomalyReason != null) {
            result["anomaly_reason"] = anomalyReason
        }
        EventLogger.logEvent(handler.sessionKey, result)
    }
}
