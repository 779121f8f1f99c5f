package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * A class which manages the whole gift message processing engine. If any other custom gift message processing
 * engine will be used, app should call [GiftEngineRegistry.register] to register.
 */
object GiftEngineRegistry {
    /**
     * Provides a concurrent, hash-based map in which each [GiftHandler] instance is registered.
     *
     * Key is the [GiftType3], value is the [GiftHandler].
     */
    @JvmField
    val messageEngines: ConcurrentHashMap<GiftType3, GiftHandler> = ConcurrentHashMap()

    /**
     * Get gift message processing engine.
     *
     * @param giftType type of the gift, e.g. music gift / sticker gift
     * @see GiftType3
     */
    fun getEngine(giftType: GiftType3): GiftHandler? {
        // Returns null when nothing is registered for this type.
        return messageEngines[giftType]
    }

    /**
     * Register [GiftHandler] into the registry. Passing null removes the current one. Throws if a different
     * [GiftHandler] is already registered for this giftType.
     *
     * @param giftType type of the gift, e.g. music gift / sticker gift
     * @param customMessageEngine custom gift animation engine, of type `[GiftHandler]`
     * @see GiftType3
     */
    fun register(giftType: GiftType3?, customMessageEngine: GiftHandler?) {
        // A null type is ignored without error.
        if (giftType == null) return
        if (customMessageEngine == null) {
            // Unlike unregister, this removal does not call stop() or release() on the removed
            // handler.
            messageEngines.remove(giftType)
            return
        }
        // putIfAbsent returns the previous handler. Registering the same instance again does
        // nothing. A different instance throws and leaves the existing mapping in place.
        val engine = messageEngines.putIfAbsent(giftType, customMessageEngine)
        if (engine != null && engine != customMessageEngine) {
            throw Exception("GiftType $giftType already has been set, or you should call release firstly.")
        }
    }

    /**
     * Unregister gift type from the registry.
     *
     * @param giftType type of the gift, e.g. music gift / sticker gift
     * @see GiftType3
     */
    fun unregister(giftType: GiftType3) {
        // Only the caller whose remove returns the handler stops and releases it, so concurrent
        // unregister calls run the cleanup once.
        messageEngines.remove(giftType)?.let { handler ->
            handler.stop()
            handler.release()
        }
    }
}
