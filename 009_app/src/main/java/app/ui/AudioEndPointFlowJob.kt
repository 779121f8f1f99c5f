/*
 * Collects endPointsA's set flow into EndpointSetCollector, passing it a shared set holder that
 * starts as EmptySet; never returns normally.
 */
package app.ui

// Flow actions
internal suspend fun audioEndPointFlowJob(endPointManager: AudioEndPointManagerImpl): Nothing {
    MethodTracer.begin("AudioEndPointManagerImpl@11a5.<init>\$6")
    val map = ObjectRef<Set<AudioRoute2>>()
    map.element = EmptySet
    endPointManager.endPointsA.setFlow().collect(EndpointSetCollector(map, endPointManager))
}
