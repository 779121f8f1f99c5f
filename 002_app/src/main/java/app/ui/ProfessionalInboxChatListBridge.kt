/*
 * Keeps one chat list page per tab and filter combination and switches the visible page when the
 * filter tab changes. onFilterTabChanged refreshes the page already shown, switches to a page
 * cached in pageMap, or creates and registers a new page through the engine, and then may prune
 * cached pages. The page being left is reloaded from disk before currentPage is replaced. A newly
 * created page gets the shared listener before it syncs.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import java.util.Collections

class ProfessionalInboxChatListBridge : ChatListCache() {

    val tag: String = "ProfessionalInboxChatListBridge"

    override fun getObserverMarker(): ObserverMarker = ObserverMarkerHolder.INSTANCE

    override fun getTagName(): String {
        return tag
    }

    override fun onFilterTabChanged(
        tabType: FilterTabType,
        filterTypes: Set<ConversationTypeFilter>,
    ) {
        StringBuilderPool.release(
            StringBuilderPool.acquire().append("notifySelectionChange, tabType: ").append(tabType).append(", filterTypes: ").append(
                filterTypes,
            ),
        )
        ChatLog.get()
        // With no current page the call does nothing, not even pruning.
        if (currentPage == null) {
            ChatLog.get()
            return
        }
        val pageKey = findPageKey(tabType, filterTypes)
        run {
            if (pageKey != null) {
                if (currentPage?.config?.key == pageKey) {
                    val isDefault = pageKey == InboxChatListUtils.getDefaultPageKey()
                    // The first selection of the default page may skip its refresh
                    val skipRefresh = isDefault && !started && ImInboxMode.isEnabled()
                    if (isDefault) {
                        started = true
                    }
                    currentPage?.let {
                        if (skipRefresh) {
                            ChatLog.get()
                        } else if (it.getItems(false).isEmpty() && it.hasMore()) {
                            ChatLog.get()
                            it.setLoading(false)
                            it.F5("new_page_no_cache_load_more")
                        } else {
                            ChatLog.get()
                            it.removeConversation("select_same_page_refresh")
                        }
                    }
                    // return@run leaves only the run block, so the pruning below still runs.
                    return@run
                }
                val cachedPage = pageMap[pageKey]
                if (cachedPage != null) {
                    currentPage?.reloadFromDisk()
                    currentPage = cachedPage
                    cachedPage.syncConversations()
                    cachedPage.loadMore()
                    cachedPage.removeConversation("back_to_page_refresh")
                    if (pageKey.source == "notification_page") {
                        ConversationStatusHelper.onPageRestored(pageKey)
                    }
                    return@run
                }
            }
            CopyLinkContext.logTabEvent(tabType, "register_new_page")
            val config = buildConfig(
                ConversationPageKey(
                    tabType = tabType,
                    filterTypes = filterTypes,
                    dataCacheTimeNanos = SystemClock.elapsedRealtime(),
                )
            )
            val page: ChatListRepositoryWithConfig = ChatListEngineHolder.getEngine().createPage(config)
            pageMap[config.key] = page
            currentPage?.reloadFromDisk()
            currentPage = page
            page.addListener(listenerLazy.value)
            page.syncConversations()
            // A new page is forced to load only when its config names no source page or that
            // source is not in pageMap; otherwise it relies on syncConversations.
            val sourceKey = page.config.getCacheInfo().sourceKey
            if (sourceKey == null || pageMap[sourceKey] == null) {
                page.setLoading(false)
                page.F5("new_page_no_cache_load_more")
            }
        }
        if (ChatListCacheSettings.get().cacheStrategy == 1) {
            // Drop cached pages of other tabs that use their own filters
            val staleKeys = ArrayList<ChatListPageKey>()
            // Keys that stay are ConversationPageKeys of the new tab, ones with non-custom
            // filters, or ones filtered exactly by SAME_WITH_TAB. Every other key, including keys
            // of other types, is removed. For example, switching to tab B drops tab A's page that
            // used a custom filter set.
            for (key in pageMap.keys) {
                if (key is ConversationPageKey && (key.tabType == tabType ||
                        !FilterTypeUtils.isCustomFilter(key.filterTypes) ||
                        key.filterTypes == Collections.singleton(ConversationTypeFilter.SAME_WITH_TAB))
                ) {
                    continue
                }
                staleKeys.add(key)
            }
            // Removal happens in a second loop so pageMap is not changed while its keys are
            // iterated; each removed page is released in the engine.
            for (key in staleKeys) {
                val removed = pageMap.remove(key)
                if (removed != null) {
                    ChatListEngineHolder.getEngine().releasePage(removed.config)
                }
            }
        }
    }
}
