/*
 * Reorders a share-panel contact list so that contacts named by quick-share AI candidates move
 * forward. rank reads a config and takes the candidate list from the share package's aweme, or
 * else from the prefetched info. It then sorts and filters the candidates, keeps only those that
 * match a contact, and calls partitionContacts to pull the matched contacts out in candidate
 * order. Optional passes follow: they re-sort candidates beyond the promote length after the first
 * screen, return forced-insertion contacts to their original indices, and move the author to index
 * 0. Contacts and candidates are joined through the string keys built by getContactKey and
 * getCandidateKey, and every early exit returns the input list unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.base.share.QuickShareAIInfo
import com.ss.android.ugc.aweme.base.share.QuickShareCandidate
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * Promotes quick share candidates to the front of the contact list.
 */
object QuickShareRanker {

    /**
     * Keys have the form "0:uid" or "1:conversationId", and a null id leaves just the prefix;
     * because getCandidateKey prints the Long type, a type-0 candidate with id "42" meets an
     * IMUser with uid "42" on the key "0:42".
     */
    fun IMContact.getContactKey(): String = when (this) {
        is IMUser -> "0:${this.uid ?: ""}"
        is IMConversation -> "1:${this.conversationId ?: ""}"
        else -> ""
    }

    fun QuickShareCandidate.getCandidateKey(): String =
        "$type:${candidateId ?: ""}"

    /**
     * Returns (found, rest), where found holds matched contacts in targetOrder order and rest
     * keeps the unmatched ones in input order. Each key is removed once used, so a second contact
     * with the same key lands in rest. Matched contacts have their info replaced with
     * recommendReason "quick_share", which changes the input objects. Example: target keys [B, A]
     * and contacts [A, C, B] give found [B, A] and rest [C].
     */
    fun partitionContacts(
        contacts: List<IMContact>,
        targetOrder: List<QuickShareCandidate>,
    ): Pair<List<IMContact>, List<IMContact>> {
        // Build keyIndex: O(targetOrder.size)
        val keyIndex = HashMap<String, Int>(targetOrder.size * 2)
        // When two candidates share a key the later index overwrites the earlier one, leaving that
        // earlier slot null.
        targetOrder.forEachIndexed { index, c -> keyIndex[c.getCandidateKey()] = index }

        // Single-pass partition with fixed-size slot array: O(contacts.size)
        val slots = arrayOfNulls<IMContact>(targetOrder.size)
        val rest = ArrayList<IMContact>()

        contacts.forEach { contact ->
            val idx = keyIndex.remove(contact.getContactKey())
            if (idx != null) {
                // Mark this contact as coming from quick share
                contact.info = contact.info.copyWith(recommendReason = "quick_share")
                slots[idx] = contact
            } else {
                rest += contact
            }
        }

        // Slots whose candidate matched no contact stay null and are dropped here.
        val found = slots.asList().filterNotNull()
        return found to rest
    }

    fun isForcedInsertionContact(
        contact: IMContact,
        forcedTypes: Set<String>,
        insertConversationTypeEnabled: Boolean,
    ): Boolean {
        // A null or empty type never matches, and any IMConversation counts as forced whenever the
        // conversation flag is on.
        val forcedInsertionType = contact.forcedInsertionType
        if (forcedTypes.isNotEmpty() && !forcedInsertionType.isNullOrEmpty() && forcedTypes.contains(forcedInsertionType)) {
            return true
        }
        if (insertConversationTypeEnabled && contact is IMConversation) return true
        return false
    }

