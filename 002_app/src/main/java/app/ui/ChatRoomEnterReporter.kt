/*
 * Forwards a chat-enter event to IIMChatRoomAnalytics.logEnterChat, filling most arguments from
 * defaults. It also reorders the arguments to match that method's signature.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import kotlin.jvm.internal.AwS555S0100000_21_I1

object ChatRoomEnterReporter {
    /**
     * Kotlin evaluates default arguments at each call that omits them. So the message store,
     * tracking service, video id and logExtra are looked up or built again on every report.
     * logExtra is built from the same chatParams.
     */
    fun reportChatEnter(
        analytics: IIMChatRoomAnalytics,
        chatParams: EnterChatParams,
        enterFrom: String = "-1",
        content: ConversationModel,
        isInPopup: Boolean = false,
        imUser: IMUser? = null,
        messageStore: ImMessageStore? = ServiceLocator.get(ImMessageStore.KEY),
        service: IEventTrackingService? = HostServices.getEventTrackingService(),
        enableAudioBitrate: Boolean = true,
        longVideoId: String? = IMProxy.getInstance().imVideoService.fromGroupId,
        intent: TaskDispatcher? = AppDispatchers.background,
        longVideoIconSwitch: Boolean = true,
        logExtra: AwS555S0100000_21_I1? = AwS555S0100000_21_I1(chatParams, 72)
    ) = analytics.logEnterChat(chatParams, enterFrom, messageStore, content, service, enableAudioBitrate, longVideoId, intent, longVideoIconSwitch, isInPopup, imUser, logExtra)
}
