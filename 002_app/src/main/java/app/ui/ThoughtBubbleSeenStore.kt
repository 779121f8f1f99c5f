package app.ui

import com.bytedance.keva.Keva
import com.bytedance.news.common.service.manager.ServiceManager
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService

/** Stores the seen thought ID of each conversation for the current user. */
object ThoughtBubbleSeenStore {
    val thoughtCenterService = lazy {
        ServiceManager.get().getService(ISocialThoughtDataCenterService::class.java)
    }

    /**
     * Resolved on each call, so the repo follows whichever user is current.
     */
    @Synchronized
    fun getSeenRepo(): Keva {
        val userId = AccountService.get().curUserId.orEmpty()
        return Keva.getRepo("im_thought_bubble_seen_$userId")
    }

    /** Persists the current thought ID of the given conversation ID as seen. */
    fun storeSeenThoughtId(conversationId: String?) {
        if (conversationId == null || conversationId.isBlank()) {
            return
        }
        val shortId = ConversationIdUtils.getConversationShortId(conversationId)
        // -1 means the conversation ID could not be resolved
        if (shortId == -1L) {
            return
        }
        val conversationShortId = shortId.toString()
        // Nothing is stored when the service or the thought is missing.
        val thoughtId = thoughtCenterService.value?.getThought(conversationShortId)?.thoughtId
        if (!thoughtId.isNullOrBlank()) {
            // Keyed by the full conversation ID, while the thought is looked up by short ID.
            getSeenRepo().storeString(conversationId, thoughtId)
        }
    }
}
