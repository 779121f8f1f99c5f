/*
 * Refreshes the live-visible friends picker: followings and recent contacts load concurrently,
 * friends among the followings are merged ahead of all recents, the merged users are deduped by
 * uid and mapped to contact items, and the list is stored in dataList and returned.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Refresh of SelectLiveVisibleFriendsDataSourceProtocol: loads followings and recent contacts
 * in parallel, then dedupes them by uid and maps them to contact items.
 */
suspend fun SelectLiveVisibleFriendsDataSourceProtocol.realRefresh(): List<ContactModel> = coroutineScope {
    Trace.beginSection("SelectLiveVisibleFriendsDataSourceProtocol@8730.realRefresh\$1")

    val followD = async {
        fetchFollowings()
    }
    val recentD = async {
        fetchRecent()
    }
    // awaitAll keeps argument order, so index 0 is followings and 1 is recents; if either fetch
    // fails, coroutineScope cancels the other and the failure leaves realRefresh.
    val results = awaitAll(followD, recentD)
    val followings = ListProtector.get(results, 0) as List<IMUser>
    val recent = ListProtector.get(results, 1) as Collection<IMUser>

    // Keep only users whose follow status marks them as friends
    val mutual = followings.filter { IMUser.isFriend(it.followStatus) }

    val merged: List<IMUser> = ArrayList<IMUser>().apply {
        addAll(mutual)
        addAll(recent)
    }

    val seen = mutableSetOf<String?>()
    // First occurrence wins, so a friend who is also a recent keeps the followings entry; a null
    // uid gives id "", and isCheckable is true only when config.selectedUids is non-null and
    // contains the uid.
    val contactModels: List<ContactModel> = merged.filter { seen.add(it.uid) }.map { user ->
        ContactItem(
            requestPage = ContentPageConfig(SearchPageType.TYPE_CONTENT_PAGE, TabKey.TAB_KEY_FRIENDS_FOR_LIVE.value),
            itemStyle = CardStyle.NORMAL,
            utId = "private",
            id = user.uid ?: "",
            avatarThumb = user.displayAvatar,
            title = ContactNameHelper.getDisplayName(user),
            subtitle = user.uniqueId,
            isInGroup = true,
            isRealFriend = true,
            eventDataMap = mapOf("contact" to user),
            isCheckable = config.selectedUids?.let { user.uid in it } ?: false,
            enableIndexAndSort = false,
            enableLastLetterBlur = false,
            enableShortCutSort = false,
        )
    }

    dataList = contactModels
    Trace.endSection("SelectLiveVisibleFriendsDataSourceProtocol@8730.realRefresh\$1")
    contactModels
}
