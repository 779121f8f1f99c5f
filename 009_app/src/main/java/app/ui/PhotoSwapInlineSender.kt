/*
 * Handles a tap on a photo swap inline message in a chat. It resolves the hosting activity and
 * chat session from the supplied context, marks photo swap as used for that session, and prepares
 * and then opens the creative camera under photoswap tags. When a notice is given, it also inserts
 * a local fake message into the conversation. Any missing activity, session or wrong session type
 * ends the call silently.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.exp.swap.PhotoSwapInlineMessageConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.IChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService

class PhotoSwapInlineSender : FakeInlineMsgActionHandler {

    override fun sendPhotoSwapInlineMessage(
        content: FakeInlineMsgContent,
        context: Context?,
        noticeText: String?,
        sessionProvider: InlineMsgContext
    ) {
        context ?: return

        // The camera needs an activity, so a context that does not resolve to one stops here.
        val activityContext = ActivityResolver.findActivity(context) ?: return
        // The session is read by key from the implementation class, and the cast throws if another
        // InlineMsgContext is passed.
        val sessionInfo = (sessionProvider as InlineMsgContextImpl).get(
            SessionParamsFactory.SESSION_INFO
        ) as SessionInfo? ?: return

        // Only chat sessions carry the camera status and single-chat sender fields used below.
        if (sessionInfo !is ChatSessionInfo) return

        val photoSwapInlineConfig: PhotoSwapInlineMessageConfig = PhotoSwapInlineManager.config
        // The session is marked as used before the camera opens, so it counts even if the camera
        // flow is later cancelled.
        PhotoSwapInlineManager.stateFor(sessionInfo.uuid).markUsed()

        ChatRuntime.instance.cameraService().prepareCamera(
            sessionInfo,
            sessionInfo.cameraFeatureStatus,
            "photoswap",
            null,
            null,
            null,
            "photoswap_chat_page_inline",
            null,
            null,
            null,
            false,
            AnalyticsParams.defaults()
        )

        val service: IIMMediaCreativeService = ChatRuntime.instance.mediaCreativeService()

        // The send callback carries the same source tag as prepareCamera, so sends from this
        // camera can be linked to the inline entry. A missing single-chat sender id is sent as an
        // empty string.
        service.openCreativeCamera(
            activityContext,
            sessionInfo.conversationId,
            sessionInfo.chatType,
            sessionInfo.singleChatFromUserId ?: "",
            sessionInfo.singleChatFromUser?.displayName,
            "chat",
            null,
            null,
            "photoswap",
            null,
            ChatSendCallback("photoswap_chat_page_inline"),
            false,
            null,
            null,
            IChatRoomEventTrackingStore.get()?.getTrackingParams(
                sessionInfo.uuid
            ),
            null,
            false,
            null,
            null,
            null,
            true,
            true,
            true,
            QuoteMode.None,
            null,
            null
        )

        // Add tip if exists
        if (noticeText != null) {
            // The fake message carries the session and notice text, and is keyed by the
            // conversation id and session uuid.
            val msg = FakeInlineMsg()
            msg.setTemplateType(6)
            msg.put(SessionParamsFactory.SESSION_INFO, sessionInfo)
            msg.text = noticeText

            // If no FakeMsgOperatorService is available, the safe call skips the insert and no tip
            // appears.
            pluggableSpi(FakeMsgOperatorService::class.java)?.insertFakeMsg(
                sessionInfo.conversationId,
                msg, sessionInfo.uuid, null
            )
        }
    }
}
