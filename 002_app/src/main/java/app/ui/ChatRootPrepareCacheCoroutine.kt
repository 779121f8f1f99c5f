/*
 * Prepares the chat customize helper's cache for the chat root fragment's context, bracketed by a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatRootFragment
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper

internal suspend fun prepareChatRootCache(fragment: ChatRootFragment) {
    TraceLogger.begin("ChatRootFragment@2e5a.onViewCreated\$1\$2")
    // Skipped if the context or the helper is null.
    fragment.context?.let { IChatCustomizeHelper.get()?.prepareCache(it) }
    TraceLogger.end("ChatRootFragment@2e5a.onViewCreated\$1\$2")
}
