/*
 * Parses the request's force-insert JSON array into groups and users, keeps those that
 * ContactFilter allows and labels them. It then appends any whose id is not yet in the shared list
 * and returns whether the list now holds at least maxCount entries.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import org.json.JSONArray

class SharePanelJsonArrayFiller : SharePanelCandidateSource {
    // Adds the groups and users listed in the request's forced conversation JSON array
    override suspend fun fill(
        list: MutableList<IMContact>,
        params: SourceParams,
        request: SharePanelRequest,
        itemInfos: List<SharePanelItemInfo>,
        context: SharePanelContext
    ): Boolean {
        val forceInsertConv = request.forceInsertConv
        // A missing or empty string returns false at once, without the size check.
        if (forceInsertConv == null || forceInsertConv.length == 0) return false

        // A parse failure or a zero-length array adds nothing, but the size check at the end still
        // runs.
        val createOrNull = runCatching { JSONArray(forceInsertConv) }.getOrNull()
        val insertContacts = if (createOrNull == null || createOrNull.length() == 0) {
            null
        } else {
            val parsedContacts = mutableListOf<IMContact>()
            for (i in 0..createOrNull.length() - 1) {
                val optJSONObject = createOrNull.optJSONObject(i)
                if (optJSONObject == null) {
                    continue
                }
                val id = optJSONObject.optString("id", "")
                val type = optJSONObject.optString("type", "")
                val label = optJSONObject.optString("label", "")
                // An unknown type, a missing service, a failed lookup or a filtered-out entry
                // skips only that entry, through continue.
                val contact: IMContact = when (type) {
                    "group" -> {
                        val service = ImServiceLocator.get(ChatMessageService.KEY) ?: continue
                        val conversation = service.findMessage(id) ?: continue
                        // Groups are filtered on their chat record before conversion, and users
                        // are filtered after lookup.
                        if (!ContactFilter.isConversationAllowed(conversation, params, null, null)) continue
                        ContactServiceProvider.get()?.toContact(conversation) ?: continue
                    }
                    "user" -> {
                        val userProvider = ContactApiProvider.get()?.getUserProvider() ?: continue
                        val user = userProvider.findUser(id, null, "im_share") ?: continue
                        if (!ContactFilter.isUserAllowed(user, params, null, null)) continue
                        user
                    }
                    else -> continue
                }
                contact.setBizLabel(label)
                parsedContacts.add(contact)
            }
            if (parsedContacts.isEmpty()) null else parsedContacts
        }
        if (insertContacts != null) {
            for (contact in insertContacts) {
                // Ids are compared against the list as it grows, so a repeated id later in the
                // same array is not added twice.
                if (list.none { ContactIdResolver.getId(it) == ContactIdResolver.getId(contact) }) {
                    list.add(contact)
                }
            }
        }
        // For example, 59 entries plus one new allowed user with maxCount 60 returns true.
        return list.size >= params.maxCount
    }
}
