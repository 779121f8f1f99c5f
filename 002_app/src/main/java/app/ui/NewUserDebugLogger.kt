package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService

/**
 * Sends interest refinement log lines to the optional [INewUserDebugService];
 * does nothing when the service is not available.
 */
object NewUserDebugLogger {
    /**
     * Looked up once on first use; a null result is cached as well, so a service that appears
     * later is not seen.
     */
    val debugService: Lazy<INewUserDebugService?> = lazy {
        pluggableSpi(INewUserDebugService::class.java)
    }

    /** Logs [content] under the tag `"nuj_interest_refine"`. */
    fun log(content: String) {
        debugService.value?.logEvent("nuj_interest_refine", content)
    }
}
