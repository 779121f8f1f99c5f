/*
 * Loads another user's profile by secUid. When the response carries a user, that user and numberId
 * are passed to the avatar-border callback on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchUserOtherCoroutine(
    numberId: Int,
    secUid: String?,
    updateAvatarBorder: (User, Int) -> Unit
) {
    TraceLogger.begin("TakoUserCardVM@6900.fetchUserOther$1")
    // A null secUid closes the trace and returns before any request is made.
    if (secUid == null) {
        TraceLogger.end("TakoUserCardVM@6900.fetchUserOther$1")
        return
    }
    val toUserResponse = TakoRepository.fetchUserOther(secUid)
    toUserResponse.getUser()?.let { user ->
        // The callback is handed the user on the main thread.
        withContext(Dispatchers.Main) {
            updateAvatarBorder(user, numberId)
        }
    }
    TraceLogger.end("TakoUserCardVM@6900.fetchUserOther$1")
}