    fun rank(
        contacts: List<IMContact>,
        sharePackage: SharePackage?,
        prefetchedAIInfo: QuickShareAIInfo?,
        authorUid: String? = null,
    ): List<IMContact> {
        val config = CandidateSortOptConfigHolder.getConfig()
        if (!config.enable) {
            return contacts
        }

        if (contacts.isEmpty()) return contacts
        if (config.candidatePromoteLength <= 0) return contacts

        val shareService = AwemeHelper.shareService
        val aweme = if (shareService != null) shareService.extractAwemeFromPackage(sharePackage) else null

        // Fall back to prefetched AI info when aweme's built-in data is missing
        val aiInfo = aweme?.quickShareAIInfo ?: prefetchedAIInfo ?: return contacts

        val candidates = aiInfo.candidateList
        if (candidates.isNullOrEmpty()) return contacts

        // Parse user_share_score from shareRecExtra JSON
        val userShareScore: Double? = aiInfo.shareRecExtra
            ?.takeIf { it.isNotEmpty() }
            ?.let { JSONUtil.parseMapOrNull(it)?.get("user_share_score")?.toString()?.toDoubleOrNull() }

        // Sort candidates, then exclude "direct" strategy type and/or those below the score threshold
        var filteredCandidates = candidates.sortedWith(CandidateComparator())
        if (config.filterDirect) {
            filteredCandidates = filteredCandidates.filter {
                // A candidate with no extraInfo or with unparsable JSON is kept; only an explicit
                // strategy_type of "direct" removes it.
                val extraJson = it.extraInfo ?: return@filter true
                val extraMap = JSONUtil.parseMapOrNull(extraJson) ?: return@filter true
                extraMap["strategy_type"]?.toString() != "direct"
            }
        }
        if (userShareScore != null) {
            // A null rateScore counts as 0.0, so with a parsed minimum of 0.3 such a candidate is
            // dropped; with no parsed score this filter is skipped.
            filteredCandidates = filteredCandidates.filter { (it.rateScore ?: 0.0) >= userShareScore }
        }

        // Resolve current user id for IMUser matching
        val curUserId = (AccountServiceHolder.current() as UserInfoProvider).curUserId
        // Only contacts passing matchesUser decide which candidates count as matched, while the
        // full contacts list is still what gets reordered.
        val imUsers = contacts.filter { it.matchesUser(curUserId) }

        // Keep only candidates that match a real contact
        val matchedCandidates = filteredCandidates.filter { candidate ->
            imUsers.any { contact -> candidate.matches(contact) }
        }

        "filterCandidates: raw=${candidates.size}, afterFilter=${matchedCandidates.size}" +
            ", filterDirect=${config.filterDirect}, minScore=$userShareScore"
        if (matchedCandidates.isEmpty()) return contacts

        fun formatContacts(items: List<IMContact>): String =
            items.map { it.toDebugKey() }.toString()

        fun formatCandidates(items: List<QuickShareCandidate>): String =
            items.map { "(${it.candidateId},s=${it.rateScore})" }.toString()

        contacts.size
        formatCandidates(matchedCandidates)
        config.toString()

        val toPromoteRaw = matchedCandidates.take(config.candidatePromoteLength)
        val forcedInsertionConfig = ForcedInsertionPinConfigHolder.getConfig()
        val forcedTypes = if (forcedInsertionConfig.enable) (forcedInsertionConfig.types ?: emptyList())
            .toSet() else emptySet()
        // A type-1 candidate among the first candidatePromoteLength matched candidates turns
        // conversation insertion off.
        val hasBeamTarget = toPromoteRaw.any { it.type == 1L }
        val insertConversationTypeEnabled =
            InsertConversationFlagHolder.getFlag() && !hasBeamTarget
        // Stays empty when there are no forced types and conversation insertion is off, which also
        // skips the merge step further down.
        val forcedContactKeys: Set<String> = run {
            if (forcedTypes.isEmpty() && !insertConversationTypeEnabled) {
                emptySet()
            } else {
                val s = HashSet<String>()
                contacts.asSequence()
                    .filter { isForcedInsertionContact(it, forcedTypes, insertConversationTypeEnabled) }
                    .forEach { s.add(it.getContactKey()) }
                s
            }
        }

        // Forced contacts keep their own positions, so they are not promoted
        val promoteCandidates = if (forcedContactKeys.isNotEmpty()) {
            matchedCandidates
                .filterNot { forcedContactKeys.contains(it.getCandidateKey()) }
        } else {
            matchedCandidates
        }
        val candidates2Promote = promoteCandidates.take(config.candidatePromoteLength)

        // Example: with firstScreenThreshold 8 and candidatePromoteLength 3, front is 5, so the
        // first 5 contacts keep their places. Candidates already among those 5 are skipped, and
        // the rest are pulled from the remaining contacts to sit right after index 4.
        val targetOrder = if (config.promoteToBack) {
            // Keep the head of the first screen untouched and promote within the remaining contacts
            val front = (config.firstScreenThreshold - config.candidatePromoteLength).coerceAtLeast(0)
            val orderedContacts = contacts.take(front.coerceAtMost(contacts.size))
            val reversedContacts = contacts.drop(front.coerceAtMost(contacts.size))
            val orderedContactKeys = HashSet<String>(orderedContacts.size * 2)
            orderedContacts.forEach { orderedContactKeys.add(it.getContactKey()) }
            val toPromote = candidates2Promote.filterNot { orderedContactKeys.contains(it.getCandidateKey()) }

            if (toPromote.isEmpty()) {
                contacts
            } else {
                val (found, rest) = partitionContacts(reversedContacts, toPromote)

                toPromote.size
                formatContacts(found)
                rest.size

                if (found.isNotEmpty()) {
                    orderedContacts + found + rest
                } else {
                    contacts
                }
            }
        } else {
            // Matched contacts go to the very head in candidate order, and the others follow in
            // their original order.
            val (found, rest) = partitionContacts(contacts, candidates2Promote)

            formatContacts(found)
            rest.size

            if (found.isNotEmpty()) {
                formatContacts(found)
                found + rest
            } else {
                contacts
            }
        }

        // Example: with a promote length of 3 and 5 promote candidates, the last 2 become resort
        // tokens; with a threshold of 8 their contacts move to index 8 onward in candidate order,
        // after any already on the first screen are dropped.
        val targetOrderAfterResort = if (config.resortOutsideFirstScreen) {
            // Candidates beyond the promote length are re-sorted among the contacts after the first screen
            val resortTokens = promoteCandidates.drop(config.candidatePromoteLength)
            val threshold = config.firstScreenThreshold.coerceAtMost(targetOrder.size)
            if (resortTokens.isEmpty() || targetOrder.size <= threshold) {
                targetOrder
            } else {
                val firstScreen = targetOrder.subList(0, threshold)
                val resortItems = targetOrder.subList(threshold, targetOrder.size)
                val (found, rest) = partitionContacts(resortItems, resortTokens)
                val orderedKeys = HashSet<String>(threshold * 2)
                firstScreen.forEach { orderedKeys.add(it.toDebugKey()) }
                val moved = found.filterNot { orderedKeys.contains(it.toDebugKey()) }

                formatContacts(found)
                moved.size
                rest.size

                firstScreen + moved + rest
            }
        } else {
            targetOrder
        }

        // Each forced contact is put back at its original index, and the remaining slots are
        // filled in order from the reordered list with forced contacts removed. Example: contacts
        // [A, F, B, C] with F forced, and a reordered list [C, A, F, B], give the base [C, A, B]
        // and the result [C, F, A, B].
        val result = if (forcedContactKeys.isNotEmpty()) {
            val keptIndexed = ArrayList<Pair<Int, IMContact>>()
            contacts.forEachIndexed { index, contact ->
                val keep = isForcedInsertionContact(contact, forcedTypes, insertConversationTypeEnabled)
                if (keep) keptIndexed += (index to contact)
            }
            (if (keptIndexed.isNotEmpty()) {
                val keptKeys = HashSet<String>(keptIndexed.size * 2)
                keptIndexed.forEach { keptKeys.add(it.second.getContactKey()) }
                val baseList = targetOrderAfterResort.filterNot { keptKeys.contains(it.getContactKey()) }
                val merged = ArrayList<IMContact>(contacts.size)
                var baseIndex = 0
                for (i in contacts.indices) {
                    val kept = keptIndexed.firstOrNull { it.first == i }
                    if (kept != null) {
                        merged += kept.second
                    } else if (baseIndex < baseList.size) {
                        merged += baseList[baseIndex++]
                    }
                }
                // Appends any base items left over once every original index has been filled.
                for (i in baseIndex until baseList.size) {
                    merged += baseList[i]
                }
                merged
            } else {
                targetOrderAfterResort
            }).also {
                formatContacts(it)
            }
        } else {
            targetOrderAfterResort
        }

        // Move the author to the first position
        val reordered = if (!authorUid.isNullOrEmpty()) {
            // Only the first IMUser whose uid equals authorUid moves; a match already at index 0,
            // or no match, leaves the list as it is.
            val returnIndex = result.indexOfFirst { it is IMUser && it.uid == authorUid }
            if (returnIndex > 0) {
                val mut = result.toMutableList()
                val item = mut.removeAt(returnIndex)
                mut.add(0, item)
                "reorder: move muf author to first, uid=$authorUid, from=$returnIndex"
                mut
            } else {
                result
            }
        } else {
            result
        }

        formatContacts(contacts)
        formatContacts(reordered)
        return reordered
    }
}
