/*
 * Holds per-thought dwell entries keyed by thought id. Cancelling an entry removes it, cancels its
 * job and, if a view session exists, reports the time elapsed since the entry was created.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope

class ThoughtDwellRegistry(
    val scope: CoroutineScope,
    val currentUidProvider: () -> String?
) {
    val entries: MutableMap<String, ThoughtLoadEntry> = mutableMapOf()

    fun cancelDwellTracking(thoughtId: String) {
        // An unknown or already removed id returns without effect.
        val tracked = entries.remove(thoughtId) ?: return
        tracked.job?.cancel()
        val session = tracked.session ?: return
        ShootViewTracker.trackPlayTime(
            session,
            SystemClock.elapsedRealtime() - tracked.createdAtMillis
        )
    }
}
