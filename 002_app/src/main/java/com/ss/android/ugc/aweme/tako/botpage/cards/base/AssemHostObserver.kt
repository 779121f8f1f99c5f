/*
 * Ties a card assem's timing and pending-state bookkeeping to its host's lifecycle. On resume it
 * sets the assem's vmInitialized flag and starts its timer; on pause it clears the flag and pauses
 * the timer. On destroy it caches pending work, reports a trigger and flushes pending restores, in
 * that order. Create, start and stop only defer to the interface defaults.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class AssemHostObserver(val assem: TakoAnswerBaseAssem<*>) : DefaultLifecycleObserver, GenericLifecycleObserver {

    /**
     * Receives raw state-change events but discards them; all work happens in the per-event
     * callbacks.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        assem.vmInitialized = true
        assem.startTimer("hostResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        assem.vmInitialized = false
        assem.pauseTimer("hostPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        assem.cachePending("hostFragmentOnDestroy")
        assem.reportTrigger("hostFragmentOnDestroy")
        assem.flushPendingRestores()
    }
}
