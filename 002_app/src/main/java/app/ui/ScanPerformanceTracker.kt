/*
 * Collects scan stage events by index and reports, as one event, the time between consecutive
 * stages in index order. Reporting happens once for a successful scan with a valid QR code.
 */
package app.ui

import java.util.HashMap
import java.util.TreeMap

/**
 *  Time recorder of each stage
 */
class ScanPerformanceTracker {

    var reported = false
    var invalidQrcode = false
    /**
     * Keyed by event index. Adding an event whose index is already present replaces the earlier
     * one.
     */
    val eventMap = HashMap<Int, ScanStageEvent>()

    fun reportScanEvents(label: String) {
        // Once a success report has gone out, later calls send nothing and leave the map
        // untouched.
        if (reported) {
            return
        }
        val params = ParamBuilder()
        val sortedMap = TreeMap(eventMap)
        // Without an event at index 0, nothing is reported and the map is not cleared.
        sortedMap[0]?.let { startEvent ->
            var lastTime = startEvent.timestamp.toFloat()
            var keyName = "scan_open_camera_duration"
            var isValid = true
            // Each duration is stored under the previous event's durationKey. For example, events
            // 0 and 1 at 100 and 250 write 0 under "scan_open_camera_duration", then 150 under
            // event 0's key.
            for (eventPair in sortedMap) {
                val event = eventPair.value
                if (event.timestamp < lastTime) {
                    // Any timestamp earlier than the one before it marks the whole report invalid.
                    isValid = false
                }
                when (event) {
                    is ScanStageStartEvent -> params.putFloat(event.timestamp - lastTime, keyName)
                    is ScanStageTimeEvent -> params.putFloat(event.timestamp - lastTime, keyName)
                    is ScanStageTypedEvent -> {
                        params.putFloat(event.timestamp - lastTime, keyName)
                        // A later typed or result event overwrites an earlier "type" value.
                        params.putString("type", (event as ScanStageTypedEvent).type.toString())
                    }
                    is ScanStageResultEvent -> {
                        params.putFloat(event.timestamp - lastTime, keyName)
                        (event as ScanStageResultEvent).type?.let {
                            params.putString("type", it.toString())
                        }
                        (event as ScanStageResultEvent).invalidQrcode?.let {
                            params.putObject(it, "invalid_qrcode")
                            // This flag persists across calls and blocks the success label from
                            // marking the tracker reported.
                            invalidQrcode = it
                        }
                    }
                }
                lastTime = event.timestamp.toFloat()
                keyName = event.durationKey
            }
            eventMap.clear()
            params.putObject(isValid, "isValid")
            EventReporter.reportEvent(label, params.values)
            if (label == "scan_qrcode_success_with_performance_time" && !invalidQrcode) {
                reported = true
            }
        }
    }

    fun addEvent(event: ScanStageEvent) {
        eventMap[event.index] = event
    }
}
