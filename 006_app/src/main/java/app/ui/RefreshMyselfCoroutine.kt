/*
 * Parses the current account's user id, asks the input box event handler for mentions of that id,
 * and dispatches the first result as a SetMentionItemAction.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import java.util.Collections

// Body of the coroutine block inside InputBoxUIComponent.refreshMyself.
internal suspend fun InputBoxUIComponent.refreshMyselfMention() {
    TraceLogger.begin("InputBoxUIComponent@202d.refreshMyself\$2")
    // An unparsable id or a missing handler ends the trace and returns early, so every begin is
    // matched by one end.
    val currentUserId = ServiceLocator5.get().accountService.currentUserID
        .let(LongParser::parse)
        ?: return TraceLogger.end("InputBoxUIComponent@202d.refreshMyself\$2").let {}

    val callbacks = inputConfig.inputBoxEventHandler ?: return TraceLogger.end("InputBoxUIComponent@202d.refreshMyself\$2").let {}
    
    val mentionList = callbacks.getMentionList(
        Collections.singletonList<Long>(currentUserId)
    )
    
    mentionList?.let { list ->
        ListUtils3.firstOrNull<MentionDataItem>(list)?.let { first ->
            AIGCLogger.log("MentionDataItem", StringBuilderUtils.toText(
                StringBuilderUtils.create()
                    .append("input box refreshMyself: ")
                    .append(first)
            ))
            dispatch(SetMentionItemAction(first))
        }
    }
    
    TraceLogger.end("InputBoxUIComponent@202d.refreshMyself\$2")
}
