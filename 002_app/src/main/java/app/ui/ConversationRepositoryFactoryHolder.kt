package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import kotlin.jvm.internal.AFwS163S0000000_37_I1

/**
 * Lazy wrapper around `ConversationRepository.Factory`.
 */
object ConversationRepositoryFactoryHolder {
    @JvmField
    val factory: LazyValue<ConversationRepository.Factory?> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(191))

    @JvmStatic
    fun get(): ConversationRepository.Factory? = factory.value
}
