/*
 * Collects endPointsB's flow into AudioEndPointCollector and never returns normally.
 */
package app.ui

internal suspend fun audioEndPointCollectJob(endPointManager: AudioEndPointManagerImpl): Nothing {
    MethodTracer.begin("AudioEndPointManagerImpl@11a5.<init>\$4")
    endPointManager.endPointsB.flow().collect(AudioEndPointCollector(endPointManager))
}
