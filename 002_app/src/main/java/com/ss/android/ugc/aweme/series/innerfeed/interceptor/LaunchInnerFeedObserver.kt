package com.ss.android.ugc.aweme.series.innerfeed.interceptor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given action once, on the next resume, and then stops observing.
 */
internal class LaunchInnerFeedObserver(
    private val lifecycle: Lifecycle,
    private val runnable: Runnable,
) : DefaultLifecycleObserver, GenericLifecycleObserver {

    /**
     * All work happens in onResume; this override does nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit

    override fun onResume(owner: LifecycleOwner) {
        // Removing the observer before running means the action runs at most once, even if it
        // triggers another resume.
        lifecycle.removeObserver(this)
        runnable.run()
    }
}
