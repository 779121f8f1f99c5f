/*
 * Refreshes sidebar configuration after an account change, on the IO dispatcher. It fetches config
 * for the account-change scene from the root config. Only when the default scene is the home tab
 * does it pass that data to the minis and drama preload services, when those plugins are present.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.preload.IMinisFeedSidebarPreloadService
import com.ss.android.ugc.aweme.series.feed.sidebar.IDramaSidebarLynxPreloadService
import com.ss.android.ugc.aweme.sidebar.components.SideBarRootVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 账号相关的逻辑处理
 */
@Suppress("UNCHECKED_CAST")
private suspend fun SideBarRootVM.onAccountChange() = withContext(Dispatchers.IO) {
    val rootConfig = rootConfig
    val data = rootConfig.fetchConfig(SidebarScene.CHANGE_REGISTER)
    if (defaultScene == TabType.HOME) {
        pluggableSpi(IMinisFeedSidebarPreloadService::class.java)?.preload(data)
        pluggableSpi(IDramaSidebarLynxPreloadService::class.java)?.preload(data)
        if (ExperimentUtils.isEnabled()) {
            val rootConfig1 = SidebarRepository(TabType.PROFILE)
            rootConfig1.fetchConfig(SidebarScene.CHANGE_REGISTER)
        }
    }
}
