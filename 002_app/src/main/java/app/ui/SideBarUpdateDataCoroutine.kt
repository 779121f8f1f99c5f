/*
 * Uses the same fetch-then-read-from-cache steps as the no-cache path. A missing or empty result
 * does not fail: it marks the default scene's cache entry as removed and resets the response to
 * Uninitialized.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
private suspend fun SideBarRootVM.updateData() = withContext(Dispatchers.IO) {
    // 1. 拉取数据
    rootConfig.fetchConfig(SidebarScene.USER_OPEN)
    val data = SidebarCache.getConfig(rootConfig.scene)
    if (data != null && !data.sections.isNullOrEmpty()) {
        setState {
            copy(sidebarResponse = Success(data))
        }
    } else {
        // 2. 数据为空时将当前场景的缓存标记为已移除
        synchronized(SidebarCache) {
            SidebarCache.configMap.put(defaultScene, CacheRemoved)
        }
        setState {
            copy(sidebarResponse = Uninitialized)
        }
    }
}
