/*
 * Hands out an ability host, creating it from hostFactory on first use and caching it in
 * activeHost. Each new host is reported to attachListener along with the previous host, or GScope
 * when there is none.
 */
package app.ui

import com.bytedance.provider.impl.GScope

class LazyScopedValue(
    val hostFactory: AbilityFactory,
    attachListener: VProviderAttacher,
) : HostProvider {
    val refreshEachAccess: Boolean = false
    var activeHost: AbilityHost? = null
    val attachListener: ProviderAttachListener = attachListener

    override fun isExternal(): Boolean = false

    override fun resolveHost(): AbilityHost {
        if (refreshEachAccess) {
            val newHost = hostFactory.create()
            if (activeHost != newHost) {
                attachListener.attach(newHost, activeHost ?: GScope)
            }
            activeHost = newHost
            return newHost
        }
        val existing = activeHost
        if (existing == null) {
            val newHost = hostFactory.create()
            // activeHost is still null here, so the parent passed is always GScope, and attach
            // runs before the host is cached.
            attachListener.attach(newHost, activeHost ?: GScope)
            activeHost = newHost
            return newHost
        }
        return existing
    }
}
