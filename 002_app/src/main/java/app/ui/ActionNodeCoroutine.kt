/*
 * Runs the wrapped suspending action on one value, bracketed by begin and end trace markers.
 */
package app.ui

class ActionNodeCoroutine(
    private val action: suspend (Any?) -> Unit
) {
    suspend fun run(value: Any?) {
        TraceLogger.begin("FlowNodeKt@2399.actionNode\$1")
        action(value)
        TraceLogger.end("FlowNodeKt@2399.actionNode\$1")
    }
}
