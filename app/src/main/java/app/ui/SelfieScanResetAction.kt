/*
 * Stops the selfie scan and returns the fragment to an empty, idle state. It also marks the passed
 * flag as reset, then shows a message from application resources.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment

class SelfieScanResetAction(
    private val fragment: VeritasSelfieScanFragment
) : Function1<ActionFlag, Unit> {

    override fun invoke(flag: ActionFlag) {
        fragment.scanActive = false
        flag.reset = true
        fragment.frames.clear()
        fragment.points.clear()
        fragment.results.clear()
        fragment.resetState()
        fragment.setPreviewEnabled(false)
        fragment.clearOverlay()
        // The helper is released before it is stopped; both calls are skipped when it is null.
        fragment.helper?.release()
        fragment.helper?.stop()
        // If the service or its context is unavailable, an empty message is shown.
        val message = pluggableSpi(IAppContextManagerService::class.java)
            ?.applicationContext
            ?.getString(2131841474)
            ?: ""
        fragment.showMessage(message, false, true)
    }
}
