/*
 * Builds the ordered list of people who can be mentioned in a conversation, and marks each one
 * with whether their social avatar is ready. The main query merges the conversation's member uids
 * with the passed cloud uids. It then asks loadBatchStatus for task statuses and for the uids the
 * server filtered out. It looks up contact records for the uids that remain, and orders the others
 * by status and then by recent activity. The current user, when found among the contacts, always
 * comes first. isSocialAvatarReady is the one readiness test, used both for ordering and for the
 * hasSocialAvatar flag.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer.mention

import app.ui.AccountService
import app.ui.BatchStatusResult
import app.ui.JsonParser
import app.ui.MentionCandidate
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi.BatchSocialAvatarTaskStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocialAvatarFriendSourceImpl : SocialAvatarFriendSource {
    override suspend fun queryMentionableFriends(
        conversationId: String,
        cloudUids: List<String>,
    ): List<MentionCandidate> {
        if (conversationId.isEmpty()) return emptyList()
        // With no signed-in user this is empty, so it is dropped from friendIds below.
        val currentUid = AccountService.get().curUserId ?: ""

        val conversationUids = withContext(Dispatchers.IO) {
            com.ss.android.ugc.aweme.im.service.utils.IMUtils.queryConversationUserIds(conversationId)
        }
        // Conversation uids keep their order ahead of cloud uids; empty uids, "0", the current
        // user and repeated uids are removed.
        val allConversationUids = (conversationUids + cloudUids)
            .filter { it.isNotEmpty() && it != "0" && it != currentUid }
            .distinct()

        // Self is added back here only so that its status and contact record are fetched in the
        // same batch calls.
        val friendIds = buildList {
            add(currentUid)
            addAll(allConversationUids)
        }.filter { it.isNotEmpty() && it != "0" }.distinct()
        if (friendIds.isEmpty()) return emptyList()

        val batchResult = loadBatchStatus(friendIds)
        val excludedUids = batchResult.filteredUids
        // Uids the server reports as filtered are left out of the contact query and, below, out of
        // the ordering too.
        val filteredIds = friendIds.filter { it !in excludedUids }
        if (filteredIds.isEmpty()) return emptyList()

        val contactRepo = IMContactApi.get()?.getContactRepository()
        val allContacts = contactRepo?.queryContacts(
            "im_chat_group", filteredIds,
            true, true, false,
        ) ?: emptyList()
        // If the repository returns two records for one uid, the later record wins.
        val contactsByUid = allContacts.associateBy { it.uid }

        val statusMap = batchResult.statusMap
        val filteredUidSet = batchResult.filteredUids
        val sortedUids = allConversationUids.filter { it !in filteredUidSet }
        val sortedUidSet = sortedUids.toSet()
        // Uids with a known task status come first, in the order the status map holds them.
        val readyUids = statusMap.keys.filter { it in sortedUidSet }
        // Example: sortedUids [a,b,c] with status keys [c,a] gives ready [c,a], not ready [b], so
        // the order is [c,a,b].
        val notReadyUids = sortedUids.filter { it !in statusMap }
        var finalSortedUids = readyUids + notReadyUids

        val recentUids = withContext(Dispatchers.IO) {
            com.ss.android.ugc.aweme.im.service.utils.IMUtils.queryRecentActiveUserIds(conversationId)
        }
        if (recentUids.isNotEmpty()) {
            // Move recent uids whose social avatar is ready to the front.
            val candidateSet = finalSortedUids.toSet()
            // Prioritized uids follow the recent-activity order; e.g. final [a,b,c] and recent
            // [c,x,a], with c and a ready, gives [c,a,b], and x is ignored.
            val prioritizedUids = recentUids.filter { it in candidateSet && isSocialAvatarReady(statusMap[it]) }
            val remainingUids = finalSortedUids.filter { it !in prioritizedUids }
            finalSortedUids = prioritizedUids + remainingUids
        }

        // Self is offered only when the contact repository returned a record for the current uid.
        val selfCandidate = (contactsByUid[currentUid] as IMUser?)?.let { imUser ->
            val name = imUser.displayUserName.ifEmpty { imUser.nickName ?: "" }
            val avatar = imUser.displayAvatar?.urlList?.firstOrNull() ?: ""
            val selfStatus = statusMap[currentUid]
            MentionCandidate(
                uid = currentUid,
                displayName = name,
                avatarUrl = avatar,
                socialAvatarPreviewUrl = selfStatus?.statusExtra?.socialAvatarPreviewUrl ?: "",
                hasSocialAvatar = isSocialAvatarReady(selfStatus),
                isGenerating = selfStatus?.status in arrayOf(1, 3),
                isSelf = true,
            )
        }

        val others = finalSortedUids.mapNotNull { uid ->
            val imUser = contactsByUid[uid] as IMUser? ?: return@mapNotNull null
            val si = statusMap[uid]
            val name = imUser.displayUserName.ifEmpty { imUser.nickName ?: "" }
            val avatar = imUser.displayAvatar?.urlList?.firstOrNull() ?: ""
            MentionCandidate(
                uid = uid, displayName = name, avatarUrl = avatar,
                socialAvatarPreviewUrl = si?.statusExtra?.socialAvatarPreviewUrl ?: "",
                hasSocialAvatar = isSocialAvatarReady(si),
                isGenerating = si?.status in arrayOf(1, 3),
            )
        }

        return listOfNotNull(selfCandidate).plus(others)
    }

    suspend fun loadBatchStatus(uids: List<String>): BatchStatusResult {
        if (uids.isEmpty()) return BatchStatusResult(emptyMap(), emptySet())
        // Non-numeric uids are left out of the request; a thrown error or a null response returns
        // an empty result, so nothing is excluded and no candidate counts as ready.
        val result = runCatching {
            SocialAvatarFastFlowApi.create().batchGetSocialAvatarTaskStatus(
                null, 10, JsonParser.toJson(
                    listOf(
                        SocialAvatarFastFlowApi.SocialAvatarBatchStatusUidsWithIdType(
                            0, uids.mapNotNull { it.toLongOrNull() },
                        ),
                    ),
                ),
            )
        }.getOrNull() ?: return BatchStatusResult(emptyMap(), emptySet())

        // Statuses grouped by id type are preferred, and the flat status list is used only when
        // those groups yield nothing; a repeated uid keeps its last status.
        val statusMap = mutableMapOf<String, BatchSocialAvatarTaskStatus>()
        (result.statusesWithIdType ?: emptyList()).flatMap {
            it.statuses ?: emptyList()
        }.ifEmpty { result.status ?: emptyList() }.forEach { s ->
            s.uid?.let { statusMap[it.toString()] = s }
        }
        return BatchStatusResult(statusMap, (result.filteredUids ?: emptyList()).toSet())
    }

    companion object {
        @JvmStatic
        fun isSocialAvatarReady(status: BatchSocialAvatarTaskStatus?): Boolean {
            if (status == null) return false
            val url = status.statusExtra?.socialAvatarPreviewUrl ?: ""
            return url.isNotEmpty() && (status.status == 2 || status.status == 8 || status.status == 4)
        }
    }
}
