package app.ui

import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Wraps a factory result in a [LazyFactory] so it is only built when read.
 */
class LazyAbilityProvider(
    owner: MessageListCore,
) : ConfigProvider {
    val lazyAbility: LazyValue<*> =
        LazyFactory.create(AwS540S0100000_37_I1(owner, 1163))

    /**
     * Throws ClassCastException unless the lazily built value is a ChatConfig.
     */
    override fun get(): ChatConfig = lazyAbility.value as ChatConfig
}
