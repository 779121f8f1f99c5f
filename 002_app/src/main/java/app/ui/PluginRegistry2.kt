/*
 * Keeps plugins in registration order, forwards start and stop to each, and lets callers get a
 * plugin by class now or once one registers.
 */
package app.ui

open class PluginRegistry2 (
    val abilityProvider: AbilityProvider4
) {
    val plugins = mutableListOf<StickerPlugin>()
    val pluginCallbacks = mutableMapOf<AssemClass<out StickerPlugin>, MutableList<Function1<StickerPlugin, Unit>>>()
    fun dispatchStart() {
        plugins.forEach { it.onStart() }
    }
    fun dispatchStop() {
        plugins.forEach { it.onStop() }
    }
    fun findPlugin(clazz: KClassRef): StickerPlugin? {
        // Returns the first plugin, in registration order, that is an instance of the class.
        return plugins.find(clazz::isInstance)?.also { plugin ->
            PluginBinder.cast(clazz, plugin)
        }
    }
    fun register(plugin: BaseAyState) {
        plugins.add(plugin)

        val class1 = plugin::class
        // Queued callbacks are keyed by exact class, so they fire once on the first matching
        // register and are then dropped.
        pluginCallbacks.remove(class1)?.forEach {
            it.invoke(plugin)
        }
    }
    fun whenPluginReady(callback: Function1<StickerPlugin, Unit>, classRef: KClassRef) {
        val existingPlugin = findPlugin(classRef)
        if (existingPlugin != null) {
            callback.invoke(existingPlugin)
        } else {
            // Deferred until a plugin of this class is registered.
            pluginCallbacks.getOrPut(classRef) { mutableListOf() }.add { plugin ->
                PluginBinder.cast(classRef, plugin)
                callback.invoke(plugin)
            }
        }
    }
}
