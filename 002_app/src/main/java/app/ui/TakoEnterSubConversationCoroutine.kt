/*
 * Reloads the conversation through the handler when entering the sub-conversation page, using
 * fixed arguments.
 */
package app.ui

/**
 * 进入子会话中间页时重新加载会话。
 */
class TakoEnterSubConversationCoroutine(
    private val chat: BotOnBoardingHandler,
) {

    /**
     * 重新加载会话。
     */
    suspend operator fun invoke() {
        chat.loadConversation(false, false, false, 2, null)
    }
}
