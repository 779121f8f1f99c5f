/*
 * Turns conversation search candidates into sorted list items. Candidate uids are split into bot
 * and non-bot groups. Bots are loaded through the bot service and converted to users. Other uids
 * are read from the local repository, and only those missing locally are queried from the network.
 * Each candidate is then matched to a user and wrapped in a `ChatTextState` or `ChatHeaderState`,
 * depending on `inConversationMode`. The built list is finally sorted by a `SwitchingComparator`.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import lambdas.SwitchingComparator

object SearchResultBuilder {

    /**
     * The conversation is taken from the first candidate only, so every produced item shares it.
     * `traceId` feeds both highlighting and `selectionRange2`, and `ownerUid` becomes each state's
     * `scene`.
     */
    suspend fun buildSearchResults(
        candidates: List<ConversationCandidate>,
        contextUser: IMUser?,
        traceId: String,
        mode: AgeGraduationStage,
        ownerUid: ItemType,
        repository: ContactRepository,
        inConversationMode: Boolean
    ): List<Item2> {
        // Returning early here skips every service call and keeps `candidates.first()` below from
        // failing on an empty list.
        if (candidates.isEmpty()) return emptyList()

        val dbUids = ArrayList<String>()
        val botUids = ArrayList<String>()

        // Bot contacts are resolved through the bot service, all others through the contact repository
        for (candidate in candidates) {
            val candidateUid = MessageTimeHelper.resolveUid(candidate)
            if (ContactTypeHelper.getType(candidate.contactType) == 2) {
                botUids += candidateUid
            } else {
                dbUids += candidateUid
            }
        }

        // The request lists are copies of the collected uid lists, and the bot and repository
        // lookups use these copies.
        val requestedDbUids = ListUtils3.copyOf(dbUids)
        val requestedBotIds = ListUtils3.copyOf(botUids)

        val botList = BotServiceHolder.get().getBotsByIds(requestedBotIds)
        val botUsers = ArrayList<IMUser>(botList.size)
        for (bot in botList) {
            botUsers += BotServiceHolder.get().toUser(bot)
        }

        val localUsers = repository.fetchLocal(requestedDbUids)
        // Local users with a null uid contribute an empty string to this id set.
        val localUserIds = localUsers?.map { it.uid ?: "" }?.toSet() ?: emptySet()

        // Only users missing from the local store are requested from the network
        val missingIds = ListUtils3.toList(requestedDbUids - localUserIds)
        // The network query runs only for uids absent locally, e.g. requested [a, b, c] with local
        // [a] queries [b, c]. When none are missing, `remoteUsers` stays null and the log prints a
        // null size.
        val remoteUsers = if (missingIds.isEmpty()) {
            null
        } else {
            repository.queryNet("im_search", missingIds, false, false, false)
        }

        val firstCandidate = candidates.first()
        val convId = firstCandidate.conversationId
        // `isQueryContact` is true only when parsing the first candidate's conversation id returns
        // -1.
        val isQueryContact = ImRuntimeBridge.parseTimestamp(convId) == -1L

        // If the store or conversation is null, the check at the item loop fails for every
        // candidate and the result is empty.
        val msgStore = ServiceLocator15.get(ImMessageStore::class.java)
        val conversation = msgStore?.getConversation(firstCandidate.conversationId)

        StringBuilderUtils.log(
            StringBuilderUtils.get()
                .append("conversation id ")
                .append(conversation?.conversationId)
                .append(", db user size ")
                .append(localUserIds.size)
                .append(", net user size ")
                .append(remoteUsers?.size)
                .append(", request uid list ")
                .append(missingIds)
        )

        mode.logStage()

        // `actUser` is `contextUser` when given. Otherwise, when not a query contact, it is the
        // first local user whose uid is the parsed id string, else null. The same `actUser` goes
        // into every item.
        val actUser = contextUser ?: if (!isQueryContact) {
            val localMatch = repository.fetchLocal(java.util.Collections.singletonList(ImRuntimeBridge.parseTimestamp(firstCandidate.conversationId).toString()))
            localMatch?.let { ListUtils3.first(it) as IMUser? }
        } else {
            null
        }

        val result = ArrayList<Item2>()
        var idx = 0

        for (candidate in candidates) {
            // The index advances for every candidate, including dropped ones, so positions can
            // skip values, e.g. 0 and 2 when the second candidate has no user.
            val itemIdx = idx++

            // Local users take precedence over network users, which take precedence over bots
            val uid = MessageTimeHelper.resolveUid(candidate)
            var user: IMUser? = localUsers?.firstOrNull { it.uid == uid } as IMUser?

            if (user == null && remoteUsers != null) {
                for (remote in remoteUsers) {
                    if (remote.uid == uid) {
                        user = remote as IMUser
                        break
                    }
                }
            }

            if (user == null) {
                user = botUsers.firstOrNull { it.uid == uid }
            }

            val contactType = candidate.contactType
            val text = candidate.name

            // Candidates with no matched user are left out of the result.
            if (user != null && conversation != null) {
                val isNonContact = ContactTypeHelper.getType(contactType) == 1
                val displayInfo = ConversationWidgetFactory
                    .buildHighlight(traceId, text, candidate.extra)
                val highlightText = displayInfo.text
                val range = displayInfo.range
                // The highlight range's pair values are converted to Int start and end offsets.
                val start = range.first.toInt()
                val end = range.second.toInt()

                val headerType = candidate.headerType
                val headerInfo = ConversationHeader.Companion.get(headerType)
                val resId = headerInfo?.headerRes

                // Both state types receive identical fields, and only `ChatTextState` also gets
                // `isBot`.
                val payload = if (inConversationMode) {
                    ChatTextState(
                        isNonContact = user,
                        scene = ownerUid,
                        key = highlightText,
                        title = text,
                        selectionRange = Pair(Integer.valueOf(start), Integer.valueOf(end)),
                        logType = resId,
                        isInChat = isQueryContact,
                        conversation = conversation,
                        isContact = isNonContact,
                        selectionRange2 = traceId,
                        user = actUser,
                        timestamp = MessageTimeHelper.time(candidate),
                        debugInfo = CandidateMapper.map(candidate),
                        position = itemIdx,
                        isBot = ContactTypeHelper.getType(contactType) == 2
                    )
                } else {
                    ChatHeaderState(
                        isNonContact = user,
                        scene = ownerUid,
                        key = highlightText,
                        title = text,
                        selectionRange = Pair(Integer.valueOf(start), Integer.valueOf(end)),
                        logType = resId,
                        isInChat = isQueryContact,
                        conversation = conversation,
                        isContact = isNonContact,
                        selectionRange2 = traceId,
                        user = actUser,
                        timestamp = MessageTimeHelper.time(candidate),
                        debugInfo = CandidateMapper.map(candidate),
                        position = itemIdx
                    )
                }

                result += Item2(
                    tag = payload,
                    type = ItemType2.USER,
                    userId = user.uid
                )
            }
        }

        // Sorting happens after positions are assigned, so each item's position reflects its
        // candidate order, not its final order.
        return ListUtils3.sortWith(SwitchingComparator(9), result)
    }
}
