/*
 * Source-dispatching transform that falls back to FallbackCreationTransform; for a given source it
 * runs the state transform on the polling context and tags the result with that source as
 * errorSource.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

class TaskUpgradeTransformer(
    private val upgraderResolver: SourceCreationResolver = UpgraderResolverRegistry,
) : SourceDispatchTransform<CreationTaskInfo>(FallbackCreationTransform) {

    private val stateTransform = CreationTaskStateTransform()

    private val transforms: Map<Source, SourceCreationTransform> =
        emptyList<SourceCreationTransform>().asSequence().map { it.supportedSource to it }.toMap()

    override suspend fun transformSource(pollingContext: PollingContext, source: Source): CreationTaskInfo? {
        // The non-null cast throws if the state transform returns null or another type.
        val info = stateTransform.transform(pollingContext) as CreationTaskInfo
        return info.copy(errorSource = source)
    }
}
