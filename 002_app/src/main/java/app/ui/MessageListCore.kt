/*
 * Groups the session info and the list config of a message list with the objects built around
 * them. Property initializers run in declaration order, so featureFlag is read before the lazy
 * values that depend on it are created. The init block runs last, after lazyAbilityProvider
 * exists.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.tools.chat.message.compact.AiChatReadStateHandler
import com.ss.android.ugc.tools.chat.message.compact.IMEventProtocolDispatcher
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Holds the session, the list config and the lazily built abilities of a
 * message list.
 */
class MessageListCore(
    val sessionInfo: SessionInfo,
    val listConfig: ListConfig,
) {
    var badgeCount: ChatConfig? = null

    var conversationRepository: ConversationRepository? = null

    var readStateHandler: AiChatReadStateHandler? = null

    var cachedComponent: MessageListComponentHolder? = null

    @Volatile
    var listSession: ListSession? = null

    val featureFlag =
        LazyInitSetting.value

    val conversationModelProvider =
        ConversationModelProvider()

    // A negative flag selects the lazily built delegates.
    val lazyAbility: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS540S0100000_37_I1(this, 1161))
    } else null

    val lazyAbilityProvider =
        LazyAbilityProvider(this)

    val lazyAbilityTwo: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS540S0100000_37_I1(this, 1162))
    } else null

    val eventBus: ChatSettings =
        ChatSettings(sessionInfo.source, IdleSource)

    val eventDispatcher: IMEventProtocolDispatcher =
        IMEventProtocolDispatcher()

    init {
        // get() reads the lazy ChatConfig, so it is built during construction instead of at first
        // outside use, and refresh runs on it at once.
        lazyAbilityProvider.get().refresh()
    }
}
