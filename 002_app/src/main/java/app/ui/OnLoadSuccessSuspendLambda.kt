/*
 * Handles a successful contact load for the share panel view model. Group conversations are cached
 * on the caller's context. Everything else runs on the main dispatcher, where the loaded list plus
 * recent contacts is sorted, turned into share items, persisted and dispatched. The path depends
 * on shareStore, compared by identity against two local data-source constants. Remote sources get
 * validation, merging, caching and the full follow-up. The sub-local source stops before
 * dispatching items.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import kotlinx.coroutines.withContext

suspend fun SharePanelViewModel.runOnLoadSuccess(list: List<IMContact>) {
    cacheGroupConversation(list)
    ShareLogger.log(
        "SharePanelViewModel",
        "onLoadSuccessWithoutSort before main dispatcher: ${getItems().size} $shareStore"
    )
    withContext(mainDispatcher) {

        val dataSource = shareStore
        if (dataSource !== ShareContactsParams.LOCAL_DATA_SOURCE && dataSource !== ShareContactsParams.LOCAL_DATA_SOURCE_SUB) {
            // For remote sources, one contact with isIgnoreValid false aborts the whole block,
            // before ITEM_INITIALIZED is set. Null entries are skipped.
            for (iMContact in list) {
                if (iMContact?.isIgnoreValid() == false) return@withContext
            }
            mergeFriendData(screenStore)
        }
        set(ITEM_INITIALIZED, true)
        // Recent contacts are kept only if their uid is also in the pool. For example, a recent
        // uid not in the pool is dropped before sorting.
        val recentList = contactPool.recentShareContacts.filter { imContact ->
            contactPool.contacts.any { it.uid == imContact.uid }
        }

        val data = NewLogicUtil.sort(list + recentList)
        val items = toShare(data, this@withContext).toMutableList()
        // LOCAL_DATA_SOURCE skips persisting but still dispatches. The sub-local source returns
        // here without ITEM_LOADED. Any other source persists, then continues.
        if (shareStore != ShareContactsParams.LOCAL_DATA_SOURCE) {
            if (shareStore !== ShareContactsParams.LOCAL_DATA_SOURCE_SUB) {
                persistToCache(items)
            } else {
                return@withContext
            }
        }
        ShareLogger.log(
            "SharePanelViewModel",
            "onLoadSuccessWithoutSort after main dispatcher: ${items.size} $shareStore"
        )
        dispatchEvent(ITEM_LOADED, items)
        // Only remote sources sync group recommendations, record the trace, fire ON_LOAD_SUCCESS
        // and supplement icons.
        if (shareStore !== ShareContactsParams.LOCAL_DATA_SOURCE && shareStore !== ShareContactsParams.LOCAL_DATA_SOURCE_SUB) {
            syncGroupItems(recommendation())
            recordRecommendTraceEvent("first_screen_share_ref")
            dispatchEvent(ON_LOAD_SUCCESS, items)
            supplementIcon()
        } else if (shareStore !== ShareContactsParams.LOCAL_DATA_SOURCE && shareStore === ShareContactsParams.LOCAL_DATA_SOURCE_SUB) {
            syncGroupItems(recommendation())
        }
    }
}
