/*
 * Tracks a chat's thought data for the title bar. Each emission updates the assem's thought-bubble
 * provider while the chat is still the same; otherwise the bubble widget type is removed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService

suspend fun runThoughtBubbleProvider(service: ISocialThoughtDataCenterService, chatId: String, isSameChat: BooleanHolder, assem: SingleTitleBarCenterAssem) {
    TraceLogger.beginSection("SingleTitleBarCenterAssem@32f.subscribeToThoughtBubbleProvider\$1")
    try {
        // isSameChat is read at every emission, so a change made after subscribing applies from
        // the next item on.
        FlowOperators.collectWith(service.observeThoughtData(chatId, true)) { item: SocialThoughtDataCenterItem? ->
            if (isSameChat.element) assem.updateSocialThoughtProvider(item) else assem.centerWidgetTypes.remove(ThoughtBubbleProviderCenterWidget::class.java)
        }
    } finally {
        TraceLogger.endSection("SingleTitleBarCenterAssem@32f.subscribeToThoughtBubbleProvider\$1")
    }
}
