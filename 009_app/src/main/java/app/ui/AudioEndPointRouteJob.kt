/*
 * Combines the endPointsA and endPointsB flows into one CombinedEndPointFlow and collects it into
 * EndpointListCollector.
 */
package app.ui

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal suspend fun audioEndPointRouteJob(endPointManager: AudioEndPointManagerImpl) {
    MethodTracer.begin("AudioEndPointManagerImpl@11a5.<init>\$5")
    @Suppress("UNCHECKED_CAST")
    CombinedEndPointFlow(
        flows = arrayOf(
            endPointManager.endPointsA.flow() as Flow<*>,
            endPointManager.endPointsB.flow() as Flow<*>
        ) as Array<kotlinx.coroutines.flow.Flow<AudioRoute2>>
    ).collect(EndpointListCollector(endPointManager))
    // Runs only if the combined flow completes; cancellation or an exception skips this end call.
    MethodTracer.end("AudioEndPointManagerImpl@11a5.<init>\$5")
}
