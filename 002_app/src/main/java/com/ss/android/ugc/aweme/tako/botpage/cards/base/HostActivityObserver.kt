/*
 * Clears per-host reporting state when the host's lifecycle ends. On destroy it removes the
 * EventReporter.mEventRptCache entry keyed by the host's hashCode. Every other per-event callback
 * only defers to the interface defaults, and raw state-change events are ignored.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.EventReporter
import common.HostActivity

/**
 * Drops the cached entry of [host] once its lifecycle owner is destroyed.
 */
class HostActivityObserver(val host: HostActivity) : DefaultLifecycleObserver,
    GenericLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Keyed by host.hashCode(), so only an entry stored under that same hash is removed, and
        // hosts whose hashes collide would share it.
        EventReporter.mEventRptCache.remove(host.hashCode())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit
}
