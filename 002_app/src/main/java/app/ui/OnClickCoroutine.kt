/*
 * Runs as a two-argument suspend lambda that logs an analytics event when a live card is clicked.
 * It reads the message and its parsed share content, picks a button type and sends the map as
 * livesdk_share_chat_click, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import kotlin.jvm.functions.Function2

class OnClickCoroutine(
    private val model: LiveCardViewModel,
    private val event: ClickEvent,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnClickCoroutine(model, event, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance bound to the given continuation and runs its body at
        // once with Unit; the body never suspends, so Unit comes back directly.
        return (create(p1, p2 as Continuation<*>) as OnClickCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.beginSection("LiveCardViewModel@1233.onClick\$4")
        val message: ChatMessage = event.message
        val orParseJsonContent = event.message.getOrParseJsonContent(ShareLiveContent::class.java)
        // Content that is missing or of another type becomes null, so the later checks on it fall
        // through to their defaults.
        val content = if (orParseJsonContent is ShareLiveContent) orParseJsonContent else null
        val clickSource: ClickSource = event.clickSource
        var str: String? = clickSource.buttonTypeStr
        val map = LinkedHashMap<String, String?>()
        map.put("from_user_id", message.sender.toString())
        // stream_goal wins over every click source. Otherwise an ACTION_BTN click picks one of two
        // icon tags by the share intent, with null content giving mg_ag_chat_icon, and any other
        // source keeps its buttonTypeStr.
        if (content?.sharedEnterFrom == "stream_goal") {
            str = "stream_goal"
        } else if (clickSource === ClickSource.ACTION_BTN) {
            str =
                if (content?.shareLiveIntent == "multi_guest_invite_guest_invite_friend") "mg_gg_chat_icon" else "mg_ag_chat_icon"
        }
        map.put("button_type", str)
        LiveCardViewModel.fillChatAnalytics(message.conversationId, map)
        AccountService.getInstance().sendEvent("livesdk_share_chat_click", map)
        TraceLogger.endSection("LiveCardViewModel@1233.onClick\$4")
        return Unit
    }
}
