/*
 * Holds, in one process-wide object, cached upvote (repost) lists per key, along with side tables
 * of user ids, times and texts. updateUpvoteList takes a server page and clears text that may not
 * be shown. It may reorder the entries, then either appends the page to the cached list or
 * replaces that list while keeping the current user's local entries. putSelfUpvote, insertUpvote
 * and removeSelfUpvote edit the current user's entry by copying the cached list, adjusting total
 * and repostCount, and putting the copy back. getFilteredUpvotes and hasFilteredUpvotes read lists
 * with blockedUids entries hidden.
 */
package app.ui

import android.util.LruCache
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.feed.model.upvote.CommentInfoStruct
import com.ss.android.ugc.aweme.feed.model.upvote.PublishFrom
import com.ss.android.ugc.aweme.feed.model.upvote.RepostItemSource
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

object UpvoteCache {

    /**
     * Insertion-ordered set, created on first access.
     */
    val pendingUids: LinkedHashSet<String> by lazy { LinkedHashSet<String>() }

    val insertedUids: LinkedHashSet<String> by lazy { LinkedHashSet<String>() }

    /**
     * getFilteredUpvotes and hasFilteredUpvotes hide entries whose user uid is in this set; an
     * entry with no user or uid is never hidden.
     */
    val blockedUids: HashSet<String> by lazy { HashSet<String>() }

    /**
     * LinkedHashMap keeps keys in insertion order.
     */
    val upvoteTimes: MutableMap<String, Long> = LinkedHashMap()

    val repostTexts: MutableMap<String, String> = LinkedHashMap()

    val pendingTexts: MutableMap<String, String> = LinkedHashMap()

    /**
     * removeSelfUpvote adds the key of each list it changed here.
     */
    val dirtyKeys: HashSet<String> = HashSet()
    val pendingIds: HashMap<String, String> = HashMap()

    /**
     * Keeps at most 50 lists; the 51st put evicts the least recently used key, and get counts as a
     * use.
     */
    val upvoteCache: LruCache<String, UpvoteList> by lazy { LruCache<String, UpvoteList>(50) }

    /**
     * Returns null when no text is stored for the key.
     */
    fun getPendingText(str: String): String? {
        return pendingTexts[str]
    }

    fun getRepostText(str: String): String? {
        return repostTexts[str]
    }

    /**
     * Returns a copy with blocked users' entries removed and leaves the cached list untouched; a
     * null id or a missing key gives null.
     */
    fun getFilteredUpvotes(upvoteId: String?): UpvoteList? {
        if (upvoteId == null) {
            return null
        }
        val upvoteList = upvoteCache.get(upvoteId)
        if (upvoteList == null) {
            return null
        }
        val filteredList = ArrayList<UpvoteStruct>()
        for (struct in upvoteList.upvotes) {
            if (struct.user?.uid !in blockedUids) {
                filteredList.add(struct)
            }
        }
        val mafUpvotes = upvoteList.mafUpvotes
        val filteredMafList: ArrayList<UpvoteStruct>?
        if (mafUpvotes != null) {
            filteredMafList = ArrayList<UpvoteStruct>()
            for (struct2 in mafUpvotes) {
                if (struct2.user?.uid !in blockedUids) {
                    filteredMafList.add(struct2)
                }
            }
        } else {
            filteredMafList = null
        }
        // The total drops by the number of blocked users removed from the list
        val removedCount = upvoteList.upvotes.size - filteredList.size
        return upvoteList.copy(
            upvotes = filteredList,
            total = upvoteList.total - removedCount,
            mafUpvotes = filteredMafList
        )
    }

    /**
     * Applies the same filter as getFilteredUpvotes but only reports the result. It is true only
     * if a visible upvote remains and the adjusted total is above zero; for example, 2 upvotes
     * that are both blocked give false.
     */
    fun hasFilteredUpvotes(str: String?): Boolean {
        if (str == null) {
            return false
        }
        val upvoteList = upvoteCache.get(str)
        if (upvoteList == null) {
            return false
        }
        val filteredList = ArrayList<UpvoteStruct>()
        for (struct in upvoteList.upvotes) {
            if (struct.user?.uid !in blockedUids) {
                filteredList.add(struct)
            }
        }
        val removedCount = upvoteList.upvotes.size - filteredList.size
        val hasFiltered = filteredList.isNotEmpty() && upvoteList.total - removedCount > 0
        return hasFiltered
    }

