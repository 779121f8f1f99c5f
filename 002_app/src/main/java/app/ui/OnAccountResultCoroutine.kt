/*
 * When an account result arrives, calls reset on the inbox hook inside begin and end trace
 * markers, so the work shows as one traced section.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

class OnAccountResultCoroutine(
    private val inboxHook: InboxHook,
    private val accountType: Int,
    private val isLoggedIn: Boolean,
    private val reason: Int,
    private val user: User?
) {
    suspend fun run() {
        TraceLogger.begin("ChatListInboxPreloadManager@ec5b.onAccountResult\$1")
        inboxHook.reset()
        TraceLogger.end("ChatListInboxPreloadManager@ec5b.onAccountResult\$1")
    }
}
