/*
 * Runs the request's candidate contacts through ContactFilter and caps them. It then appends those
 * whose id is not already in the shared list and reports whether the list has reached maxCount.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

class SharePanelContactListFiller : SharePanelCandidateSource {
    // Adds the request's allowed contacts, at most the configured count
    override suspend fun fill(
        list: MutableList<IMContact>,
        params: SourceParams,
        request: SharePanelRequest,
        itemInfos: List<SharePanelItemInfo>,
        context: SharePanelContext
    ): Boolean {
        // Without a candidate list nothing is added and false is returned, even if the list is
        // already full.
        val candidates = request.candidateContacts ?: return false
        val allowedContacts = mutableListOf<IMContact>()
        for (contact in candidates) {
            if (contact == null) continue
            val allowed = when (contact) {
                is IMUser -> ContactFilter.isUserAllowed(contact, params, null, null)
                is IMConversation -> {
                    // A conversation is checked against its chat record. If the service or the
                    // record is missing, that contact is skipped.
                    val service = ImServiceLocator.get(ChatMessageService.KEY) ?: continue
                    val conversation = service.findMessage(contact.conversationId) ?: continue
                    ContactFilter.isConversationAllowed(conversation, params, null, null)
                }
                else -> continue
            }
            if (allowed) allowedContacts.add(contact)
        }
        val limitedContacts = ListUtils.take(allowedContacts, params.maxCount)
        ShareLogger.log(false) {
            "contact list candidates: $limitedContacts"
        }

        val iterator = limitedContacts.iterator()
        while (iterator.hasNext()) {
            val contact2 = iterator.next()
            // The check runs against the list as it grows, so two candidates with the same id add
            // only one entry.
            if (!list.any { ContactIdResolver.getId(it) == ContactIdResolver.getId(contact2) }) {
                list.add(contact2)
            }
        }
        // For example, 55 entries plus 5 new ones with maxCount 60 gives true.
        return list.size >= params.maxCount
    }
}