    /**
     * Takes back the current user's upvote from the list under the key. If the key is missing or
     * the user has no entry, nothing changes and the key is not marked dirty.
     */
    fun removeSelfUpvote(str: String) {
        val accountService = AccountServiceHolder.userService() as UserInfoProvider
        val userInfo = accountService.curUser
        val id = userInfo.uid
        val listCache = upvoteCache.get(str) ?: return
        val upvotes = listCache.upvotes ?: return

        var foundUpvote: UpvoteStruct? = null
        for (upvote in upvotes) {
            if (upvote.user?.uid == id) {
                foundUpvote = upvote
                break
            }
        }

        // Also drops the user's comment upvotes. repostCount falls to 0 once no upvotes remain,
        // otherwise by one. Example: total 5, repostCount 3 and two upvotes leave one upvote,
        // repostCount 2 and total 4.
        if (foundUpvote != null) {
            val upvotes2 = listCache.upvotes.toMutableList()
            upvotes2.remove(foundUpvote)
            val filteredComments = listCache.commentUpvotes.filter { it.user?.uid != id }
            val newRepostCount = if (upvotes2.isEmpty()) 0L else listCache.repostCount - 1
            val newTotal = listCache.total - 1
            upvoteCache.put(
                str, listCache.copy(
                    upvotes = upvotes2,
                    repostCount = newRepostCount,
                    total = newTotal
                ).withCommentUpvotes(filteredComments)
            )
            // Marks the key so that other code can tell that the list was changed locally.
            dirtyKeys.add(str)
        }
    }

    /**
     * createTime is in seconds, not milliseconds; the entry starts as PRE_PUBLISH, a plain repost
     * from a comment source.
     */
    fun createUpvote(user: User, upvoteId: String): UpvoteStruct {
        val timestamp = System.currentTimeMillis() / 1000
        return UpvoteStruct(
            user = user,
            upvoteId = upvoteId,
            createTime = timestamp,
            cacheState = UpvoteCacheState.PRE_PUBLISH,
            publishFrom = PublishFrom.ONLY_REPOST,
            repostItemSource = RepostItemSource.COMMENT.value
        )
    }

    /**
     * Each of the four combinations of the two flags gives a different PublishFrom.
     */
    fun resolvePublishFrom(hasText: Boolean, hasUser: Boolean): PublishFrom {
        return when {
            hasText && hasUser -> PublishFrom.ADD_TEXT
            hasText && !hasUser -> PublishFrom.DEFAULT
            !hasText && hasUser -> PublishFrom.REPOST_AND_TEXT
            else -> PublishFrom.ONLY_REPOST
        }
    }

    /**
     * With no cached list, it starts a new one holding just this entry, with total and repostCount
     * both 1.
     */
    fun putSelfUpvote(struct: UpvoteStruct, upvoteId: String) {
        val existing = upvoteCache.get(upvoteId)
        if (existing == null) {
            upvoteCache.put(
                upvoteId, UpvoteList(
                    total = 1,
                    repostCount = 1,
                    upvotes = listOf(struct),
                    timestamp = System.currentTimeMillis()
                )
            )
            return
        }
        val accountService = AccountServiceHolder.userService() as UserInfoProvider
        val curUid = accountService.curUser.uid

        // Replace the current user's existing upvote in place
        for (upvote in existing.upvotes) {
            val uid = upvote.user?.uid
            if (uid == curUid) {
                val idx = existing.upvotes.indexOf(upvote)
                val replaced = existing.upvotes.toMutableList()
                ListProtector.set(replaced, idx, struct)
                upvoteCache.put(upvoteId, existing.copy(upvotes = replaced))
                return
            }
        }
        // A new entry goes to the front, and both counts rise by one; for example, total 7 and
        // repostCount 4 become 8 and 5.
        val toAdd = existing.upvotes.toMutableList()
        ListProtector.add(toAdd, 0, struct)
        val newTotal = existing.total + 1
        val newRepostCount = existing.repostCount + 1
        upvoteCache.put(
            upvoteId, existing.copy(
                total = newTotal,
                repostCount = newRepostCount,
                upvotes = toAdd
            )
        )
    }

