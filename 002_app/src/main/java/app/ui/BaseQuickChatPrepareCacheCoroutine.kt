/*
 * Asks the chat customize helper to prepare its cache for the quick chat room fragment's context,
 * inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper

internal suspend fun prepareBaseQuickChatRoomCache(fragment: BaseQuickChatRoomFragment) {
    TraceLogger.begin("BaseQuickChatRoomFragment@2598.onViewCreated\$2")
    // Does nothing when the fragment has no context or no helper is returned.
    fragment.context?.let { IChatCustomizeHelper.get()?.prepareCache(it) }
    TraceLogger.end("BaseQuickChatRoomFragment@2598.onViewCreated\$2")
}
