/*
 * Runs as a suspend callback that pushes a new list of business items into the view model once
 * polling has stopped. It works under the view model's refreshMutex, so it cannot overlap other
 * code holding that lock. Inside the lock, a feature flag picks between applying an
 * ActiveStatusApplyAction to the state and running a whole update on the default dispatcher.
 * Afterwards a rebuilt combine pod takes the list as its coordinator display items.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class OnCoordinatorBizRefresh(
    private val viewModel: SkylightListViewModel,
    private val bizList: List<ListItem2>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * 当业务卡数据发生变化时，更新 combinePod 中的业务数据
     * 保持其他数据（storyFeed, mixRank）不变
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("SkylightListViewModel@8bc2.onCoordinatorBizRefresh\$1")
        // 等待任何进行中的轮询完成
        while (viewModel.isPollingActive()) {
            // The check repeats every 50 ms and happens before the lock is taken.
            kotlinx.coroutines.delay(50)
        }
        // 加锁后再更新
        viewModel.refreshMutex.withLock {
            if (FeatureFlags39.isEnabled()) {
                viewModel.withState(
                    ActiveStatusApplyAction(
                        viewModel = viewModel,
                        bizList = bizList,
                        newBizList = bizList.filterIsInstance<InboxFriendItem>(),
                    ),
                )
            } else {
                CoroutineHelper.withContext(
                    DefaultDispatcher.instance,
                    SkylightWholeUpdateCoroutine(viewModel, bizList, null),
                )
            }
            if (viewModel.combinePod != null) {
                val combinePod = viewModel.buildCombinePod()
                // This runs only when a pod already exists, and buildCombinePod's result gets a
                // mutable copy of bizList.
                viewModel.combinePod = combinePod.copy(
                    coordinatorDisplayItems = bizList.toMutableList(),
                )
            }
        }
        TraceLogger.endSection("SkylightListViewModel@8bc2.onCoordinatorBizRefresh\$1")
    }
}
