/*
 * Collects the external detail flow through an ActivityStatusCollector bound to this source,
 * suspending until the flow ends.
 */
package app.ui

import kotlinx.coroutines.flow.Flow

internal suspend fun ActivityStatusDataSource.initExternalDataSource(
    externalDataSource: Flow<List<ActiveStatusDetail>>,
    fetchImmediately: Boolean,
    listener: ActivityStatusCallback,
) {
    externalDataSource.collect(ActivityStatusCollector(this, fetchImmediately, listener))
}
