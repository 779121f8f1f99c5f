/*
 * Fetches a room's third-party link through the view model's repository, logs the outcome and sets
 * the view model to a loaded or failed state.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.viewmodel.PcsThirdPartyLinkVm

class PcsThirdPartyLinkFetcher(private val vm: PcsThirdPartyLinkVm, private val roomId: Long) {
    suspend fun fetch() {
        // Missing link args or a missing secAnchorId send an empty string.
        val secAnchorId = vm.getLinkArgs()?.linkData?.secAnchorId.orEmpty()
        vm.repository.fetchThirdPartyLink(
            roomId = roomId,
            secAnchorId = secAnchorId
        ).onSuccess {
            Logger13.info(
                "PcsThirdPartyLinkVm",
                "fetchThirdPartyLink success, found=${it?.found}, " +
                        "url=${it?.linkInfo?.targetUrl}"
            )
            // Stores the fetch time only when timeTracker exists; the loaded state is set after
            // it.
            vm.timeTracker?.lastFetchMillis = SystemClock.uptimeMillis()
            vm.setState { PcsThirdPartyLinkLoaded(it) }
        }.onFailure { e ->
            Logger13.error("PcsThirdPartyLinkVm", "fetchThirdPartyLink failed", e)
            vm.setState { PcsThirdPartyLinkFailed() }
        }
    }
}
