/*
 * Runs an optional callback on the first ON_RESUME it receives, then unregisters itself, so later
 * resumes do nothing.
 */
package com.ss.android.ugc.aweme.journey.step.deeplink

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import common.HostActivity

class DeeplinkResumeObserver(@JvmField val activity: HostActivity, @JvmField val callback: (() -> Unit)?) :
    GenericLifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callback?.invoke()
        // Removal follows the callback, so a throwing callback leaves the observer registered.
        activity.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        }
    }
}
