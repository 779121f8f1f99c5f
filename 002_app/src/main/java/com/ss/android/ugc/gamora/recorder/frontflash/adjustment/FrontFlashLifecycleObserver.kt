/*
 * Removes the coordinator's lifecycleCallback from the filter panel when its owner reaches
 * ON_DESTROY, pairing with the registration in observeHost. All other lifecycle events are
 * ignored.
 */
package com.ss.android.ugc.gamora.recorder.frontflash.adjustment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.FilterPanel

class FrontFlashLifecycleObserver(private val lifecycleHost: FilterPanel, private val coordinator: FrontFlashAdjustmentCoordinator) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) lifecycleHost.unregisterCallback(coordinator.lifecycleCallback)
    }
}
