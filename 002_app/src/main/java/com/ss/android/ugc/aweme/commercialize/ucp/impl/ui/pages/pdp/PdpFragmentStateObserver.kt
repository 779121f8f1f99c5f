/*
 * Pauses a fragment's debounced action while the fragment is stopped. On ON_STOP it cancels the
 * pending callback and stores the time still left in remainingMs. On ON_START it hands control
 * back to the debouncer's schedule.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import X.ViewUtils
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// =====================================================================
//  PDP lifecycle event observer
// =====================================================================

class PdpFragmentStateObserver(val fragment: PdpFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                val probe = fragment.probe
                if (probe != null) {
                    val debouncer = probe.debouncer
                    // Pause the pending action, keeping the time it still has left
                    if (!debouncer.finished && debouncer.startTime != -1L) {
                        debouncer.handler.removeCallbacks(debouncer.action)
                        // Example: remainingMs 3000 started 1200 ms ago leaves 1800. If it started
                        // 3500 ms ago, the result clamps to 0 and the action is posted right away
                        // instead of waiting for a restart.
                        val elapsed = SystemClock.elapsedRealtime() - debouncer.startTime
                        var remaining = debouncer.remainingMs - elapsed
                        if (remaining < 0L) {
                            remaining = 0L
                        }
                        debouncer.remainingMs = remaining
                        // -1 marks not running, which the guard above checks, so a second ON_STOP
                        // does nothing.
                        debouncer.startTime = -1L
                        if (remaining <= 0L) {
                            ViewUtils.post(debouncer.handler, debouncer.action)
                        }
                    }
                }
            }
            Lifecycle.Event.ON_START -> fragment.probe?.debouncer?.schedule()
            else -> {}
        }
    }
}
