/*
 * Runs the cold-start sidebar task for logged-in users. It requests the cold-start config from the
 * sidebar API, caches it under the home tab, then passes it to the minis and drama preload
 * services when those plugins exist. Logged-out users return before any request.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.preload.IMinisFeedSidebarPreloadService
import com.ss.android.ugc.aweme.series.feed.sidebar.IDramaSidebarLynxPreloadService
import com.ss.android.ugc.aweme.sidebar.data.SidebarApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 先获取数据 再预加载
@Suppress("UNCHECKED_CAST")
private suspend fun shopLegoTask() = withContext(Dispatchers.IO) {
    // Exceptions from the login check, the request, caching or preloading are caught, and the task
    // returns normally.
    try {
        if (!AccountProxy.userService().isLogin())
            return@withContext
        SidebarCache.getConfig(TabType.HOME)

        // 1. 拉取数据
        val data = SidebarApiHolder.sidebarApi.value?.getSidebarConfig(
                SidebarApi.SidebarConfigRequestBody(SidebarScene.COLD_START.type, null, null)
        )

        // 2. 缓存数据
        SidebarCache.putConfig(SidebarScene.COLD_START, data, TabType.HOME)

        // 3. 拉起预加载
        pluggableSpi(IMinisFeedSidebarPreloadService::class.java)?.preload(data)
        pluggableSpi(IDramaSidebarLynxPreloadService::class.java)?.preload(data)
    } catch (e: Exception) {
    }
}
