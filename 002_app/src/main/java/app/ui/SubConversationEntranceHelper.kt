/*
 * Builds SubConversationEntranceInfo values in three ways: from the entry state's sub-conversation
 * config, from a random UUID, or for a per-user welcome conversation. It also launches the welcome
 * message coroutine. Both welcome paths use "welcome_conv_" plus the current user id, so user 42
 * gives "welcome_conv_42".
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import java.util.UUID
import unnamed.ConversationRef

internal object SubConversationEntranceHelper {
    fun getConfigEntranceInfo(): SubConversationEntranceInfo? {
        val subConversationConfig = EntryStateManager.currentState.subConversationConfig
        // Returns null when the current entry state has no sub-conversation config.
        return subConversationConfig?.let { SubConversationEntranceInfo(it, it.subConversationId, null, 2) }
    }

    fun randomEntranceInfo(): SubConversationEntranceInfo {
        // Each call yields a new random sub-conversation id.
        return SubConversationEntranceInfo(null, UUID.randomUUID().toString(), null, 1)
    }

    fun maybeStartWelcome(conversation: ConversationRef?) {
        // Nothing is launched unless the feature is enabled, the conversation is a bot, and a
        // current user id exists.
        if (!TuxSearchHelpEntranceHelper.enableTuxSearchHelpWelcome()) {
            return
        }
        if (conversation == null || !BotInfoFetcher.isBot(conversation)) {
            return
        }
        val curUserId = (ServiceLocator3.getUserService() as UserService2).getCurUserId() ?: return
        val subConversationId = "welcome_conv_$curUserId"
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.ioDispatcher), null, null, WelcomeMessageCoroutine(1, 1L, subConversationId, null), 3)
    }

    fun getWelcomeEntranceInfo(scene: Int, ownerID: Long): SubConversationEntranceInfo? {
        var ref: ConversationRef?
        val curUserId = (ServiceLocator3.getUserService() as UserService2).getCurUserId()
        // A null or empty user id returns null without creating a bot.
        if (curUserId != null && !curUserId.isEmpty()) {
            ref = BotOnBoardingHandler.getRef(scene, ownerID)
            // With no ref or a blank conversation id, a bot is built with preCreate and reusable
            // left false, so it is neither cached nor reused. Its init calls
            // setHasAddedWelcomeMsg(false).
            if (ref == null || ref.conversationId.isNullOrBlank()) {
                val createBot = ConversationCache4.createBot(
                    AppContextHolder3.context(),
                    { TuxSearchHelpEntranceHelper.setHasAddedWelcomeMsg(false) },
                    ownerID = ownerID,
                    scene = scene,
                    onBotCreated = { }
                )
                ref = createBot.toRef()
                if (ref == null) {
                    return null
                }
            }
            // Only a ref that BotInfoFetcher treats as a bot gets the welcome entrance.
            return if (!BotInfoFetcher.isBot(ref)) {
                null
            } else {
                SubConversationEntranceInfo(
                    null,
                    "welcome_conv_$curUserId",
                    null,
                    5
                )
            }
        }
        return null
    }
}
