/*
 * Resolves the single group or user named by the request's scene JSON and checks it with
 * ContactFilter. It appends the contact if its id is new, then reports whether the list has
 * reached maxCount.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.SharePanelItemInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import org.json.JSONObject

class SharePanelSceneFiller : SharePanelCandidateSource {
    // Adds the group or user named by the request's mutual feed scene JSON
    override suspend fun fill(
        list: MutableList<IMContact>,
        params: SourceParams,
        request: SharePanelRequest,
        itemInfos: List<SharePanelItemInfo>,
        context: SharePanelContext
    ): Boolean {
        // A null param returns false, while an empty one skips straight to the size check.
        val sceneParam = request.sceneExtraParam ?: return false
        if (sceneParam.isNotEmpty()) {
            // Malformed JSON, a missing service, a failed lookup or a filtered-out contact each
            // return false immediately, so the size check is not reached even when the list is
            // full.
            val sceneJson = runCatching { JSONObject(sceneParam) }.getOrNull() ?: return false
            val contact: IMContact
            // Group scenes use conversation_id and its chat record, and all other scenes use
            // to_user_id.
            if (MutualFeedScene.fromValue(sceneJson.optInt("mutual_feed_scene")).isGroup()) {
                val conversationId = sceneJson.optString("conversation_id")
                val service = ImServiceLocator.get(ChatMessageService.KEY) ?: return false
                val conversation = service.findMessage(conversationId) ?: return false
                if (!ContactFilter.isConversationAllowed(conversation, params, null, null)) return false
                contact = ContactServiceProvider.get()?.toContact(conversation) ?: return false
            } else {
                val toUserId = sceneJson.optString("to_user_id")
                val userProvider = ContactApiProvider.get()?.getUserProvider() ?: return false
                val user = userProvider.findUser(toUserId, null, "shared_feed") ?: return false
                if (!ContactFilter.isUserAllowed(user, params, null, null)) return false
                contact = user
            }
            if (list.none { ContactIdResolver.getId(it) == ContactIdResolver.getId(contact) }) {
                // Only a contact that is actually added gets logged.
                ShareLogger.log(false) {
                    "scene contact added: $contact"
                }
                list.add(contact)
            }
        }
        return list.size >= params.maxCount
    }
}
