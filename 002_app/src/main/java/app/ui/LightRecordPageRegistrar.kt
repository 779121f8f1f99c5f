/*
 * Registers one shared handler under a single key, both as a transient page and as a factory.
 */
package app.ui

class LightRecordPageRegistrar: PageFactory {
    override fun register(host: SceneHost) {
        // The same instance is returned by the page binding, and it runs create(host) on each
        // factory call.
        val handler = EventHandler3()
        AlsTracker.track(host) { }
        host.bindPage(
            key = "LightRecordPageFactory",
            transient = true,
            factory = { handler }
        )
        host.bindFactory(
            key = "LightRecordPageFactory",
            factory = { handler.create(host) }
        )
    }
}
