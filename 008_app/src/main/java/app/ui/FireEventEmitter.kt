/*
 * Pushes one FireEvent into the api's eventFlow, suspending as long as that flow's emit does,
 * wrapped in trace markers.
 */
package app.ui

class FireEventEmitter(
    private val api: FeatureEventApi,
    private val eventData: FireEvent,
) {
    suspend fun run() {
        TraceLogger.enter("FeatureUpdateEventApiImpl@a3d.onFireEvent\$1")
        api.eventFlow.emit(eventData)
        TraceLogger.exit("FeatureUpdateEventApiImpl@a3d.onFireEvent\$1")
    }
}
