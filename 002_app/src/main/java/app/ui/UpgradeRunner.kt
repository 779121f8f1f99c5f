/*
 * Runs a given upgrader on the polling context and returns its CreationTaskInfo copied with
 * errorSource set to source.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

object UpgradeRunner {
    suspend fun upgradeWith(upgrader: SourceCreationTransform, pollingContext: PollingContext, source: Source): CreationTaskInfo? {
        val info = upgrader.transform(pollingContext) as CreationTaskInfo
        return info.copy(errorSource = source)
    }
}
