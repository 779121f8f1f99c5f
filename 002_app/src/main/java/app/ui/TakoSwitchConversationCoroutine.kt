/*
 * Reloads the conversation on a switch; unlike sub-conversation entry, the second flag is true.
 */
package app.ui

/**
 * 切换会话时重新加载会话。
 */
class TakoSwitchConversationCoroutine(
    private val chat: BotOnBoardingHandler,
) {

    /**
     * 重新加载会话。
     */
    suspend operator fun invoke() {
        chat.loadConversation(false, true, false, 2, null)
    }
}
