/*
 * Turns the callback-based compliance fetch into a suspending Boolean. It fetches settings through
 * the pluggable dependency, wraps them with mock info for the region code, and resumes with the
 * result of applying them.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionDep
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun NewRegionChangedListener.fetchComplianceSetting(regionCode: Int, callback: StoreRegionChangeFlow): Boolean =
    suspendCancellableCoroutine { cont ->
        val changeRegionDep = pluggableSpi(IPNSChangeRegionDep::class.java)
        if (changeRegionDep != null) {
            // If this callback never fires, the coroutine stays suspended until the caller's
            // timeout cancels it.
            changeRegionDep.fetchComplianceSettings { info ->
                val mockInfo = complianceMockInfo(regionCode)
                cont.resume(
                    changeRegionDep.applyComplianceSettings(
                        ComplianceSettingsV2(
                            cookieRegion = regionCode.toString(),
                            info = mockInfo,
                            settings = info.settings
                        ),
                        regionCode.toString(),
                        callback,
                        info.stateLocale
                    )
                )
            }
        } else {
            // With no dependency it resumes false at once, so the retry loop counts this attempt
            // as failed.
            cont.resume(false)
        }
    }
