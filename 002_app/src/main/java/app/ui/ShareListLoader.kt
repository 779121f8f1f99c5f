package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.internalshare.impl.data.api.InternalShareApi
import com.ss.android.ugc.aweme.internalshare.impl.datamgr.aggre.IAggregateAvatarDataService

/**
 * Assembles the share list from the fetched page, recent items, panel items and
 * aggregate avatars, and requests the sorted list via [InternalShareApi].
 */
class ShareListLoader {

    /**
     * Builds the sorted share list.
     *
     * Fetches a page via [ShareListSource.fetchPage], merges the recent items with the
     * panel items of [source] without duplicates, keeps at most 100 of them, and passes
     * everything to `getInternalShareSortedList`.
     *
     * @param source          The source of the share items.
     * @param conversationId  The conversation ID.
     * @param scene           The share scene string.
     * @param limit           Passed to [ShareListSource.fetchPage] and to the sorting request.
     * @return The result of `getInternalShareSortedList`.
     */
    public suspend fun loadSortedShareList(
        source: ShareListSource,
        conversationId: String,
        scene: String,
        limit: Int,
    ): Any? {
        val freshItems = source.fetchPage(limit, conversationId)
        val cachedConversations = source.getPanelItems(conversationId)
        // Recent items are loaded only while ShareFlags is enabled; otherwise the list below holds
        // only the deduplicated panel items.
        val recentItemsRaw = if (ShareFlags.isEnabled()) {
            source.getRecentItems(conversationId)
        } else {
            emptyList<SharePanelItemInfo>()
        }
        // A fresh ArrayList copy, so panel items can be appended without changing the list the
        // source returned.
        val recentItems = ArrayList(recentItemsRaw)

        // IDs of the recent items, used to deduplicate the panel items
        val seenIds = recentItems.map { info ->
            when (info.idType) {
                SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value -> info.uid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value -> info.gid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value -> info.takoId
                else -> null
            }
        }

        // Append panel items not already in the recent set
        val dedupedContacts = cachedConversations.filter { info ->
            val id = when (info.idType) {
                SharePanelIdType.SHARE_PANEL_ID_TYPE_USER.value -> info.uid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_GROUP.value -> info.gid
                SharePanelIdType.SHARE_PANEL_ID_TYPE_TAKO.value -> info.takoId
                else -> null
            }
            // Panel items are checked only against recent items, not against each other, so
            // duplicates within the panel list stay. seenIds is a list, so each lookup is linear.
            id !in seenIds
        }
        recentItems.addAll(dedupedContacts)

        // Truncate to at most maxDisplay items
        val maxDisplay = 100
        val listSize = recentItems.size
        // Recent items come first, so they win the 100 slots. For example, 30 recent plus 90 panel
        // items keep all 30 and the first 70 panel items. subList is a view of recentItems.
        val truncated = recentItems.subList(0, if (listSize > maxDisplay) maxDisplay else listSize)

        // Load the aggregate avatar data
        val avatarService = pluggableSpi(IAggregateAvatarDataService::class.java)
        // A missing service or a null list gives an empty list, which is still serialized and
        // sent.
        val avatars = avatarService?.getAvatarList() ?: emptyList<Any>()

        val api = InternalShareApi.instance
        // conversationId is sent only when it is non-empty and ShareSessionFlags is enabled;
        // otherwise null.
        return api.getInternalShareSortedList(
            ConfigJsonSerializer.serialize(freshItems, false),
            ConfigJsonSerializer.serialize(truncated, false),
            null,
            limit,
            null,
            scene,
            ConfigJsonSerializer.serialize(avatars, false),
            if (conversationId.isNotEmpty() && ShareSessionFlags.isEnabled())
                conversationId
            else
                null,
        )
    }
}
