/*
 * Builds DeferredRunner instances tied to the owner's lifecycle, and passes each one the same
 * StateHolder ability twice; that ability is fetched lazily from the service provider.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * Binds sticker state access to the owner's lifecycle.
 */
class StickerLifecycleBinder(
    private val lifecycleOwner: LifecycleOwner,
    serviceProvider: AbilityProvider4
) {

    private val stickerStore by lazy {
        serviceProvider.getAbility(StateHolder::class)
    }

    fun createBinding(): DeferredRunner {
        return DeferredRunner(
            lifecycleOwner.lifecycle,
            { stickerStore },
            { stickerStore }
        )
    }
}
