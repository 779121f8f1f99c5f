/*
 * Acts as a five-second watchdog for the first history load. If loading is still on and no items
 * arrived, it clears the loading and refreshing flags and marks the load as timed out.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class AIRemixChatListRefreshDelayAction(
    private val component: RemixChatListComponent,
) {
    suspend fun run() {
        MethodTrace.begin("AIRemixChatListDataComponent@7493.refresh\$5")
        delay(5_000L)

        // 刷新超过5秒还没拉取到历史数据，关闭 loading
        val current = component.stateHolder.value
        if (current.isInitialLoading && current.items.isEmpty()) {
            component.stateHolder.update {
                it.copy(isInitialLoading = false, loadTimedOut = true, isRefreshing = false)
            }
        }
        MethodTrace.end("AIRemixChatListDataComponent@7493.refresh\$5")
    }
}