    /**
     * Unlike putSelfUpvote, an existing entry by the current user is left as it is and the call
     * does nothing.
     */
    fun insertUpvote(upvoteId: String, struct: UpvoteStruct, insertedCount: Int) {
        val existing = upvoteCache.get(upvoteId)
        val accountService = AccountServiceHolder.userService() as UserInfoProvider
        val curUid = accountService.curUserId
        if (existing == null) {
            upvoteCache.put(
                upvoteId, UpvoteList(
                    total = 1,
                    repostCount = 1,
                    upvotes = listOf(struct),
                    timestamp = System.currentTimeMillis()
                )
            )
            return
        }
        for (upvote in existing.upvotes) {
            if (upvote.user?.uid == curUid) {
                return
            }
        }
        // The position is clamped to the list: -3 becomes 0, and 10 with 4 entries becomes 4,
        // which appends.
        val index = insertedCount.coerceIn(0, existing.upvotes.size)
        val toAdd = existing.upvotes.toMutableList()
        ListProtector.add(toAdd, index, struct)
        upvoteCache.put(
            upvoteId, existing.copy(
                total = existing.total + 1,
                repostCount = existing.repostCount + 1,
                upvotes = toAdd
            )
        )
    }

    /**
     * Builds a local comment-carrier upvote; carrierInfo wraps the comment when one is given and
     * is null otherwise, and createTime is in seconds.
     */
    fun createCommentUpvote(
        upvoteId: String,
        user: User,
        carrierId: String,
        text: String?,
        textExtra: List<TextExtraStruct>?,
        comment: Comment?
    ): UpvoteStruct {
        val carrierType = CarrierType.COMMENT.value
        val createTime = System.currentTimeMillis() / 1000
        var commentInfo: CommentInfoStruct? = null
        if (comment != null) {
            commentInfo = CommentInfoStruct(comment, null)
        }
        return UpvoteStruct(
            carrierType = carrierType,
            carrierId = carrierId,
            user = user,
            upvoteId = upvoteId,
            createTime = createTime,
            text = text,
            textExtra = textExtra,
            carrierInfo = commentInfo,
            cacheState = UpvoteCacheState.PRE_PUBLISH
        )
    }

