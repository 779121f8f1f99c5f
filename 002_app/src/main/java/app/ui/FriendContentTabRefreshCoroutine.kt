/*
 * Builds the friend content tab list. It loads four user sources in turn, splits recents into
 * friends and others, runs each group through splitUsers, dedupes the primary and secondary halves
 * by uid and wraps them as contact items. The shown list stacks an optional reason card, an
 * optional sticky header and the sticky users, then an optional friends header with the contacts,
 * then a search hint. Later passes drop untitled contacts and, if configured, unavailable uids and
 * duplicate ids, and the result is stored in dataList and returned.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feature.newselector.config.newconversation.RecomReasonData
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * Refresh of the friend content tab: loads the data sources, groups and dedupes the users
 * and builds the list of items shown in the tab.
 */
suspend fun FriendContentTabDataSourceProtocol.realRefresh(): List<ContactModel> {
    Trace.beginSection("FriendContentTabDataSourceProtocol@b484.realRefresh\$1")

    // Step 1: Fetch the 4 data sources one after another
    val followedUsers: List<IMUser> = loadFollowedUsers()
    val guessLikeUsers: List<IMUser> = loadGuessYouLikeUsers()
    val recentUsers: List<IMUser> = loadRecentContacts()
    // A failed mutual-friends load falls back to an empty list instead of ending the refresh.
    val mutualUsers: List<IMUser> = loadMutualFriends().getOrElse { emptyList() }

    val sources = FriendContentSources(
        friendsList = followedUsers,
        guessYouLike = guessLikeUsers,
        recentContacts = recentUsers,
        mutualFriends = mutualUsers,
    )

    // Step 2: Split recents into friends + others
    val (mutuals, others) = recentUsers.partition { user ->
        IMUser.isFriend(user.followStatus)
    }

    // Step 3: Split each group of users in two
    val processedFriends = FriendContentTabDataSourceProtocol.splitUsers(sources.friendsList)
    // Friends taken from recents come before the separate mutual-friends source, so on a uid clash
    // the recent entry survives the dedupe below.
    val processedMutuals = FriendContentTabDataSourceProtocol.splitUsers(mutuals + sources.mutualFriends)
    // At most 50 non-friend recents go on, counted before splitting and dedupe.
    val processedOthers = FriendContentTabDataSourceProtocol.splitUsers(others.take(50))

    // Step 4: De-duplicate by UID
    val allDataModels = processedFriends.primaryUsers + processedMutuals.primaryUsers + processedOthers.primaryUsers
    val seenUids = mutableSetOf<String?>()
    // set.add returns false for a uid already seen, so only the first occurrence survives, in the
    // order friends, mutuals, others; users with a null uid collapse to the first one, since the
    // set holds a single null.
    val dedupedModels = allDataModels.filter { seenUids.add(it.uid) }

    // Secondary halves use their own set, so one uid can appear once here and once in the primary
    // list.
    val allRecentModels = processedFriends.secondaryUsers + processedMutuals.secondaryUsers + processedOthers.secondaryUsers
    val seenRecentUids = mutableSetOf<String?>()
    val dedupedRecentModels = allRecentModels.filter { seenRecentUids.add(it.uid) }

    // Step 5: Create contact item wrappers
    val processedDataModels = buildContactItems(
        dedupedModels,
        processedFriends.primaryUsers.mapNotNull { it.uid }.toSet(),
    )
    val processedRecentModels = buildContactItems(
        dedupedRecentModels,
        processedFriends.secondaryUsers.mapNotNull { it.uid }.toSet(),
    )

    // A negative pageIndex uses the lazy value; otherwise the first read of the config title is
    // cached in cachedStickyHeaderTitle and reused, a null title becoming an empty string.
    fun stickyHeaderTitle(): String = if (pageIndex < 0) {
        stickyHeaderTitleLazy.value as String
    } else {
        cachedStickyHeaderTitle ?: (config.stickyHeaderTitle ?: "").also { cachedStickyHeaderTitle = it }
    }

    // Step 6: Build result list for tab display
    val rankedList: List<ContactModel> = buildList {
        val stickyUsers = sources.guessYouLike
        val stickyItems = ArrayList<ContactModel>()
        val showStickyHeader = if (pageIndex < 0) {
            showStickyHeaderLazy.value as Boolean
        } else {
            cachedShowStickyHeader ?: (config.showStickyHeader ?: false).also { cachedShowStickyHeader = it }
        }
        if (showStickyHeader) {
            if (!stickyHeaderTitle().isBlank() && stickyUsers.isNotEmpty()) {
                val stickHeader = SectionHeaderItem(
                    sectionLabel = stickyHeaderTitle(),
                    sectionStyle = ContactItemFactory.defaultHeaderStyle(),
                )
                // Index 0 is passed while stickyItems is still empty; the reason card later
                // inserted at index 0 then lands above this header.
                ListProtector.add(stickyItems, 0, stickHeader)
            }
        }
        // Sticky users are shown at the top
        stickyItems.addAll(stickyUsers.map {
            ContactItemFactory.createContactItem(
                user = it,
                contactConfig = config,
                logExtra = mapOf(
                    "index" to "stick_to_top",
                    "index_tag" to "stick_to_top",
                ),
            )
        })

        // Reason card (recom_reason) at top if present
        val recomReason: RecomReasonData? = if (pageIndex < 0) {
            recomReasonLazy.value
        } else {
            cachedRecomReason ?: config.recomReason.also { cachedRecomReason = it }
        }
        // Resulting order is reason card, header, sticky users; three guess-you-like users with
        // both a title and a reason give five items.
        recomReason?.let { reason ->
            ListProtector.add(stickyItems, 0, RecomReasonItem(
                coverUrl = reason.coverUrl,
                text = reason.text,
                schemaUrl = reason.schemaUrl,
            ))
        }
        addAll(stickyItems)

        // The friends header and contacts are added only when at least one wrapped contact exists;
        // the search hint below is appended in every case and ends the list.
        if (processedDataModels.size + processedRecentModels.size > 0) {
            if (config.showFriendsHeader) {
                add(SectionHeaderItem(
                    sectionLabel = StringResolver3.instance.getString(2131832194),
                    sectionStyle = ContactItemFactory.defaultHeaderStyle(),
                ))
            }
            addAll(processedDataModels)
            addAll(processedRecentModels)
        }
        // Search hint label
        add(GuideToSearchItem(
            hint = StringResolver3.instance.getString(2131831706),
        ))
    }

    // Step 7: Drop contact items that have neither a title nor a subtitle
    val sortedItems = rankedList.filter { item ->
        if (item is ContactItem) {
            // Only ContactItems are tested; headers, the reason card and the search hint always
            // pass.
            if (item.title.isEmpty() &&
                (item.subtitle.isNullOrEmpty())) return@filter false
        }
        true
    }

    // Step 8: Optionally remove filtered contacts and report their uids
    val finalList = if (config.removeFilteredUids) {
        // The callback gets the set of unavailable ids once, then every ContactItem with one of
        // those ids is removed, including available items sharing that id.
        val removedUids = sortedItems.asSequence()
            .filterIsInstance<ContactItem>()
            .filter { it.isUnavailable }
            .map { it.id }
            .toSet()
        if (removedUids.isNotEmpty()) {
            config.onUidsRemoved?.invoke(removedUids)
            sortedItems.filter { item ->
                !(item is ContactItem && item.id in removedUids)
            }
        } else {
            sortedItems
        }
    } else {
        sortedItems
    }

    // Step 9: Optionally remove contact items with duplicate uids
    val resultList = if (config.distinctByUid) {
        // Keeps the first ContactItem for each id; non-contact items are never removed here.
        val seenUids = mutableSetOf<Any?>()
        finalList.filter { item ->
            !(item is ContactItem && !seenUids.add(item.id))
        }
    } else {
        finalList
    }

    dataList = resultList
    Trace.endSection("FriendContentTabDataSourceProtocol@b484.realRefresh\$1")
    return resultList
}
