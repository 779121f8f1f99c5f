/*
 * Fetches the current active statuses and replaces the whole skylight list with them. The fetch
 * and the mutation run under the view model's mutex. ReplaceAllItemsJob takes the same mutex, so
 * the two jobs never mutate the list at the same time. A trace section brackets the work.
 */
package app.ui

import X.LogConfig
import X.Logger
import X.StringBuilderUtils
import X.TraceLogger
import Y.ListMutateRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlinx.coroutines.sync.withLock

class ActiveStatusUpdateJob(
    private val viewModel: SkylightListViewModel
) {
    suspend fun run() {
        TraceLogger.begin("SkylightListViewModel@8bc2.updateActiveStatusData\$2\$1\$1")
        viewModel.mutex.withLock {
            // Any exception from the fetch or the mutation is caught and dropped, leaving the list
            // as it was.
            runCatching {
                val fetchActiveStatuses = viewModel.activeStatusSource.fetchActiveStatuses()
                val recyclerView = viewModel.listView
                if (recyclerView != null && recyclerView.isComputingLayout) {
                    LogConfig.level
                    Logger.info(
                        "SkylightListViewModel",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("safeMutateListAlways: defer during layout, reason=")
                                .append("onActiveDataUpdate-whole").append(", vh=").append(viewModel.viewHolder)
                        )
                    )
                    // Posting is needed because the list may not be changed while the RecyclerView
                    // computes its layout.
                    HandlerHook.viewPost(recyclerView, ListMutateRunnable(viewModel, fetchActiveStatuses, 31))
                } else {
                    // With no list view or state the fetched items are dropped.
                    viewModel.listView?.state?.replaceAllItems(fetchActiveStatuses, null)
                }
            }
        }
        TraceLogger.end("SkylightListViewModel@8bc2.updateActiveStatusData\$2\$1\$1")
    }
}
