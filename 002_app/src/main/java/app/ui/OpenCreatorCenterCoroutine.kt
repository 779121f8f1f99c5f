/*
 * Coroutine body that resolves the creator tool service and asks it to open the creator center.
 * The negative-flag case reads the protocol's lazy holder; otherwise it reads a cache field on the
 * protocol. Any throwable is swallowed, so the closing trace marker is still reached.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.ICreatorToolService
import com.ss.android.ugc.aweme.sidebar.components.action.SideBarCreatorStudioActionProtocol

internal class OpenCreatorCenterCoroutine(private val sideBarCreatorStudioActionProtocol: SideBarCreatorStudioActionProtocol) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("SideBarCreatorStudioActionProtocol@e852.openCreatorCenter$1")
        try {
            val protocol = sideBarCreatorStudioActionProtocol
            val creatorToolService: ICreatorToolService? = if (protocol.lazyFlag < 0) {
                protocol.creatorToolServiceLazy!!.value as ICreatorToolService?
            } else {
                // A null lookup result is also written to the cache, so the next call performs the
                // lookup again.
                protocol.creatorToolServiceCache ?: pluggableSpi(ICreatorToolService::class.java).also {
                    protocol.creatorToolServiceCache = it
                }
            }
            // When no service is found, nothing is opened.
            creatorToolService?.openCreatorCenter()
        } catch (th: Throwable) {
            // Failures are ignored.
        }
        TraceLogger.end("SideBarCreatorStudioActionProtocol@e852.openCreatorCenter$1")
    }
}
