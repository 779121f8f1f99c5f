/*
 * Reads the current user's bot feedback from a message's persisted extra data, and keeps one Keva
 * repository cached for the most recently requested key.
 */
package app.ui

import android.util.LruCache
import com.bytedance.keva.Keva

class FeedbackCache2 {
    @Volatile
    var lastKey: String? = null
    var cachedRepo: Keva? = null

    /**
     * A new key opens and caches its repo, replacing the old one; a repeated key reuses the cached
     * repo. The lock keeps lastKey and cachedRepo changing together.
     */
    fun getFeedbackRepo(key: String): Keva {
        synchronized(this) {
            if (lastKey != key) {
                lastKey = key
                val repo = Keva.getRepo("smart_reply_feedback_$key")
                cachedRepo = repo
                return repo
            }
            return cachedRepo ?: Keva.getRepo("smart_reply_feedback_$key")
        }
    }

    companion object {
        val instance = FeedbackCache2()
        val cache = LruCache<String, Boolean>(10)

        fun isPositive(bag: ChatMessage): Boolean {
            val ext = PersistentExtraHelper.getExtraData(bag)
            val map = ext?.botFeedback?.feedbackMap ?: return false
            // The map is keyed by the current user id parsed to Long; a missing map or missing
            // entry yields false.
            return map[StringUtils2.toLongOrNull(CurrentUserProvider.currentUserId())]?.value ==
                BotFeedbackType.BOT_FEEDBACK_TYPE_POSITIVE.value
        }

        fun isNegative(bag: ChatMessage): Boolean {
            val ext = PersistentExtraHelper.getExtraData(bag)
            val map = ext?.botFeedback?.feedbackMap ?: return false
            return map[StringUtils2.toLongOrNull(CurrentUserProvider.currentUserId())]?.value ==
                BotFeedbackType.BOT_FEEDBACK_TYPE_NEGATIVE.value
        }
    }
}
