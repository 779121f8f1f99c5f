/*
 * Runs one Pitaya task inside a trace span and passes its JSONObject back through the shared
 * ObjectRef, so the caller should read result.element only after run returns.
 */
package app.ui

import org.json.JSONObject

/**
 * Suspend body of PackageExecutionNode.starshipRunPitayaTask.
 * Runs StarShipTTMCommonFunctions.runPitayaTask and stores result.
 */
class PackageStarshipPitayaTask(
    private val result: ObjectRef<JSONObject>,
    private val taskName: String,
    private val params: Map<String, Any>,
    private val timeout: Long,
) {

    suspend fun run() {
        TraceLogger.begin("PackageExecutionNode@d1e9.starshipRunPitayaTask\$1")
        result.element = StarShipTTMCommonFunctions.runPitayaTask(taskName, params, timeout)
        TraceLogger.end("PackageExecutionNode@d1e9.starshipRunPitayaTask\$1")
    }
}
