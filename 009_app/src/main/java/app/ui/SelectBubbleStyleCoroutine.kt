/*
 * Applies a bubble style chosen by resource id by passing the view model's conversation id, group
 * flag, callback and an event sender to BubbleStyleSelector.
 */
package app.ui

import com.ss.android.ugc.aweme.ChatCustomizeScreenViewModel
import com.ss.android.ugc.aweme.models.MessageBubbleStyle

/**
 * Coroutine implementation that applies the selected bubble style
 * via BubbleStyleSelector, then finishes.
 */
internal suspend fun selectBubbleStyleCoroutine(
    model: ChatCustomizeScreenViewModel,
    style: MessageBubbleStyle,
    resourceId: String,
    position: Int
) {
    TraceLogger.begin("ChatCustomizeScreenViewModel@93fe.selectBubbleStyleByResourceId\$2")

    // --- Select the bubble style via BubbleStyleSelector ---
    val conversationId = model.conversationId
    val isImGroup = model.isImGroup
    val listener = model.callback
    // Any style the helper does not judge to be the default counts as customized, and that flag
    // goes to the selector.
    val isCustomized = !BubbleStyleHelper.isDefaultStyle(style)
    BubbleStyleSelector.select(
        conversationId,
        isImGroup,
        listener,
        style,
        resourceId,
        position,
        isCustomized,
        AccountService2.eventSender()
    )

    TraceLogger.end("ChatCustomizeScreenViewModel@93fe.selectBubbleStyleByResourceId\$2")
}
