/*
 * Parses the partner uid, loads that user's mention records and hands them to
 * CreationLaunchCoroutine on the main dispatcher, all inside a trace section.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.Dispatchers

internal suspend fun NavigateToCreationCoroutine(
    partnerUid: String,
    senderUid: String,
    conversation: Conversation?,
    isSender: Boolean,
    activity: Activity
) {
    TraceLogger.beginSection("AITheaterCreationRouteHandler@84e9.navigateToCreation\$1")
    try {
        // A non-numeric partnerUid such as "abc" gives null, so nothing is loaded or launched.
        val uid = partnerUid.toLongOrNull()
        if (uid != null) {
            var allMentions = IMServiceHolder.getService().getUserMentions(uid, null).first
            // Only the launch step switches to Main; the lookup above runs on the caller's
            // dispatcher.
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                CreationLaunchCoroutine(allMentions, senderUid, partnerUid, conversation, isSender, activity)
            }
        }
    } catch (e: Exception) {
        // failures while loading mentions or launching are ignored
    }
    TraceLogger.endSection("AITheaterCreationRouteHandler@84e9.navigateToCreation\$1")
}
