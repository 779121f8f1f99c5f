package app.ui

import org.json.JSONObject

/** Suspend body of StarShipTTMCommonFunctions.runPitayaTask: runs the Pitaya task and stores its result. */
class StarShipPitayaTask(
    private val result: ObjectRef<JSONObject>,
    private val taskName: String,
    private val params: Map<String, Any>,
    private val timeout: Long,
) {
    suspend fun run() {
        TraceLogger.begin("StarShipTTMCommonFunctions@24c3.runPitayaTask\$2")
        // The result comes back through result.element, since run itself returns nothing; read it
        // after run completes.
        result.element = StarShipTTMCommonFunctions.runPitayaTask(taskName, params, timeout)
        TraceLogger.end("StarShipTTMCommonFunctions@24c3.runPitayaTask\$2")
    }
}
