/*
 * Exposes environment switches and the offline service, taken from registered services.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.service.IPipoOfflineService

class ServerEnvironmentProvider : ServerEnvironment {
    /**
     * Builds a new wrapper on each read.
     */
    override val pipoOfflineService: PipoOfflineHandle
        get() = PipoOfflineWrapper(pluggableSpi(IPipoOfflineService::class.java))

    override fun enableBoe(): Boolean =
        ServiceManager.get().getService(LocalTestApi::class.java).enableBoe()

    /**
     * Returns false both when the service is not registered and when it reports false, unlike
     * enableBoe, which calls the service directly.
     */
    override fun enablePpe(): Boolean =
        (pluggableSpi(LocalTestApi::class.java) as? LocalTestApi)?.enablePpe() == true
}
