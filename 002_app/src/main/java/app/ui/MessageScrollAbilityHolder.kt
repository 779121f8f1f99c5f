/*
 * Groups a message list's power-list and load-more abilities and builds its scroll ability on
 * demand. The passed provider is wrapped in a new lazy value at construction. getScrollAbility
 * creates one MessageListScrollAbilityImpl whose three lazy parts call back into this holder.
 */
package app.ui

import lambdas.LazyInitializer

import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder

import kotlin.jvm.internal.AwS517S0100000_14_I1

class MessageScrollAbilityHolder(
    provider: LazyValue<*>,
    powerListAbility: MessageListAbilityHolder,
    loadMoreAbility: LoadMoreAbility
) {
    private val provider: LazyValue<*>

    @Volatile
    private var scrollAbility: MessageListScrollAbilityImpl? = null
    /**
     * Assigned from a MessageListAbilityHolder, which therefore must also be a
     * MessagePowerListAbility.
     */
    val powerListAbility: MessagePowerListAbility
    val loadMoreAbility: LoadMoreAbility

    init {
        this.provider = LazyFactory.create(AwS517S0100000_14_I1(provider, 661))
        this.powerListAbility = powerListAbility
        this.loadMoreAbility = loadMoreAbility
    }

    /**
     * The re-read inside synchronized(this) keeps racing threads from building two instances.
     * After the first call, the volatile read returns without locking.
     */
    fun getScrollAbility(): MessageListScrollAbilityImpl {
        var messageListScrollAbilityImpl = scrollAbility
        if (messageListScrollAbilityImpl == null) {
            synchronized(this) {
                messageListScrollAbilityImpl = scrollAbility
                if (messageListScrollAbilityImpl == null) {
                    messageListScrollAbilityImpl = MessageListScrollAbilityImpl(
                        LazyFactory.create(LazyInitializer(this, 310)),
                        LazyFactory.create(LazyInitializer(this, 311)),
                        LazyFactory.create(LazyInitializer(this, 312))
                    )
                    scrollAbility = messageListScrollAbilityImpl
                }
            }
        }
        return messageListScrollAbilityImpl!!
    }
}
