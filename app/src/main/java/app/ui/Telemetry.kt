/*
 * Every report helper ends in event. event writes the event name, then the shared params, then the
 * fields, so a field with a param's key overwrites the param. setParam affects only the events
 * built after it.
 */
package app.ui

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The location client's monitoring: each event is kept, with the common params set at init, in a
 * bounded in-memory log that the app's monitor reads, and is written to the client's log.
 */
object Telemetry {
    private const val MAX_EVENTS = 200

    @JvmField
    val params: MutableMap<String, String> = ConcurrentHashMap()

    @JvmField
    val events: MutableList<JSONObject> = CopyOnWriteArrayList()

    @JvmStatic
    fun event(name: String, vararg fields: Pair<String, Any?>) {
        val json = JSONObject().put("event", name)
        params.forEach { (k, v) -> json.put(k, v) }
        // A null value becomes JSONObject.NULL so its key is still written; put with a plain null
        // would remove the key.
        fields.forEach { (k, v) -> json.put(k, v ?: JSONObject.NULL) }
        events.add(json)
        // Drops entries from the front, so the log keeps the newest events up to MAX_EVENTS.
        while (events.size > MAX_EVENTS) events.removeAt(0)
        Logger7.d("Telemetry", json.toString())
    }

    @JvmStatic
    fun setParam(key: String, value: String) {
        params[key] = value
    }

    @JvmStatic
    fun reportValue(key: String, value: String?) = event("value", "key" to key, "value" to value)

    @JvmStatic
    fun reportLocation(errCode: Int, duration: Long, event: String, source: String?, status: String, errMsg: String?,
                       isCache: Boolean, withSensor: Boolean) =
        event(event, "err_code" to errCode, "duration" to duration, "source" to source, "status" to status,
            "err_msg" to errMsg, "is_cache" to isCache, "with_sensor" to withSensor)

    @JvmStatic
    fun reportWifiGate(code: Int?, id: Long?, stage: String, result: String) =
        event("wifi_$stage", "code" to code, "id" to id, "result" to result)

    @JvmStatic
    fun reportWifiDuration(duration: Long, stage: String, errMsg: String?) =
        event("wifi_${stage}_duration", "duration" to duration, "err_msg" to errMsg)
}
