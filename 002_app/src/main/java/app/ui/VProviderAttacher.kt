/*
 * Binds a provider under a host: it traces the call, releases the parent's tree, binds the
 * provider and then syncs the host's tree.
 */
package app.ui

import com.bytedance.provider.impl.GScope

class VProviderAttacher(val provider: VProvider) : ProviderAttachListener {
    override fun attach(host: AbilityHost, parentHost: AbilityHost) {
        VProviderTracer.trace("vprovider_provide", CollectionTask(provider, host))
        // GScope is skipped, both as parent here and as host below.
        if (parentHost != GScope) parentHost.tree?.release()
        if (VProviderTracer.enabled) {
            (host.tree.children as ArrayList<AbilityHost>).add(provider.host)
        }
        provider.bind()
        if (host != GScope) host.tree.sync()
    }
}