    /**
     * Merges a fetched page into the cache under str. str2 overrides the page's insertUid.
     * forceReplace skips the append path. insertRepostUids records str2 as a forced insert.
     */
    fun updateUpvoteList(pageSize: Int, upvoteList: UpvoteList, str: String, str2: String?, forceReplace: Boolean, insertRepostUids: Boolean) {
        // Changes the passed-in entries in place, clearing text and textExtra for users that
        // RepostUtils.canShowText rejects.
        for (upvote in upvoteList.upvotes) {
            if (!RepostUtils.canShowText(upvote.user)) {
                upvote.text = null
                upvote.textExtra = null
            }
        }
        val mafUpvotes = upvoteList.mafUpvotes
        if (mafUpvotes != null) {
            for (mafUpvote in mafUpvotes) {
                if (!RepostUtils.canShowText(mafUpvote.user)) {
                    mafUpvote.text = null
                    mafUpvote.textExtra = null
                }
            }
        }
        val existingCache = upvoteCache.get(str)
        val insertUid = str2 ?: upvoteList.insertUid

        var upvotesToUse = upvoteList.upvotes
        // Entry order: first the insertUid entry. With affinity scores present, the current user's
        // entry comes next, then the rest sorted by comparator. Without scores, only the insertUid
        // entry moves to the front.
        if (RepostSortFlag.enabled.value) {
            val insertUidList = if (insertUid != null) listOf(insertUid) else null
            val sortedUpvotes = ArrayList<UpvoteStruct>()
            val mutableList = upvoteList.upvotes.toMutableList()
            // The inserted user's upvote goes first
            insertUidList?.forEach { uid ->
                val foundUpvote = mutableList.firstOrNull { it.user?.uid == uid }
                if (foundUpvote != null) {
                    sortedUpvotes.add(foundUpvote)
                    mutableList.remove(foundUpvote)
                }
            }
            val affinityScoresMap = SocialAffinityServiceDelegate.instance.getAffinityScores("repost_sort")
            if (affinityScoresMap != null) {
                val curUidForSort = (AccountServiceHolder.userService() as UserInfoProvider).curUserId
                mutableList.firstOrNull { it.user?.uid == curUidForSort }?.let {
                    sortedUpvotes.add(it)
                    mutableList.remove(it)
                }
                // In split mode, comment reposts are sorted as one group placed before all other
                // entries, and each group uses its own comparator.
                if (RepostSortSplitFlag.enabled.value) {
                    val commentRepostList = mutableList.filter { RepostUtils.isCommentRepost(it) }
                    val sortedCommentList =
                        commentRepostList.sortedWith(RepostSortComparator(affinityScoresMap))
                    val nonCommentList = mutableList.filter { !RepostUtils.isCommentRepost(it) }
                    val sortedNonCommentList =
                        nonCommentList.sortedWith(RepostSortComparatorB(affinityScoresMap))
                    sortedUpvotes.addAll(sortedCommentList)
                    sortedUpvotes.addAll(sortedNonCommentList)
                } else {
                    val sortedAll = mutableList.sortedWith(RepostSortComparatorC(affinityScoresMap))
                    sortedUpvotes.addAll(sortedAll)
                }
                upvotesToUse = sortedUpvotes
            } else if (sortedUpvotes.isNotEmpty()) {
                upvotesToUse = sortedUpvotes + mutableList
            }
        }

        // insertUid is set to str2 itself, so it becomes null whenever str2 is null, even if the
        // page had its own value.
        var updatedUpvoteList = upvoteList.copy(upvotes = upvotesToUse, insertUid = str2)
        if (insertRepostUids && StringUtils.isNotEmpty(str2)) {
            updatedUpvoteList = updatedUpvoteList.copy(forceInsertRepostUids = listOf(str2!!))
        }

        // When a list is cached and replacing is not forced, the page is only appended when it
        // directly follows the cached one. For example, a cached cursor of 20 with pageSize 20
        // accepts a page whose cursor is 40.
        if (existingCache != null && !forceReplace) {
            val oldCursor = existingCache.cursor
            // Next page of the cached list: append the upvotes not cached yet
            if (updatedUpvoteList.cursor == oldCursor + pageSize) {
                // Entries are matched by upvoteId, so ones already cached are not added twice;
                // total, repostCount and any forced insert uids stay as cached.
                val existingIds = existingCache.upvotes.map { it.upvoteId }.toSet()
                val mergedList =
                    ArrayList<UpvoteStruct>(existingCache.upvotes).apply {
                        addAll(updatedUpvoteList.upvotes.filter { !existingIds.contains(it.upvoteId) })
                    }

                upvoteCache.put(
                    str, updatedUpvoteList.copy(
                        upvotes = mergedList,
                        total = existingCache.total,
                        repostCount = existingCache.repostCount,
                        forceInsertRepostUids = existingCache.forceInsertRepostUids
                            ?: updatedUpvoteList.forceInsertRepostUids,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
            // A page with any other cursor is dropped and the cache stays unchanged.
            return
        }

        // On the replace path, a fake upvote by the current user in the old list is kept at the
        // front if the server page lacks that user, and both counts rise by one.
        val existingCache2 = upvoteCache.get(str)
        val curUidForFake = (AccountServiceHolder.userService() as UserInfoProvider).curUserId
        // Keep the current user's locally created upvote until the server returns it
        val fakeUpvote = existingCache2?.upvotes?.firstOrNull {
            it.user?.uid == curUidForFake && it.isFake()
        }
        val alreadyInList = updatedUpvoteList.upvotes.any { it.user?.uid == curUidForFake }

        if (fakeUpvote != null && !alreadyInList) {
            val insertedList =
                ArrayList<UpvoteStruct>(updatedUpvoteList.upvotes).apply {
                    ListProtector.add(this, 0, fakeUpvote)
                }
            updatedUpvoteList = updatedUpvoteList.copy(
                upvotes = insertedList,
                total = updatedUpvoteList.total + 1,
                repostCount = updatedUpvoteList.repostCount + 1
            )
        }

        // Under this switch, the current user's cached comment upvotes with a non-empty carrierId
        // not found in the new page are placed before the page's own comment upvotes.
        if (CarrierSwitch.isEnabled()) {
            val fakeCarriers = existingCache2?.commentUpvotes?.filter {
                it.user?.uid == curUidForFake && !it.carrierId.isNullOrEmpty()
            } ?: emptyList()

            if (fakeCarriers.isNotEmpty()) {
                val carrierIds =
                    updatedUpvoteList.commentUpvotes.filter {
                        it.user?.uid == curUidForFake
                    }.mapNotNull { it.carrierId?.takeIf { carrierId -> carrierId.isNotEmpty() } }.toHashSet()
                val toAdd = fakeCarriers.filter { fake -> fake.carrierId !in carrierIds }
                if (toAdd.isNotEmpty()) {
                    updatedUpvoteList = updatedUpvoteList.withCommentUpvotes(toAdd + updatedUpvoteList.commentUpvotes)
                    updatedUpvoteList.timestamp = System.currentTimeMillis()
                }
            }
        }

        // The new list is stamped with the current time and replaces whatever was cached under
        // str.
        updatedUpvoteList.timestamp = System.currentTimeMillis()
        upvoteCache.put(str, updatedUpvoteList)
    }
}
