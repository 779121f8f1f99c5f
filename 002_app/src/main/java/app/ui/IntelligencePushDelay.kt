/*
 * Suspend action that pauses for PushRuntime.processDelayMillis, widened to Long, inside a named
 * trace section.
 */
package app.ui

class IntelligencePushDelay : suspend (Any?) -> Unit {
	override suspend fun invoke(scope: Any?) {
		TraceLogger.beginSection("IntelligencePushHelper@722a.doProcessMsgByIntelligence$8")
		Delays.suspendFor(PushRuntime.processDelayMillis.toLong())
		TraceLogger.endSection("IntelligencePushHelper@722a.doProcessMsgByIntelligence$8")
	}
}
