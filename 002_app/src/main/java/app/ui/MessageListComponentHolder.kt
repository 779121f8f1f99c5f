/*
 * Builds a PowerListInitializer from the shared component factory, passing in the constructor
 * providers and its own ListAbility, and exposes the ability holder that this component provides.
 * The LazyInitSetting value fixes the path at construction. When it is negative, both getters read
 * lazy values; otherwise each getter fills its field on the first call. getAbilityHolder calls
 * getComponent, so the component is built first when needed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Component holder: builds the list component and its ability holder on
 * first use.
 */
class MessageListComponentHolder(
    val environment: MessageListEnvironment,
    val configProvider: ChatConfigProvider,
    val scrollToBottomProvider: ScrollToBottomProvider,
    val loadMoreProvider: LoadMoreAbilityProvider,
    val componentProviderLazy: LazyValue<ComponentProvider>,
) {
    @JvmField
    var component: PowerListInitializer? = null

    @JvmField
    var abilityHolder: MessageListAbilityHolder? = null

    val featureFlag =
        LazyInitSetting.value

    val eventProtocols: CopyOnWriteArraySet<IMessageEventProtocol> =
        CopyOnWriteArraySet()

    val ability: ListAbility =
        ListAbility(this)

    /**
     * This is created only when featureFlag is negative, and the getters dereference it with !!
     * only under that same check.
     */
    val lazyComponent: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS540S0100000_37_I1(this, 606))
    } else null

    val lazyAbilityHolder: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS532S0100000_29_I1(this, 350))
    } else null

    fun getComponent(): PowerListInitializer? {
        if (featureFlag < 0) {
            return lazyComponent!!.value as PowerListInitializer?
        }
        var existing = component
        if (existing == null) {
            existing = MessageListComponentFactoryHolder.factory.value?.create(
                environment,
                ability,
                scrollToBottomProvider,
                loadMoreProvider,
                componentProviderLazy,
            )
            // If the factory is missing or returns null, component stays null and the next call
            // tries again.
            component = existing
        }
        return existing
    }

    fun getAbilityHolder(): MessageListAbilityHolder? {
        if (featureFlag < 0) {
            return lazyAbilityHolder!!.value as MessageListAbilityHolder?
        }
        var existing = abilityHolder
        if (existing == null) {
            // A null component gives a null holder, which is not cached, so a later call retries.
            existing = getComponent()?.getAbilityHolder()
            abilityHolder = existing
        }
        return existing
    }
}
