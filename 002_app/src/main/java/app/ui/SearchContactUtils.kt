/*
 * Reads the IMUser and the string flags stored in a ContactItem's detailData, and splits the
 * items' users into followed and unfollowed uid lists.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

fun getContact(item: ContactItem): IMUser? {
    return item.detailData["contact"] as? IMUser
}

fun isSearchPageItem(item: ContactItem): Boolean {
    // Only the exact string "1" counts; any other value or a missing key gives false.
    return item.detailData["is_search_page_item"] == "1"
}

fun isVisibleSearchItem(item: ContactItem): Boolean {
    return isSearchPageItem(item) && item.selectable && !item.blocked
}

/**
 * Items without an IMUser under "contact" are skipped, and users with a null uid appear in neither
 * list; each list keeps input order.
 */
fun splitByFollowStatus(items: List<ContactItem>): Pair<List<String>, List<String>> {
    val contacts = ArrayList<IMUser>()
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val contact = iterator.next().detailData["contact"] as? IMUser
        if (contact != null) {
            contacts.add(contact)
        }
    }
    // first holds users whose followStatus IMUser.isFollowed accepts.
    val partition = contacts.partition { IMUser.Companion.isFollowed(it.followStatus) }
    val first = partition.first
    val second = partition.second
    val followedIds = ArrayList<String>()
    val firstIterator = first.iterator()
    while (firstIterator.hasNext()) {
        val contact = firstIterator.next()
        contact.uid?.let { followedIds.add(it) }
    }
    val unfollowedIds = ArrayList<String>()
    val secondIterator = second.iterator()
    while (secondIterator.hasNext()) {
        val contact = secondIterator.next()
        contact.uid?.let { unfollowedIds.add(it) }
    }
    return Pair(followedIds, unfollowedIds)
}
