/*
 * Retries the compliance fetch up to five times, pausing two seconds between tries. On success it
 * clears inProgress; if every try fails, it posts the updated region on Main and then clears the
 * flag.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun NewRegionChangedListener.getComplianceWithRetry(regionCode: Int, callback: StoreRegionChangeFlow) {
    for (attempt in 0..4) {
        lastAttempt = attempt + 1

        // A timeout gives null, so the == true check counts it as a failed attempt.
        val succeeded = withTimeoutOrNull(2000 * 3L) {
            fetchComplianceSetting(regionCode, callback)
        } == true

        if (succeeded) {
            inProgress.set(false)
            return
        }

        if (attempt < 4) {
            delay(2000L)
        }
    }
    withContext(Dispatchers.Main) {
        RegionUpdatedApi.sendUpdatedRegion()
    }
    inProgress.set(false)
}
