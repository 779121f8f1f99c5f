/*
 * Suspend lambda that logs a share-card impression when a live card is bound. It looks the room up
 * in the view model's cache, decides a show type, adds the sender and the conversation analytics,
 * and sends livesdk_share_chat_show inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import kotlin.jvm.functions.Function2

class TrackOnBindCoroutine(
    val model: LiveCardViewModel,
    val bag: ChatMessage,
    val content: ShareLiveContent?,
    val roomId: String,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TrackOnBindCoroutine(model, bag, content, roomId, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Creates a new instance with the given continuation and runs the body straight away; the
        // incoming result value is not used.
        return (create(p1, p2 as Continuation<*>) as TrackOnBindCoroutine).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.beginSection("LiveCardViewModel@1233.trackOnBind\$1")
        val map = LinkedHashMap<String, String?>()
        // The room counts as live only if it is cached with a non-zero id.
        val liveRoom: NewLiveRoomStruct? =
            if (model.liveRoomCache.containsKey(roomId)) model.liveRoomCache.get(roomId) as NewLiveRoomStruct? else null
        val liveState = if (liveRoom != null && liveRoom.id != 0L) "live" else "end"
        map.put(
            "show_type",
            if (content?.sharedEnterFrom == "stream_goal") "stream_goal" else liveState
        )
        map.put("from_user_id", bag.sender.toString())
        LiveCardViewModel.fillChatAnalytics(bag.conversationId, map)
        AccountService.getInstance().sendEvent("livesdk_share_chat_show", map)
        TraceLogger.endSection("LiveCardViewModel@1233.trackOnBind\$1")
        return Unit
    }
}
