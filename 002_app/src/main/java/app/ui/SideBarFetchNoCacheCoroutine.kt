/*
 * Fetches the user-open sidebar config on the IO dispatcher, then reads it back from the cache for
 * the root config's scene. It publishes Success when the config has sections and Fail otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据没有缓存直接拉取
 */
private suspend fun SideBarRootVM.fetchDataForNoCache() = withContext(Dispatchers.IO) {
    rootConfig.fetchConfig(SidebarScene.USER_OPEN)
    val data = SidebarCache.getConfig(rootConfig.scene)
    if (data != null && !data.sections.isNullOrEmpty())
        setState {
            copy(sidebarResponse = Success(data))
        }
    else
        setState {
            copy(sidebarResponse= Fail(Throwable("获取数据为空")))
        }
}
