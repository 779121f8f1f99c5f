/*
 * Chat configuration that holds interceptors, cell configs and protocol lists. Its interceptor
 * function sends the messages through each interceptor.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol

class ChatConfig2(
    internal val interceptors: List<ChatMessageRepository<*, out ListItem>>,
    internal val cellConfigs: List<CellConfig<*, out ListItem>>,
    override val eventProtocols: List<IMessageEventProtocol>,
    override val powerAdapterProtocols: List<IMessagePowerAdapterProtocol>
) : ChatConfigProvider {

    /**
     * Calls messages() again for each interceptor and runs it through that interceptor's converted
     * config. The result has one CellData2 per interceptor, in list order, even when intercept
     * returns null.
     */
    private val interceptorsFunction: (() -> List<ChatMessage>) -> List<CellWrapper<*>> = { messages ->
        interceptors.map {
            val filter = it.convert().intercept(messages())
            CellData2(filter)
        }
    }

    override fun getInterceptorsFunction(): (() -> List<ChatMessage>) -> List<CellWrapper<*>> {
        return interceptorsFunction
    }

}
