/*
 * Allows only one compliance run at a time. start claims the inProgress flag, records a new
 * request id and launches the retry loop on IO. It returns false while a run is still active.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewRegionChangedListener(
    flag: Boolean = false,
    action: () -> Unit = {}
) : RegionChangeController(flag, action) {

    val inProgress = AtomicBoolean(false)
    val interruptedRegionIds = ConcurrentHashMap<Int, Unit>()

    @Volatile
    var requestId = 0

    override fun start(callback: StoreRegionChangeFlow): Boolean {
        // Only the retry loop clears this flag, on success or after its last attempt.
        if (!inProgress.compareAndSet(false, true)) {
            return false
        }

        val currentRequestId = requestId++
        interruptedRegionIds[currentRequestId] = Unit

        AppCoroutineScope.scope.launch(Dispatchers.IO) {
            getComplianceWithRetry(currentRequestId, callback)
        }

        return true
    }
}
