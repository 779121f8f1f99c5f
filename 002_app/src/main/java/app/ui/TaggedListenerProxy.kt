/*
 * Forwards onStart and onStop only for the configured tag, calling primary and then secondary when
 * each is present.
 */
package app.ui

class TaggedListenerProxy(
    val filter: TaggedConfig
) : SceneListener {
    override fun onStart(s: String) {
        if (s != filter.tag) return
        filter.primary?.onStart(s)
        filter.secondary?.onStart(s)
    }

    override fun onStop(s: String) {
        if (s != filter.tag) return
        filter.primary?.onStop(s)
        filter.secondary?.onStop(s)
    }
}
