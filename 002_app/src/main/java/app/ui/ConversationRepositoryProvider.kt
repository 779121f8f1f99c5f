/*
 * Supplies a ConversationRepository on a path fixed at construction by the LazyInitSetting value.
 * A negative value sends every call through a lazy value. Otherwise the repository is built from
 * the holder's factory on the first call and then cached in the field.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Creates the conversation repository once and caches it; falls back to an
 * empty repository when no factory is available.
 */
class ConversationRepositoryProvider : RepositoryProvider {
    /** Cached repository. */
    @JvmField
    var repository: ConversationRepository? = null

    val featureFlag =
        LazyInitSetting.value

    val conversationModelFactory =
        ConversationModelFactory()

    val lazyRepository: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS540S0100000_37_I1(this, 1425))
    } else null

    fun getRepository(): ConversationRepository {
        if (featureFlag < 0) {
            // lazyRepository is non-null here because it was created under the same negative
            // check.
            return lazyRepository!!.value as ConversationRepository
        }
        val current = repository
        if (current != null) {
            return current
        }
        val factory = ConversationRepositoryFactoryHolder.get()
        // With no factory, an empty repository is created and cached, so later calls never retry
        // the factory.
        val created = factory?.create(conversationModelFactory)
            ?: EmptyConversationRepository()
        repository = created
        return created
    }
}
