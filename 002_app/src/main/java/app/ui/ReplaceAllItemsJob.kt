/*
 * Replaces every item of the skylight list with the given items under the view model's mutex. That
 * mutex is the one ActiveStatusUpdateJob also holds, so the jobs run one after the other. The new
 * size is logged first. The replacement runs directly, or is posted to the RecyclerView if a
 * layout pass is in progress.
 */
package app.ui

import X.LogConfig
import X.Logger
import X.SkylightItem
import X.StringBuilderUtils
import X.TraceLogger
import Y.ListMutateRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlinx.coroutines.sync.withLock

class ReplaceAllItemsJob(
    private val viewModel: SkylightListViewModel,
    private val items: List<SkylightItem>
) {
    suspend fun run() {
        TraceLogger.begin("SkylightListViewModel@8bc2.replaceAllItems\$1")
        viewModel.mutex.withLock {
            // runCatching drops any exception, so a failed replacement leaves the old list and
            // still releases the lock.
            runCatching {
                LogConfig.level
                Logger.info(
                    "SkylightListViewModel",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("replace all items, size: ").append(items.size)
                    )
                )
                val recyclerView = viewModel.listView
                if (recyclerView != null && recyclerView.isComputingLayout) {
                    // Mutating the list while RecyclerView computes its layout is not allowed, so post it
                    Logger.info(
                        "SkylightListViewModel",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("safeMutateListAlways: defer during layout, reason=")
                                .append("replaceAllItems").append(", vh=").append(viewModel.viewHolder)
                        )
                    )
                    // The posted runnable holds the same items list, so changes to that list
                    // before it runs are seen by it.
                    HandlerHook.viewPost(recyclerView, ListMutateRunnable(viewModel, items, 30))
                } else {
                    // If the list view or its state is null, nothing is replaced.
                    viewModel.listView?.state?.replaceAllItems(items, null)
                }
            }
        }
        TraceLogger.end("SkylightListViewModel@8bc2.replaceAllItems\$1")
    }
}
