/*
 * Runs an action once, on the owner's next ON_RESUME after registration, by removing itself from
 * the owner's lifecycle before invoking the action.
 */
package com.ss.android.ugc.aweme.text

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class StartActivitySafelyObserver(
    private val owner: LifecycleOwner,
    private val action: () -> Unit
) : GenericLifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityStart() {
        // Unregistering before the action runs keeps later resumes from triggering it again.
        owner.lifecycle.removeObserver(this)
        action.invoke()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_RESUME) {
            onActivityStart()
        }
    }
}
