/*
 * Implements ChatConfigProvider by forwarding the event protocols and the item mapper to the
 * delegate. The power adapters instead come from a lazy value built from the delegate and the
 * component. The constructor only creates that lazy value, and the first getPowerAdapters call
 * builds it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import kotlin.jvm.internal.AwS433S0200000_37_I1

/**
 * Delegating provider whose power adapters are built lazily on first read.
 */
class WrappingMessageListAbility(
    val delegate: ChatConfigProvider,
    component: MessageListComponent,
) : ChatConfigProvider {

    val lazyPowerAdapters: LazyValue<*> =
        LazyFactory.create(AwS433S0200000_37_I1(delegate, component, 118))

    @Suppress("UNCHECKED_CAST")
    override fun getPowerAdapters(): List<IMessagePowerAdapterProtocol> {
        // Every call returns the same lazily built list; the element type is not checked at
        // runtime, so only a value that is not a List fails here.
        return lazyPowerAdapters.value as List<IMessagePowerAdapterProtocol>
    }

    override fun getEventProtocols(): List<IMessageEventProtocol> {
        return delegate.getEventProtocols()
    }

    override fun getItemMapper(): (() -> List<ChatMessage>) -> List<MessageItemModel<*>> {
        return delegate.getItemMapper()
    }
}
