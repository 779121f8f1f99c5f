/*
 * Fetches sidebar configs for one tab from SidebarApi and routes the results through SidebarCache.
 * fetchConfig passes the response, or null on failure, to updateConfig and returns what the cache
 * then holds. fetchUserConfig requests a single section and splices it into the cached config. For
 * the profile tab, both paths pass their result to PendingAnchorState.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.data.SidebarApi
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import com.ss.android.ugc.aweme.sidebar.model.SideBarSectionComponentConfig

internal class SidebarRepository(@JvmField val scene: TabType = TabType.HOME) {

    suspend fun fetchConfig(triggerSource: SidebarTrigger): SideBarRootComponentConfig? {
        var config: SideBarRootComponentConfig? = null
        try {
            // A null api skips the request, leaving config null.
            val api = SidebarApiHolder.api.value
            if (api != null) {
                val requestBody = SidebarApi.SidebarConfigRequestBody(
                    triggerSource.type,
                    null,
                    if (scene != TabType.HOME) scene.sceneName else null
                )
                config = api.getSidebarConfig(requestBody)
            }
        } catch (_: Exception) {
            // A failed request leaves config null; the cache then decides what is returned.
        }
        SidebarCache.updateConfig(triggerSource, config, scene)
        val result = SidebarCache.getConfig(scene)
        // Only ENTER_PROFILE counts as page init.
        val pageInit = triggerSource == SidebarTrigger.ENTER_PROFILE
        if (scene == TabType.PROFILE) {
            PendingAnchorState.markPending(result, pageInit)
        }
        return result
    }

    suspend fun fetchUserConfig(sectionId: String): SideBarRootComponentConfig? {
        val responseConfig: SideBarRootComponentConfig?
        try {
            val api = SidebarApiHolder.api.value
            responseConfig = if (api != null) {
                val requestBody = SidebarApi.SidebarConfigRequestBody(
                    SidebarTrigger.USER_OPEN.type,
                    listOf(sectionId),
                    if (scene != TabType.HOME) scene.sceneName else null
                )
                api.getSidebarConfig(requestBody)
            } else {
                null
            }
        } catch (_: Exception) {
            // Unlike fetchConfig, a request failure returns null instead of the cached config.
            return null
        }

        // If the response lacks the requested section, the cached config is returned unchanged.
        val fetchedSection: SideBarSectionComponentConfig = responseConfig?.sections?.firstOrNull {
            it.sectionId == sectionId
        } ?: return SidebarCache.getConfig(scene)

        // Replace the matching section inside the cached config and persist the result.
        val populatedConfig = synchronized(SidebarCache) {
            // With no cached config there is nothing to patch, so null is returned.
            val current = SidebarCache.getConfig(scene) ?: return@synchronized null
            // A config without sections is returned as is, with no write to the map or to storage.
            val list = current.sections ?: return@synchronized current
            val idx = list.indexOfFirst { it.sectionId == sectionId }
            // The cast writes into the cached list in place, so the config already in the map
            // changes. An unknown section id leaves the list as is, but it is still re-stored.
            if (idx >= 0) (list as MutableList<SideBarSectionComponentConfig>)[idx] = fetchedSection
            // A new Loaded entry and a fresh snapshot keep memory and storage aligned.
            SidebarCache.getCacheMap()[scene] = Loaded(current)
            val current2 = SidebarCache.kevaHolder.value
            current2.storeString(
                SidebarCache.cacheKey(SidebarCache.KEY_CONFIG, scene),
                JsonParser.toJson(current)
            )
            current
        }
        if (scene == TabType.PROFILE) {
            PendingAnchorState.markPending(populatedConfig, false)
        }
        return populatedConfig
    }
}
