/*
 * Attaches a sub-conversation entrance to the chat handler by passing the stored entrance info to
 * the message ability's attachEntrance.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo

/**
 * 设置会话时挂上子会话入口。
 */
class TakoSetupConversationCoroutine(
    private val impl: MessageAbilityImpl,
    private val chat: BotOnBoardingHandler,
    private val info: SubConversationEntranceInfo,
) {

    /**
     * 用入口信息处理会话。
     */
    suspend operator fun invoke() {
        impl.attachEntrance(chat, info)
    }
}
